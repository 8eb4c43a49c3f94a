package app.verification

import download.DownloadFileData

/**
 * requestCode takes both the old and new phone, while resendCode needs only the new one.
 */
interface ConfirmationRemoteSource {
    suspend fun requestCode(oldPhone: String, newPhone: String): DownloadFileData
    suspend fun checkCode(code: String): DownloadFileData
    suspend fun resendCode(newPhone: String): DownloadFileData
}
