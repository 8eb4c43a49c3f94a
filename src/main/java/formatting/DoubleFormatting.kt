package formatting

import app.numeric.formatDoubleTrimmed

/**
 * A whole number without its fraction, e.g. 12.0 -> "12"; others as they are, e.g. 12.5 -> "12.5".
 */
fun Double.toStringTrimRoots(): String = formatDoubleTrimmed(this)
