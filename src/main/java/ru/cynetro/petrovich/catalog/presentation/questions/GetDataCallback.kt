/*
 * Stores a non-null number into the view model's mutableProductId; a null argument leaves the
 * current value untouched.
 */
package ru.cynetro.petrovich.catalog.presentation.questions

import app.di.factory.QuestionsViewModel

class GetDataCallback (private val viewModel: QuestionsViewModel) : (Long?) -> Unit {
    override operator fun invoke(number: Long?) {
        if (number != null) viewModel.mutableProductId.value = number
    }

}
