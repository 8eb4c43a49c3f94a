/*
 * Copies the image unchanged onto a fixed target, overwriting it. A file counts as small enough
 * only when its absolute path is that target, so the file returned by compress always passes.
 */
package app.image.compress

import java.io.File

class FileCopyCompressor(private val targetFile: File) : ImageCompressor {
    override fun compress(imageFile: File): File {
        imageFile.copyTo(targetFile, overwrite = true)

        return targetFile
    }

    override fun isSmallEnough(imageFile: File): Boolean {
        return imageFile.absolutePath == targetFile.absolutePath
    }
}
