package app.collections

/** The list without its last element (an empty list stays empty). */
fun <T> List<T>.removeLastSegment(): List<T> = dropLast(1)
