/*
 * Validates the question form through validateFieldsUseCase, then submits it through
 * createQuestionUseCase using the product from the view model's loaded data. The two calls must
 * run in this order, and the view model's data must be loaded before this is called.
 */
package ru.cynetro.petrovich.catalog.presentation.createquestion

import catalog.createquestion.CreateQuestionViewModel
import ru.cynetro.petrovich.catalog.domain.CreateQuestionUseCase.CreateQuestionParams
import ru.cynetro.petrovich.catalog.domain.ValidateCreateQuestionFieldsUseCase.ValidateCreateQuestionFieldsParams
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads

suspend fun CreateQuestionViewModel.validateFieldsAndCreateQuestion(
    title: String,
    description: String,
    contact: String,
    attachments: List<MediaUploads.UploadedMediaItem>,
    anonymous: Boolean
) {
    // Validation runs first, so any exception it throws stops the call before a question is
    // created.
    validateFieldsUseCase.execute(
        ValidateCreateQuestionFieldsParams(
            title,
            description,
            contact,
            attachments,
            anonymous
        )
    )
    // If no data has been loaded yet, error() throws IllegalStateException.
    val info = mutableData.value?.valueOrNull ?: error("create question info can't be null at time of call")
    createQuestionUseCase.execute(
        CreateQuestionParams(
            productId = info.product.id.toString(),
            title,
            description,
            contact,
            attachments.map { it.serverId }
        )
    )
}
