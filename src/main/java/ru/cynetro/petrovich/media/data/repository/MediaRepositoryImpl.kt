/*
 * Fetches files through two API services, one used for authorised calls and one without, and turns
 * each response into DownloadFileData holding the body stream and an extension read from the
 * Content-Disposition header. Order documents go through getPrintForm, while plain URLs are first
 * passed through normalizeSiteUrl.
 */
package ru.cynetro.petrovich.media.data.repository

import orders.api.FileUrlApi
import orders.api.PrintFormApi
import download.DownloadFileData
import app.numeric.normalizeSiteUrl
import okhttp3.ResponseBody
import retrofit2.Response
import app.verification.ConfirmationRemoteSource

class MediaRepositoryImpl internal constructor(
    private val mediaWithAuthApiService: PrintFormApi,
    private val mediaWithoutAuthApiService: FileUrlApi
) : ConfirmationRemoteSource {

    override suspend fun downloadOrderFile(orderClue: String, documentId: String): DownloadFileData {
        return mediaWithAuthApiService.getPrintForm(orderClue, documentId).toMediaFile()
    }

    override suspend fun downloadFileWithoutAuth(url: String): DownloadFileData {
        return mediaWithoutAuthApiService.fetchUrl(normalizeSiteUrl(url)).toMediaFile()
    }

    override suspend fun downloadFileWithAuth(url: String): DownloadFileData {
        return mediaWithAuthApiService.fetchUrl(normalizeSiteUrl(url)).toMediaFile()
    }

    /**
     * The extension is null when the header is missing or has no filename= part, and empty when
     * the name has no dot; for example, attachment; filename="act.pdf" gives pdf. A null body
     * gives a null stream.
     */
    private fun Response<ResponseBody>.toMediaFile(): DownloadFileData {
        // Расширение берём из имени файла в заголовке Content-Disposition
        val extension = raw()
            .headers["Content-Disposition"]
            ?.split(";")
            ?.firstOrNull { it.trim().startsWith("filename=") }
            ?.replace("filename=", "")
            ?.replace("\"", "")
            ?.substringAfterLast(".", "")

        return DownloadFileData(body()?.source()?.inputStream(), extension)
    }
}
