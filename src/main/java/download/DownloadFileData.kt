/*
 * Pairs a downloaded file's byte stream with its extension; either may be null.
 */
package download

import java.io.InputStream

data class DownloadFileData(
    val inputStream: InputStream?,
    val extension: String?
)
