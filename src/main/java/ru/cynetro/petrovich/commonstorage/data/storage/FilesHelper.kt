/*
 * Copies input streams into a SharedFiles folder under the public Downloads directory, finds saved
 * files there by name prefix, and works out MIME types. The folder is created on first use and
 * again before a save if it has gone missing. isImage and mimeTypeOf both rely on
 * mimeTypeFromPath.
 */
package ru.cynetro.petrovich.commonstorage.data.storage

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class FilesHelper(@JvmField val context: Context) {

    init {
        context.packageName
    }

    /**
     * Built once, on first access; saveToSharedDirectory re-checks that it still exists before
     * writing.
     */
    private val sharedDirectory: File by lazy {
        File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "SharedFiles"
        ).run {
            mkdirs()
            this
        }
    }

    @JvmField
    val imageMimeTypes: List<String> = listOf(
        "image/jpeg",
        "image/jpg",
        "image/png"
    )

    /**
     * Returns null only for a null stream; the stream is closed after copying, and I/O errors
     * propagate.
     */
    fun saveToSharedDirectory(stream: InputStream?, fileName: String): File? {
        if (stream == null) {
            return null
        }
        stream.use { inputStream ->
            if (!sharedDirectory.exists()) {
                sharedDirectory.mkdirs()
            }
            // The leading separator still resolves inside the folder, so "a.pdf" becomes
            // SharedFiles/a.pdf.
            val file = File(sharedDirectory, File.separator + fileName)
            // Does nothing if the file exists; FileOutputStream then truncates and overwrites it.
            file.createNewFile()
            FileOutputStream(file).use { fos ->
                inputStream.copyTo(fos)
            }
            return file
        }
    }

    /** The resolver's type of the file, else the type its name's extension gives, is one of imageMimeTypes. */
    fun isImage(uri: Uri): Boolean =
        (context.contentResolver.getType(uri) ?: mimeTypeFromPath(uri.toString())) in imageMimeTypes

    // Finds the first file whose name without extension starts with "<fileName>_".
    fun findFileByName(fileName: String): File? {
        // A null listing counts as no files; "report_2.pdf" matches "report", "report.pdf" does
        // not.
        return (sharedDirectory.listFiles() ?: emptyArray())
            .firstOrNull { it.name.substringBeforeLast(".", it.name).startsWith(fileName + "_") }
    }

    companion object {
        @JvmStatic
        fun mimeTypeOf(file: File): String? {
            return mimeTypeFromPath(file.path)
        }

        @JvmStatic
        fun mimeTypeFromPath(path: String): String? {
            val extension = MimeTypeMap.getFileExtensionFromUrl(path).lowercase()
            // Falls back to the text after the name's last dot; no dot leaves an empty extension.
            val extensionOrName = extension.ifEmpty {
                File(path).name.substringAfterLast(".", "")
            }
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionOrName)
        }
    }
}
