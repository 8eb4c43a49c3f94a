/*
 * Inserts a space before every third character of the integer part, counted from the right, and
 * appends any fractional part after a dot unchanged. For example, "1234567.89" becomes "1 234
 * 567.89".
 */
package app.widgets

import java.util.StringTokenizer

object ThousandsFormatter {

    /**
     * Разделить число с плавающей точкой на тысячи пробелами
     *
     * @param input String?
     * @return String
     */
    fun formatThousands(input: String?): String {
        if (input == null || input.equals("", ignoreCase = true)) return ""

        var dotValue: String = ""
        var value: String = input

        val st = StringTokenizer(value, ".")

        // StringTokenizer skips empty tokens, so a split happens only when text stands on both
        // sides of a dot. "1234." stays whole and keeps its trailing dot below, while "1.2.3"
        // yields "1.2".
        if (st.countTokens() > 1) {
            value = st.nextToken()
            dotValue = st.nextToken()
        }

        val sb = StringBuilder()

        var count = 0
        var i = value.length - 1
        val lastStr = value[value.length - 1]
        if (lastStr == '.') {
            // точка в конце целой части сохраняется
            sb.insert(0, '.')
            i--
        }

        while (i >= 0) {
            // The space is added only when another character follows it, so no leading space
            // appears.
            if (count == 3) {
                sb.insert(0, ' ')
                count = 0
            }
            sb.insert(0, value[i])
            i--
            count++
        }

        if (dotValue.isNotEmpty()) {
            sb.append('.').append(dotValue)
        }

        return sb.toString()
    }
}
