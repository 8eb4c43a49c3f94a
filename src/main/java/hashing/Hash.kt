package hashing

import app.numeric.md5Hex

/** The hex digest that signs the app's user agent. */
fun hash(value: String): String = value.md5Hex()
