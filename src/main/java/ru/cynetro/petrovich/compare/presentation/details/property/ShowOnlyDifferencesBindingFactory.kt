/*
 * Builds the show-only-differences row's binding from the holder's item view, which must be a
 * FrameLayout containing a MaterialSwitch.
 */
package ru.cynetro.petrovich.compare.presentation.details.property

import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.materialswitch.MaterialSwitch

import databinding.CompareShowOnlyDifferencesBinding

import ru.cynetro.petrovich.compare.R

import androidx.viewbinding.ViewBindings

class ShowOnlyDifferencesBindingFactory : (RecyclerView.ViewHolder) -> CompareShowOnlyDifferencesBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): CompareShowOnlyDifferencesBinding {
        val rootView = viewHolder.itemView
        // If no view has the id diffSwitch, this throws a NullPointerException naming it. If the
        // view has that id but another type, it throws a ClassCastException.
        val view = ViewBindings.findChildViewById(rootView, R.id.diffSwitch) as MaterialSwitch?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.diffSwitch)}")
        return CompareShowOnlyDifferencesBinding(
            rootView as FrameLayout,
            view
        )
    }
}
