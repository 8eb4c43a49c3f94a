/*
 * Backs the error report form. One call validates the fields and sends the report with its
 * uploaded media, and the outcome arrives as a one-shot event.
 */
package app.profile.errorreport

import androidx.lifecycle.LiveData
import app.format.PhoneParser
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.profile.domain.CreateErrorReportUseCase
import ru.cynetro.petrovich.profile.domain.ValidateErrorReportFieldsUseCase
import util.result.Result2
import ru.cynetro.petrovich.profile.presentation.feedback.errorreport.validateFieldsAndCreateReport as createReport
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads

/**
 * createReport is an imported declaration under an alias, not this class's method of the same
 * name, so the call does not recurse.
 */
class ErrorReportViewModel(
    val phoneHelper: PhoneParser,
    val validateErrorReportFieldsUseCase: ValidateErrorReportFieldsUseCase,
    val createErrorReportUseCase: CreateErrorReportUseCase
    ) : BaseViewModel() {

    /**
     * All three properties refer to one SingleLiveEvent, so observers of any of them see the
     * result that launchLoadData delivers to it.
     */
    val errorReportResult = SingleLiveEvent<Result2<Unit>>()
    val errorReportResultEvent: SingleLiveEvent<Result2<Unit>> = errorReportResult
    val resultLiveData: LiveData<Result2<Unit>> get() = errorReportResult

    /** The form's send: its fields checked, then the report sent; the outcome comes in errorReportResult. */
    fun validateFieldsAndCreateReport(
        name: String?, phone: String?, email: String?, message: String, mediaItems: List<MediaUploads.UploadedMediaItem>
    ) = launchLoadData(errorReportResult, true) { createReport(name, phone, email, message, mediaItems) }
}
