package ru.cynetro.petrovich.ui.productv2.kitdetails

/** A kit's details as their presenter sees them. */
interface KitDetailsView {
    fun openProduct(productTitle: String, productCode: String)

    fun hideProgress()

    fun showProgress()

    fun showErrorMessage(errorMessage: String)

    fun closeScreen()

    fun showAmountPicker()
}
