package utils

/** One analytics parameter: this key with its value. */
fun <T> String.toParam(value: T): List<Pair<String, T>> = listOf(this to value)
