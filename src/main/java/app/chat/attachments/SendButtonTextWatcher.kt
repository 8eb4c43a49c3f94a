/*
 * Shows the binding's action button only while the edited text has content, and checks again after
 * each change.
 */
package app.chat.attachments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import binding.ProductPhotoBinding

class SendButtonTextWatcher(private val binding: ProductPhotoBinding) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // The regex matches line breaks, so text made only of newlines hides the button, while
        // spaces still count; for example, " " shows it.
        binding.actionButton.visibility = when (editable.toString().replace("\\n".toRegex(), "").length >
                0) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {} //not needed

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {} //not needed
}
