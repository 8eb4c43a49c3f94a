/*
 * Validates an error-report form, throwing ParsedErrorThrowable with ValidationErrors when a check
 * fails and returning Unit otherwise. Text fields are checked first and reported together; media
 * uploads are checked only after every text field passes, so media errors never appear alongside
 * field errors.
 */
package ru.cynetro.petrovich.profile.domain

import app.validation.usecase.EmailValidationUseCase
import app.validation.usecase.PhoneValidationUseCase
import app.validation5.UnlimitedLengthValidator
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.UploadedMediaValidator
import validation.DefaultFieldValidator
import app.network.error.ValidationErrors

class ValidateErrorReportFieldsUseCase(
    val validatePhoneUseCase: PhoneValidationUseCase,
    val validateEmailUseCase: EmailValidationUseCase,
    val errorReportMessageValidator: UnlimitedLengthValidator,
    val errorReportNameValidator: DefaultFieldValidator,
) : UseCaseUnary<ValidateErrorReportFieldsUseCase.Params, Unit>() {

    val mediaUploadHelper: UploadedMediaValidator = UploadedMediaValidator()

    data class Params(
        val name: String?,
        val phone: Phone?,
        val email: String?,
        val message: String,
        val mediaItems: List<MediaUploads.UploadedMediaItem>,
    )

    override suspend fun execute(params: Params) {
        // Name, phone and email are optional: a null value skips its validator and adds no error,
        // while message is always checked.
        val nameError = params.name?.let {
            errorReportNameValidator.validate(it, null)
        }
        val phoneError = params.phone?.let {
            // Only the national number is validated; a phone whose nationalNumber is null is
            // checked as an empty string.
            validatePhoneUseCase.execute(PhoneValidationUseCase.Params(it.nationalNumber.orEmpty(), null)).result
        }
        val emailError = params.email?.let {
            validateEmailUseCase.execute(EmailValidationUseCase.Params(it)).result
        }
        val messageError = errorReportMessageValidator.validate(params.message, null)

        // All field errors are collected before throwing, so a single exception reports every
        // failing field at once.
        val parsedErrors = listOfNotNull(nameError, phoneError, emailError, messageError)
        if (parsedErrors.isNotEmpty()) {
            throw ParsedErrorThrowable(
                ValidationErrors(parsedErrors)
            )
        }

        val mediaError = mediaUploadHelper.validate(params.mediaItems, null)
        if (mediaError != null) {
            throw ParsedErrorThrowable(
                ValidationErrors(listOf(mediaError))
            )
        }
    }
}
