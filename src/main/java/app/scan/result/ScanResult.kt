/*
 * Wraps a scanned barcode and its ZXing format; the barcode text reads as empty when null.
 */
package app.scan.result

import com.google.zxing.BarcodeFormat

data class ScanResult(
    private val _barcode: String?,
    val barcodeFormat: BarcodeFormat?

) {
    val barcode: String
        get() = _barcode.orEmpty()
}
