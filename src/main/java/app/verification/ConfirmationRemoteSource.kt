package app.verification

import download.DownloadFileData

/**
 * Fetches files: an order's print form, and a file at a full address with or without the session.
 */
interface ConfirmationRemoteSource {
    suspend fun downloadOrderFile(orderClue: String, documentId: String): DownloadFileData
    suspend fun downloadFileWithoutAuth(url: String): DownloadFileData
    suspend fun downloadFileWithAuth(url: String): DownloadFileData
}
