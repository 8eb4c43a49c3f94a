package app.profile.errorreport

import app.format.PhoneParser
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.profile.domain.CreateErrorReportUseCase
import ru.cynetro.petrovich.profile.domain.ValidateErrorReportFieldsUseCase
import util.result.Result2

class ErrorReportViewModel(
    val phoneHelper: PhoneParser,
    private val validateErrorReportFieldsUseCase: ValidateErrorReportFieldsUseCase,
    private val createErrorReportUseCase: CreateErrorReportUseCase
    ) : BaseViewModel() {

    /**
     * Both properties hold the same SingleLiveEvent instance; a value posted through either
     * reaches observers of both.
     */
    val errorReportResult = SingleLiveEvent<Result2<Unit>>()
    val errorReportResultEvent: SingleLiveEvent<Result2<Unit>> = errorReportResult
}
