/*
 * Groups a seven-character code as three, three and one; e.g. "1234567" becomes "123 456 7".
 */
package app.loyalty2

class CodeFormatter {
    /**
     * Matches only whole strings of exactly seven characters. Any other length is returned
     * unchanged.
     */
    private val pattern = "^(.{3})(.{3})(.)$".toRegex()

    fun format(number: String): String {
        return number.replace(pattern, "$1 $2 $3")
    }
}
