/*
 * Appends the agreement link string, resolved through the text view's context, to a spannable
 * builder, and drops the append result so the call returns Unit.
 */
package ru.cynetro.petrovich.auth.presentation.signup

import android.text.SpannableStringBuilder
import android.widget.TextView
import ru.cynetro.petrovich.R

internal class SignUpFragmentOnSetupLayoutLink(private val textView: TextView) : (SpannableStringBuilder) -> Unit {
    override fun invoke(builder: SpannableStringBuilder) = builder.append(textView.context.getString(R.string.sign_up_agreement_link)).let { }
}
