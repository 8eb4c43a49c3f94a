package utils

/** One analytics event parameter: this name with its value, as the list that events hand on. */
fun String.toParam(value: String): List<Pair<String, String>> = listOf(this to value)
