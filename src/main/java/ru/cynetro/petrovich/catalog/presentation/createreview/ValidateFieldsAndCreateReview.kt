/*
 * Validates the review form, then submits it using the city and product from the view model's
 * loaded state. The phone is parsed once, and that contact goes to both validation and creation.
 */
package ru.cynetro.petrovich.catalog.presentation.createreview

import app.format.PhoneParser
import catalog.createreview.CreateReviewViewModel
import ru.cynetro.petrovich.catalog.domain.CreateReviewUseCase.CreateReviewParams
import ru.cynetro.petrovich.catalog.domain.ValidateCreateReviewFieldsUseCase.ValidateCreateReviewFieldsParams
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads

suspend fun CreateReviewViewModel.validateFieldsAndCreateReview(
    phone: String,
    title: String,
    body: String,
    rating: Int,
    pros: String,
    attachments: List<MediaUploads.UploadedMediaItem>,
    recommends: Boolean,
    email: String,
    website: String,
    anonymous: Boolean
) {
    // Parsing before validation means the validator checks the same contact value that is later
    // sent.
    val contact = PhoneParser.parse(phone)
    // Email, website and anonymous are not validated here; only the create call receives them.
    validateCreateReviewFieldsUseCase.execute(
        ValidateCreateReviewFieldsParams(
            title,
            body,
            contact,
            rating,
            pros,
            attachments,
            recommends
        )
    )
    // Throws IllegalStateException if the state has not been loaded when this is called.
    val info = stateLiveData.value?.valueOrNull ?: error("create review info can't be null at time of call")
    createReviewUseCase.execute(
        CreateReviewParams(
            cityId = info.city.name,
            contact = contact,
            description = body,
            // Blank optional fields are sent as null
            email = email.trim().takeIf { it.isNotBlank() },
            productId = info.product.id.toString(),
            rating = rating,
            title = title,
            website = website.trim().takeIf { it.isNotBlank() },
            advantages = pros,
            anonymous = anonymous,
            attachments = attachments.map { it.serverId }
        )
    )
}
