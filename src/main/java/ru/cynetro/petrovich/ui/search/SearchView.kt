package ru.cynetro.petrovich.ui.search

import ru.cynetro.petrovich.data.model.Product

/** The product search as its presenter sees it. */
interface SearchView {
    fun showHints(hints: List<String>)

    fun showProducts(products: List<Product>)

    fun showProgress()

    fun showEmpty()

    fun showError(message: String)
}
