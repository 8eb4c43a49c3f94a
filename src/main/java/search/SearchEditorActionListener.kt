/*
 * Runs the search callback when the keyboard's search action fires, passing the field's text, or
 * an empty string if it is null.
 */
package search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding2.InputFieldBinding

class SearchEditorActionListener(
  private val onSearchClicked: (String) -> Unit,
  private val binding: InputFieldBinding
) : TextView.OnEditorActionListener {

  override fun onEditorAction(
    view: TextView?,
    actionId: Int,
    event: KeyEvent?
  ): Boolean {
    // Returning false for other actions leaves them to default handling.
    return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      onSearchClicked(binding.textInputEditTextSearch.text?.toString().orEmpty())
      true
    } else false
  }
}
