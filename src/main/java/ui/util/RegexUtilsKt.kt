/*
 * Tests whether the whole string, not a substring, matches the pattern. The pattern is compiled on
 * every call.
 */
package ui.util

import java.util.regex.Pattern

fun String.matchesRegex(regex: String): Boolean {
    val pattern = Pattern.compile(regex)
    val matcher = pattern.matcher(this)
    return matcher.matches()
}
