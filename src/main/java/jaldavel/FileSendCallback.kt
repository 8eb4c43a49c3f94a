/*
 * Bridges the Webim file upload callback to a FileSendListener and removes the local file once the
 * upload has ended. Both success and failure delete file before notifying the listener. Failure
 * also turns the SDK error type into a localized message. Progress is forwarded without the id or
 * the byte count.
 */
package jaldavel

import java.io.File
import ru.cynetro.petrovich.chat.R
import ru.cynetro.petrovich.chat.managers.ChatHelper
import ru.webim.android.sdk.Message
import ru.webim.android.sdk.MessageStream
import ru.webim.android.sdk.MessageStream.SendFileCallback.SendFileError
import ru.webim.android.sdk.WebimError

class FileSendCallback(
    private val callback: FileSendListener,
    private val file: File,
    private val chatHelper: ChatHelper,
) : MessageStream.SendFileCallback {
    override fun onSuccess(id: Message.Id) {
        // The file is deleted before the listener hears of the outcome, so the listener cannot
        // rely on it still existing.
        file.delete()

        callback.onSuccess()
    }

    override fun onFailure(id: Message.Id, error: WebimError<SendFileError>) {
        file.delete()
        // Only FILE_TYPE_NOT_ALLOWED gets its own text. Every other error type, whatever its
        // cause, is reported with the file-size message.
        val errorMessage = when (error.errorType) {
            SendFileError.FILE_TYPE_NOT_ALLOWED -> {
                chatHelper.context.getString(R.string.file_type_not_allowed)
            }
            else -> {
                chatHelper.context.getString(R.string.max_file_size_exceeded)
            }
        }
        callback.onFailure(errorMessage)
    }

    override fun onProgress(id: Message.Id, sent: Long) {
        callback.onProgress()
    }
}
