/*
 * Turns a card number into an EAN-13 barcode Bitmap: it reads the target size from dimension
 * resources, pads the number with PadCardNumberUseCase, encodes it with ZXing on
 * Dispatchers.Default, then copies the bit matrix into an ARGB_8888 bitmap.
 */
package ru.cynetro.petrovich.loyalty.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.loyalty.R
import app.usecases2.PadCardNumberUseCase

class GenerateCardBarcodeUseCase(
    private val context: Context,
    private val getCardBarcodeValueUseCase: PadCardNumberUseCase
) : UseCaseUnary<String, Bitmap>() {

    override suspend fun execute(params: String): Bitmap {
        // These are only the requested size; the bitmap takes its dimensions from the returned
        // matrix instead.
        val width = context.resources.getDimensionPixelSize(R.dimen.loyalty_barcode_width)
        val height = context.resources.getDimensionPixelSize(R.dimen.loyalty_barcode_height)

        return withContext(Dispatchers.Default) {
            val barcodeValue = getCardBarcodeValueUseCase.execute(params)

            val result = try {
                MultiFormatWriter().encode(barcodeValue, BarcodeFormat.EAN_13, width, height)
            } catch (we: WriterException) {
                throw we
            } catch (e: Exception) {
                throw WriterException(e)
            }

            val w = result.width
            val h = result.height
            val pixels = IntArray(w * h)

            for (y in 0 until h) {
                // Row-major layout: pixel (x, y) lands at y * w + x, e.g. x=3, y=2, w=100 gives
                // 203, matching setPixels with stride w.
                val offset = y * w
                for (x in 0 until w) {
                    pixels[offset + x] = if (result.get(x, y)) Color.BLACK else Color.WHITE
                }
            }

            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)

            bitmap
        }
    }

}
