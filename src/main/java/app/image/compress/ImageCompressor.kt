/*
 * Contract for a compression strategy: a size check, plus a step that returns the processed file.
 */
package app.image.compress

import java.io.File

interface ImageCompressor {
    fun isSmallEnough(imageFile: File): Boolean
    fun compress(imageFile: File): File
}
