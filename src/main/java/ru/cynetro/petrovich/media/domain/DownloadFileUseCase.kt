/*
 * Resolves a download request to a content Uri, reusing a local file found under the request's
 * built name and otherwise downloading through ConfirmationRemoteSource. A download is saved to a
 * timestamped file and exposed through FileProvider. execute checks for a cached file first and
 * calls downloadFile only on a miss, on a forced refresh or when no Uri is produced. isInside
 * keeps every local path it checks under the app's filesDir.
 */
package ru.cynetro.petrovich.media.domain

import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import ru.cynetro.petrovich.commonstorage.data.storage.FilesHelper
import ru.cynetro.petrovich.media.R
import app.verification.ConfirmationRemoteSource

class DownloadFileUseCase(
    private val mediaRepository: ConfirmationRemoteSource,
    private val filesHelper: FilesHelper,
    private val timestampHelper: TimestampHelper
) : UseCaseUnary<DownloadFileUseCase.DownloadRequest, DownloadFileUseCase.DownloadResult>() {
    /**
     * UrlRequest and DocumentRequest pass neither extension nor forceRedownload, so for both of
     * them extension stays null and forceRedownload stays false.
     */
    sealed class DownloadRequest(
        open val fileName: String,
        open val name: String? = null,
        open val documentId: String? = null,
        open val extension: String? = null,
        open val forceRedownload: Boolean = false
    ) {
        /**
         * Takes name if it is not blank, otherwise fileName, and strips the extension. For
         * example, fileName invoice.pdf with documentId 42 and no name gives invoice_42, and name
         * report.v2.pdf gives report.v2. A base with no dot is kept whole.
         */
        fun buildFileName(): String {
            val tailPart = extension
            var mainPart = name?.takeIf { it.isNotBlank() } ?: fileName
            mainPart = if (!tailPart.isNullOrBlank()) {
                when {
                    mainPart.endsWith(".$tailPart") -> mainPart.substringBeforeLast(".$tailPart")
                    // This covers an extension glued on without a dot: filepdf with extension pdf
                    // becomes file.
                    mainPart.endsWith(tailPart) -> mainPart.substringBeforeLast(tailPart)
                    else -> mainPart.substringBeforeLast('.')
                }
            } else {
                mainPart.substringBeforeLast('.')
            }
            // The suffix makes requests that share a fileName but differ in documentId build
            // different names.
            if (name.isNullOrBlank() && !documentId.isNullOrBlank()) {
                mainPart = "${mainPart}_$documentId"
            }
            return mainPart
        }

        /**
         * In downloadFile, useCache true selects the authorised download and false selects the one
         * without auth.
         */
        class UrlRequest(
            override val fileName: String,
            override val name: String? = null,
            override val documentId: String? = null,
            val url: String,
            val useCache: Boolean = true
        ) : DownloadRequest(
            fileName = fileName,
            name = name,
            documentId = documentId
        )

        /**
         * name stays null here, so buildFileName always appends this documentId when it is not
         * blank.
         */
        class DocumentRequest(
            override val fileName: String,
            val orderClue: String,
            override val documentId: String
        ) : DownloadRequest(
            fileName = fileName,
            documentId = documentId
        )
    }

    /**
     * fileName is the request's original fileName, not the stored one. uri is null when nothing
     * could be saved.
     */
    data class DownloadResult(
        val uri: Uri?,
        val fileName: String,
        val fileExtension: String?,
        val fromCache: Boolean
    )

    suspend fun getOrDownloadFile(request: DownloadRequest): DownloadResult = execute(request)

    override suspend fun execute(params: DownloadRequest): DownloadResult {
        return with(params) {
            val fileName = buildFileName()
            // If findFileByName throws, a file directly in filesDir is accepted only if it is
            // non-empty and stays inside that directory after canonicalisation. A missing file has
            // length 0, so it is rejected.
            val file = runCatching { filesHelper.findFileByName(fileName) }.getOrElse {
                File(filesHelper.context.filesDir, fileName)
                    .takeIf { it.length() > 0 && it.isInside(filesHelper.context.filesDir) }
            }

            if (file == null || forceRedownload) {
                // file can only be non-null here when forceRedownload is set.
                file?.delete()
                downloadFile(params)
            } else {
                // Нашли закешированный файл, сразу возвращаем Uri
                val uri: Uri? = FileProvider.getUriForFile(
                    filesHelper.context,
                    filesHelper.context.getString(R.string.file_provider),
                    file
                )

                if (uri != null) {
                    DownloadResult(
                        uri,
                        this.fileName,
                        extension,
                        true
                    )
                } else {
                    downloadFile(params)
                }
            }
        }
    }

    private suspend fun downloadFile(request: DownloadRequest): DownloadResult {
        val mediaFile = when (request) {
            is DownloadRequest.UrlRequest -> {
                if (request.useCache) {
                    mediaRepository.downloadFileWithAuth(request.url)
                } else {
                    mediaRepository.downloadFileWithoutAuth(request.url)
                }
            }

            is DownloadRequest.DocumentRequest -> mediaRepository.downloadOrderFile(
                request.orderClue,
                request.documentId
            )
        }

        return with(request) {
            // The extension is chosen from the response header first, then from fileName's own
            // suffix, then from the request. For example, a header name without a dot plus
            // fileName scan.jpg gives jpg.
            val realExtension = mediaFile.extension?.takeIf { it.isNotBlank() }
                ?: fileName.substringAfterLast('.', "").takeIf { it.isNotBlank() }
                ?: extension

            // The file is stored as the built name plus _ and the current seconds, for example
            // invoice_42_<seconds>.pdf.
            val targetFileName = if (!realExtension.isNullOrBlank()) {
                "${buildFileName()}_${timestampHelper.currentTimeSeconds()}.$realExtension"
            } else {
                "${buildFileName()}_${timestampHelper.currentTimeSeconds()}"
            }
            val targetFile = File(filesHelper.context.filesDir, targetFileName)
            // This throws before anything is written if the name resolves outside filesDir.
            require(targetFile.isInside(filesHelper.context.filesDir)) { "Invalid file name" }
            val inputStream = mediaFile.inputStream
            // If saving to the shared directory throws, the stream is copied into targetFile
            // inside filesDir, and use closes both streams. A null stream leaves safeFile null,
            // and then uri is null.
            val safeFile = runCatching {
                filesHelper.saveToSharedDirectory(
                    stream = inputStream,
                    fileName = targetFileName
                )
            }.getOrElse {
                val file = inputStream?.use { stream ->
                    FileOutputStream(targetFile).use { outputStream ->
                        stream.copyTo(outputStream)
                    }
                    targetFile
                }

                file
            }

            val uri = safeFile
                ?.let {
                    FileProvider.getUriForFile(
                        filesHelper.context,
                        filesHelper.context.getString(R.string.file_provider),
                        it
                    )
                }

            DownloadResult(
                uri,
                this.fileName,
                realExtension,
                false
            )
        }
    }

    private fun File.isInside(base: File): Boolean {
        // The trailing separator stops a sibling such as files2 from matching files, and it also
        // stops base from counting as inside itself.
        val basePath = base.canonicalPath + File.separator
        return canonicalPath.startsWith(basePath)
    }
}
