/*
 * Binds an info-message row whose item view is itself the text: the view is cast to
 * AppCompatTextView and passed as both the root and the text view of CaptionBinding.
 */
package ru.cynetro.petrovich.chat.presentation.chat.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import binding.CaptionBinding

class InfoMessageViewBinder : (RecyclerView.ViewHolder) -> CaptionBinding {
  override fun invoke(viewHolder: RecyclerView.ViewHolder): CaptionBinding {
    val rootView = viewHolder.itemView
    if (rootView == null) {
      throw NullPointerException("rootView")
    }
    val textView = rootView as AppCompatTextView

    return CaptionBinding(textView, textView)
  }
}
