/*
 * Looks up warehouse info from a scanned code or typed text, choosing the repository call by how
 * the value was obtained. Empty, incomplete or 404 results become NotFoundOrderBarcode.
 */
package ru.cynetro.petrovich.scanbarcode.domain

import android.util.Base64
import com.google.zxing.BarcodeFormat
import ru.cynetro.petrovich.navigation.data.repository.FenvaLinRepository
import app.scan.result.LookupResult
import app.warehouse.FenvaLinInfo

class FindWarehouseByQrUseCase(
    private val repository: FenvaLinRepository
) : BaseFindByBarcodeUseCase<FenvaLinInfo>() {

    override fun emptyResult() = LookupResult.NotFoundOrderBarcode

    override suspend fun fetch(params: Params): FenvaLinInfo? {
        val scanResult = params.scanResult
        return if (scanResult == null) {
            //ручной ввод
            repository.getApiFenvaLinByBarcode(params.query.orEmpty())
        } else if (scanResult.barcodeFormat == BarcodeFormat.QR_CODE) {
            // QR content is sent as Base64 of its UTF-8 bytes, and NO_WRAP keeps it on one line
            // with no line breaks.
            val barcodeByte = scanResult.barcode.toByteArray()
            val encoded = Base64.encodeToString(barcodeByte, Base64.NO_WRAP)
            repository.getApiFenvaLinByQrData(encoded)
        } else {
            // Scans in any other format are sent as raw barcode text, the same way as typed input.
            repository.getApiFenvaLinByBarcode(scanResult.barcode)
        }
    }
}
