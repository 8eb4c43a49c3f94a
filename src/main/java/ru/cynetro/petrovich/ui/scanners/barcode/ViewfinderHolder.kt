package ru.cynetro.petrovich.ui.scanners.barcode

import com.journeyapps.barcodescanner.ViewfinderView

/**
 * The scanner's viewfinder: the screen marks where to aim with its own scan area (a QR square or a
 * barcode strip), so the library's laser line is hidden.
 */
class ViewfinderHolder(viewfinderView: ViewfinderView) {
    init {
        viewfinderView.setLaserVisibility(false)
    }
}
