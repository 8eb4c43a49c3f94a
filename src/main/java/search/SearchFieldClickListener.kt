/*
 * Forwards every click to the supplied callback, ignoring which view was clicked.
 */
package search

import android.view.View

class SearchFieldClickListener(private val onFieldClicked: () -> Unit) : View.OnClickListener {

  override fun onClick(view: View?) {
    onFieldClicked()
  }
}
