/*
 * Builds a property row's binding by looking up its child views by id on the holder's item view.
 * Any lookup that finds nothing throws a NullPointerException naming the missing resource. This
 * means a layout lacking one of the four ids fails when the binding is built, not when it is first
 * used.
 */
package ru.cynetro.petrovich.compare.presentation.details.property

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import databinding.ComparePropertyBinding

import ru.cynetro.petrovich.compare.R

import androidx.viewbinding.ViewBindings

class ComparePropertyBindingFactory : (RecyclerView.ViewHolder) -> ComparePropertyBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): ComparePropertyBinding {
        val rootView = viewHolder.itemView
        // The value container must be present but is not kept in the binding
        ViewBindings.findChildViewById(rootView, R.id.value_container) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.value_container)}")
        // A view that has the right id but the wrong type throws a ClassCastException instead.
        val valueList = ViewBindings.findChildViewById(rootView, R.id.value_list) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.value_list)}")
        val titleOneLine = ViewBindings.findChildViewById(rootView, R.id.title_one_line) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.title_one_line)}")
        val title = ViewBindings.findChildViewById(rootView, R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.title)}")
        // The root must be a LinearLayout, and the arguments follow the order root, value list,
        // one-line title, title.
        return ComparePropertyBinding(
            rootView as LinearLayout,
            valueList,
            titleOneLine,
            title
        )
    }
}
