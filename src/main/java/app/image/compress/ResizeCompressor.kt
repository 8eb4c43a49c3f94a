/*
 * Keeps an image within 1024 by 1024. The check decodes only the bounds and compares the helper's
 * result against 1; compress passes the same limits to the helper and finishes at quality 100.
 */
package app.image.compress

import android.graphics.BitmapFactory
import i8.b_2
import java.io.File

class ResizeCompressor : ImageCompressor {
    private val maxWidth = 1024
    private val maxHeight = 1024

    override fun isSmallEnough(imageFile: File): Boolean {
        val options = BitmapFactory.Options()
        // With this flag the decode fills only the dimensions in options and allocates no pixels,
        // so the check stays cheap even for large files.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile.absolutePath, options)
        return b_2.a(options, maxWidth, maxHeight) <= 1
    }

    override fun compress(imageFile: File): File {
        var bitmap = b_2.c(imageFile, maxWidth, maxHeight)
        bitmap = b_2.d(imageFile, bitmap)
        val orientation = b_2.b(imageFile)

        return b_2.e(100, orientation, bitmap, imageFile)
    }
}
