/*
 * Holds Punycode helpers: the prefix as UTF-8 bytes, bias adaptation after each delta, and mapping
 * digits to character codes.
 */
package punycode

import okio.ByteString.Companion.encodeUtf8

/**
 * Вспомогательные функции Punycode-кодирования.
 */
object Punycode {

    val PREFIX = "xn--".encodeUtf8()

    /**
     * Пересчитывает смещение после обработки очередного символа.
     */
    fun adapt(delta: Int, isFirst: Boolean, numChars: Int): Int {
        // Example: delta 1000, isFirst true and numChars 1 give 1, then 2; the loop is skipped and
        // the result is 72/40 = 1. numChars 0 throws ArithmeticException.
        var delta_ = if (isFirst) delta / 700  else delta / 2
        delta_ += delta_ / numChars
        var k = 0
        while (delta_ > 455) {
            delta_ = delta_ / 35
            k += 36
        }
        return k + ((36 * delta_) / (delta_ + 38))
    }

    fun digitToChar(digit: Int): Int {
        return when {
            digit < 26 -> digit + 97

            // 0..25 -> 'a'..'z'
            digit < 36 -> digit + 22
            // 26..35 -> '0'..'9';

            else -> throw IllegalStateException("unexpected digit: $digit")
        }
    }
}
