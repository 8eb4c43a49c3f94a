package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

internal class EstimateProductPadding16(private val holder: EstimateProductViewHolder) : Function0<Int> {

    /**
     * Read on every call from the root view's resources, as whole pixels.
     */
    override fun invoke(): Int =
        holder.binding.root.resources.getDimensionPixelSize(2131166189)
}
