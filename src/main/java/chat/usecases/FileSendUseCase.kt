package chat.usecases

import android.net.Uri
import ru.cynetro.petrovich.chat.managers.ChatHelper
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.commonstorage.data.storage.FilesHelper

class FileSendUseCase(
    private val chatHelper: ChatHelper,
    private val filesHelper: FilesHelper
) : UseCaseUnary<FileSendUseCase.Params, String>() {
    override suspend fun execute(parameters: Params): String {
        val fileUri: Uri? = null
        filesHelper.getCacheFileFromUri(fileUri)
        // The file is never sent: execution always ends here.
        throw NullPointerException()
    }

    /**
     * The file Uri and an untyped callback. Equality and hashing cover both fields because this is
     * a data class.
     */
    data class Params(
        val file: Uri,
        val innerSendFileCallback: Any?
    )
}
