/*
 * Declares one suspending call that takes a File and returns a String.
 */
package api2

import java.io.File

interface FileUploadRemoteSource {
    suspend fun uploadFile(
        bundle: File,
    ): String
}
