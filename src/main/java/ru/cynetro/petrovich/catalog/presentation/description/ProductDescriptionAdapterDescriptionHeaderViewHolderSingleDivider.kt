/*
 * Each time it is invoked, looks up the about-product string resource through the context of the
 * RecyclerView it was given.
 */
package ru.cynetro.petrovich.catalog.presentation.description

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalog.R

internal class ProductDescriptionAdapterDescriptionHeaderViewHolderSingleDivider(view: RecyclerView)
    : () -> String {

    val container: ViewGroup = view

    override fun invoke(): String {
        return container.context.getString(R.string.about_product)
    }
}
