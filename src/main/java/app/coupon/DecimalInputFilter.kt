package app.coupon

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter : InputFilter {

    private val builder = StringBuilder()
    /**
     * Accepts 0, or up to five digits without a leading zero, optionally with a point and up to
     * two decimals, e.g. 12345.67 or .5.
     */
    private val amountPattern = Regex("(0)|([1-9]\\d{0," + 4 + "})|([1-9]\\d{0," + 4 + "}\\.\\d{0," + 2 + "})|(0?\\.\\d{0," + 2 + "})")

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // use null to accept the original string change
        if (start == 0 && end == 0)  return null

        builder.setLength(0)
        val text = builder
            .append(dest?.subSequence(0, dstart)?.toString())
            .append(source)
            .append(dest?.subSequence(dstart, dest.length)?.toString())

        // Checks the whole field as it would look after the edit, not just the inserted text.
        val matched = amountPattern.matches(text)
        if (!matched) return ""

        return null

        // return null to accept the original string change
        // return "" if it violates the rule
    }

}
