/*
 * Checks a list of upload items for state errors. The result depends only on each item's status,
 * and a list with no failed or uploading items returns null.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia

import app.network.error.ValidatedFieldError
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType
import app.validation.usecase.Validator

class UploadedMediaValidator : Validator<Any>(ValidatedFields.UPLOAD_PHOTOS) {

    override fun validate(input: Any, options: Any?): ValidatedFieldError? {
        // The cast checks only that input is a List, because element types are erased. A non-list
        // throws ClassCastException here, and a list of other elements fails later, inside the
        // status checks.
        val newInput = input as List<MediaUploads.UploadedMediaItem>

        // Failure is checked before uploading. A list with one failed item and one uploading item
        // reports only UPLOAD_MEDIA_ITEMS_FAILURE, and an empty list passes with null.
        return if (newInput.any {
                it.status == MediaUploadStatus.FAILURE
            })
            return ValidatedFieldError(
                ValidatedFields.UPLOAD_MEDIA_ITEMS_FAILURE,
                "",
                FbAmValidatedErrorType.FIELD_INCORRECT_TYPE
            )
        else if (newInput.any { it.status == MediaUploadStatus.UPLOADING })
            ValidatedFieldError(
                ValidatedFields.UPLOAD_MEDIA_ITEMS_UPLOADING,
                "",
                FbAmValidatedErrorType.FIELD_INCORRECT_TYPE
            )
        else null

    }
}
