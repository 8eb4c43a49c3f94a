/*
 * Pairs a rendered barcode bitmap with the card number it was drawn for.
 */
package loyalty.barcode

import android.graphics.Bitmap

data class CardBarcodeData(
    val barcode: Bitmap,
    val cardNumber: String
)
