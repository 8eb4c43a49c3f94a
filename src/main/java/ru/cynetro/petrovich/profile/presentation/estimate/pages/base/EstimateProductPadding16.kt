/*
 * Returns the catalog_list_bottom_padding dimension in whole pixels, read from resources on each
 * call.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import ru.cynetro.petrovich.R

internal class EstimateProductPadding16(private val holder: EstimateProductViewHolder) : Function0<Int> {

    override fun invoke(): Int =
        holder.binding.root.resources.getDimensionPixelSize(R.dimen.catalog_list_bottom_padding)
}
