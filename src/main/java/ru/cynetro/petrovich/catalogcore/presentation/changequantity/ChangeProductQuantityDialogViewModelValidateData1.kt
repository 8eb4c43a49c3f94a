/*
 * Checks a user-entered quantity with the owner's validateQuantityUseCase and returns it as a
 * Double with spaces removed. A validation error is thrown as a ParsedErrorThrowable wrapping a
 * one-item ValidationErrors.
 */
package ru.cynetro.petrovich.catalogcore.presentation.changequantity

import productquantity.ProductQuantityViewModel
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import app.ui.extensions.removeSpaces
import app.network.error.ValidationErrors

class ChangeProductQuantityDialogViewModelValidateData1 (
    val owner: ProductQuantityViewModel,
    private val quantity: String,
    private val isFractional: Boolean,
    private val step: Double
) {
    suspend fun execute(): Double {
        val validationResult = owner.validateQuantityUseCase.execute(
            quantity,
            isFractional,
            step
        )
        val error = validationResult.error
        if (error != null) {
            throw ParsedErrorThrowable(
                ValidationErrors(
                    listOf(error)
                )
            )
        }

        return quantity.removeSpaces().toDouble()
    }
}
