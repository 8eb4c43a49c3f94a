/*
 * Normalises the optional contact fields of an error report, then validates them and creates the
 * report. Both use cases get the same normalised values, and validation runs first.
 */
package ru.cynetro.petrovich.profile.presentation.feedback.errorreport

import app.numeric.stringOrEmpty
import app.profile.errorreport.ErrorReportViewModel
import ru.cynetro.petrovich.profile.domain.CreateErrorReportUseCase
import ru.cynetro.petrovich.profile.domain.ValidateErrorReportFieldsUseCase
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads

suspend fun ErrorReportViewModel.validateFieldsAndCreateReport(
        name: String?,
        phone: String?,
        email: String?,
        text: String,
        media: List<MediaUploads.UploadedMediaItem>
) {
    // Переводим пустые поля на null
    val nameOrNull = name?.ifEmpty { null }
    // The phone survives only if the parse result exists and its national number is a non-empty
    // string. Otherwise it becomes null, like an empty name or email.
    val phoneOrNull = phoneHelper.parseOrNull(phone)?.takeIf { it.nationalNumber.stringOrEmpty().isNotEmpty() }
    val emailOrNull = email?.ifEmpty { null }

    validateErrorReportFieldsUseCase.execute(ValidateErrorReportFieldsUseCase.Params(nameOrNull, phoneOrNull, emailOrNull, text, media))

    // The report is built from exactly the values that were just validated.
    createErrorReportUseCase.execute(CreateErrorReportUseCase.Params(nameOrNull, phoneOrNull, emailOrNull, text, media))
}
