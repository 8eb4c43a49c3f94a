/*
 * Re-encodes an image at a quality that drops by a fixed step on each compress call. The file
 * counts as small enough once it is at most 15 MiB or the attempt limit is reached.
 */
package app.image.compress

import android.graphics.BitmapFactory
import i8.b_2
import java.io.File

class QualityStepCompressor(private val qualityStep: Int, private val maxAttempts: Int) : ImageCompressor {
    /**
     * Counts compress calls and is never reset, so a reused instance carries its count over.
     */
    private var attempts = 0
    private val minQuality = 10
    private val maxBytes: Long = 15L * 1024 * 1024

    override fun isSmallEnough(imageFile: File): Boolean {
        return imageFile.length() <= maxBytes || attempts >= maxAttempts
    }

    override fun compress(imageFile: File): File {
        // The increment happens first. With step 20, the first call gives 80 and the second gives
        // 60. With step 30, the fourth call gives -20, which the floor raises to 10.
        var quality = 100 - ++attempts * qualityStep
        if (quality < minQuality) quality = minQuality
        var bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
        bitmap = b_2.d(imageFile, bitmap)
        val orientation = b_2.b(imageFile)

        return b_2.e(quality, orientation, bitmap, imageFile)
    }
}
