package app.coupon

/**
 * Only codes of exactly 19 characters match, since the pattern is anchored at both ends.
 */
class GroupedCodePattern {

    // Splits a 19-character code into groups of 4, 4, 4, 1, 3 and 3 characters
    private val pattern = Regex("^(.{4})(.{4})(.{4})(.)(.{3})(.{3})$")

    /** The code in its groups, spaced; a code of another length as it is. */
    fun format(code: String): String =
        pattern.matchEntire(code)?.groupValues?.drop(1)?.joinToString(" ") ?: code

}
