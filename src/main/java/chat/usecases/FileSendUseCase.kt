package chat.usecases

import java.io.File
import jaldavel.FileSendCallback
import jaldavel.FileSendListener
import ru.cynetro.petrovich.chat.managers.ChatHelper
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.commonstorage.data.storage.FilesHelper

class FileSendUseCase(
    private val chatHelper: ChatHelper,
    private val filesHelper: FilesHelper
) : UseCaseUnary<FileSendUseCase.Params, String>() {
    override suspend fun execute(parameters: Params): String {
        // The stream deletes nothing itself: the callback drops the file once the send ends.
        val file = parameters.file
        val callback = FileSendCallback(parameters.innerSendFileCallback as FileSendListener, file, chatHelper)
        val mimeType = FilesHelper.mimeTypeOf(file) ?: "application/octet-stream"
        return chatHelper.webimSession?.stream?.sendFile(file, file.name, mimeType, callback)?.value.orEmpty()
    }

    /**
     * The file and its send listener. Equality and hashing cover both fields because this is
     * a data class.
     */
    data class Params(
        val file: File,
        val innerSendFileCallback: Any?
    )
}
