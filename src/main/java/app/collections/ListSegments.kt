package app.collections

/** The path segments without the last one. */
fun List<String>.removeLastSegment(): List<String> = dropLast(1)
