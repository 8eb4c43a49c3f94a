/*
 * Chooses between cart and estimate mode; a positive id gives ESTIMATE, and zero or negative gives
 * CART.
 */
package ru.cynetro.petrovich.catalogcore.presentation.dashboard

enum class CatalogMode {
    CART, ESTIMATE;

    val isEstimate: Boolean get() = this == ESTIMATE

    companion object {
        fun fromCode(id: Long) = if (id > 0) ESTIMATE else CART

        fun isEstimate(mode: CatalogMode) = mode == ESTIMATE
    }
}
