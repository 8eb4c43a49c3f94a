/*
 * Wraps a LinearLayout block and looks its phone TextView up once, when the binding is built. bind
 * casts the view, so a root of another type throws ClassCastException.
 */
package ru.cynetro.petrovich.commonui.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.cynetro.petrovich.commonui.R

/** Binding of layout/content_support_block.xml: the support phone block. */
class ContentSupportBlockBinding(private val root: LinearLayout) : ViewBinding {
    val phone: TextView = root.findViewById(R.id.phone)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ContentSupportBlockBinding(view as LinearLayout)
    }
}
