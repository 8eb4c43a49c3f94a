/*
 * Renders a Code 128 barcode with ZXing by copying the encoded bit matrix into a bitmap one pixel
 * at a time, black for set bits and white otherwise.
 */
package ru.cynetro.petrovich.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/** Draws a Code 128 barcode of a number as a bitmap of the given size. */
object BarcodeGenerator {

    @JvmStatic
    fun createBarcodeBitmap(value: String, width: Int, height: Int): Bitmap = generate(value, width, height)

    @JvmStatic
    fun generate(value: String, width: Int, height: Int): Bitmap {
        val matrix = MultiFormatWriter().encode(value, BarcodeFormat.CODE_128, width, height)
        // The size comes from the matrix, not from the arguments, so the bitmap takes whatever
        // size the encoder returned.
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }
}
