/*
 * Loads the create-review screen data for a product; if the result carries a loyalty card number,
 * it is posted to errorMessageEvent before the result is returned.
 */
package ru.cynetro.petrovich.catalog.presentation.createreview

import catalog.createreview.CreateReviewViewModel
import ru.cynetro.petrovich.catalog.domain.GetCreateReviewOrQuestionDataUseCase

suspend fun CreateReviewViewModel.getData(productId: Long): GetCreateReviewOrQuestionDataUseCase.Result {
    val result = getCreateReviewDataUseCase.execute(
        GetCreateReviewOrQuestionDataUseCase.Params(productId = productId)
    )
    result.loyaltyCardNumber?.let { errorMessageEvent.postValue(it) }
    return result
}
