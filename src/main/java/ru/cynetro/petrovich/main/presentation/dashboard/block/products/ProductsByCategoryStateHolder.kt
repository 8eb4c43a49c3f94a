package ru.cynetro.petrovich.main.presentation.dashboard.block.products

/**
 * A cleared selection is stored as a null value rather than being removed.
 */
class ProductsByCategoryStateHolder {
    // Selected category code per block key
    val selectedCategoriesStorage by lazy { mutableMapOf<String, Long?>() }
}
