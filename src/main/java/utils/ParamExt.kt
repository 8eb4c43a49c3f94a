package utils

/** One analytics parameter: this key with its value. */
fun String.toParam(value: Any?): List<Pair<String, Any?>> = listOf(this to value)
