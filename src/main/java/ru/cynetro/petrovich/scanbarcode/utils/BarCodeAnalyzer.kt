package ru.cynetro.petrovich.scanbarcode.utils

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.scan.result.ScanResult
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Decodes a barcode or QR code from each camera frame (its luminance plane) with ZXing and hands
 * what it reads to [onResult]; frames without a code are dropped.
 */
class BarCodeAnalyzer(private val onResult: (ScanResult) -> Unit) : ImageAnalysis.Analyzer {

    private val reader = MultiFormatReader()

    override fun analyze(image: ImageProxy) {
        image.use {
            val plane = it.planes[0]
            val bytes = ByteArray(plane.buffer.remaining()).also { data -> plane.buffer.get(data) }
            val source = PlanarYUVLuminanceSource(
                bytes, plane.rowStride, it.height, 0, 0, it.width, it.height, false
            )
            try {
                val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
                onResult(ScanResult(result.text, result.barcodeFormat))
            } catch (e: NotFoundException) {
                // no code in this frame
            } finally {
                reader.reset()
            }
        }
    }
}
