/*
 * Runs a full-screen camera scanner that decodes a fixed set of barcode formats continuously and
 * hands every result to BarcodeScannerPresenter together with fenvaLin. fenvaLin is read from the
 * starting intent or a new one. It decides which scan overlay is inflated, which hint shows,
 * whether the order-search link or the cart panel is visible, and which menu id is selected.
 * Scanning starts only after the camera permission is granted. From then on the presenter drives
 * the screen through BarcodeScannerView: it pauses and restarts the camera, beeps, updates cart
 * totals and opens the cart, a product, order search or pickup-base navigation. The torch state is
 * kept in flashLightOn, which restartScanning resets to off.
 */
package ru.cynetro.petrovich.ui.scanners.barcode

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.snackbar.Snackbar
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.ViewfinderView

import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint

import javax.inject.Inject

import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent
import ru.cynetro.petrovich.core.analytics.events.scanner.flashlight.FlashlightOnEvent
import ru.cynetro.petrovich.data.model.PickupBase
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.cart.CartTotals
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity
import ru.cynetro.petrovich.ui.cart.CartActivity
import ru.cynetro.petrovich.ui.home.MainActivity
import ru.cynetro.petrovich.ui.ordershistory.searchorder.SearchOrderActivity
import ru.cynetro.petrovich.ui.pickupbasenavigation.PickupBaseNavigationActivity
import ru.cynetro.petrovich.ui.productv2.ProductV2Activity
import ru.cynetro.petrovich.ui.scanners.CartTotalsView
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.ViewUtils

class BarcodeScannerActivity : BaseNavigationActivity(), BarcodeScannerView {

    /**
     * Returns 12 when fenvaLin is set and 6 otherwise; because onNewIntent can change fenvaLin,
     * the selected menu id follows the latest intent.
     */
    override fun getSelectedMenuId(): Int = if (fenvaLin) 12 else 6

    /**
     * Set only by configureScanArea; it stays false unless the intent carries the extra that
     * createWarehouseIntent adds.
     */
    private var fenvaLin = false
    /**
     * Records whether this activity last turned the torch on; toggleFlashlight flips it and
     * restartScanning clears it.
     */
    private var flashLightOn = false

    @Inject
    lateinit var rxPermissions: com.tbruyelle.rxpermissions.RxPermissions

    @Inject
    lateinit var barcodeScannerPresenter: BarcodeScannerPresenter

    /**
     * Created on first use, whether that is showProgress, hideProgress or onDestroy.
     */
    private val progressDialog by lazy {
        DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message))
    }

    override fun getContentLayoutId(): Int = R.layout.activity_barcode_scanner

    override fun setupContent(savedInstanceState: Bundle?) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setBottomCartEnabled(false)
        barcodeScannerPresenter.attachView(this)
        setupViewfinder()
        setupActions()
        // The mode must be set before scanning starts, because every scan result is reported
        // together with fenvaLin.
        configureScanArea(intent)
        checkCameraPermission()
    }

    override fun onResume() {
        super.onResume()
        // The camera is not resumed here directly; decoratedBarcodeView resumes or pauses only
        // when the presenter calls restartScanning or pauseScanning.
        barcodeScannerPresenter.onResume()
    }


    override fun onStart() {
        super.onStart()
        // Tracked on every start, so coming back from another screen logs the scanner screen again
        // with sourceScreen.
        barcodeScannerPresenter.trackEvent(ScreenEvent(AnalyticsScreen.SCANNER, sourceScreen))
    }

    override fun onPause() {
        barcodeScannerPresenter.onPause()
        super.onPause()
    }

    override fun injectDependencies() = applicationComponent.inject(this)

    override fun onDestroy() {
        progressDialog.dismiss()
        // Decoding stops before the presenter is detached, so no further scan result is passed on
        // to it.
        decoratedBarcodeView.getBarcodeView().stopDecoding()
        barcodeScannerPresenter.detachView()
        super.onDestroy()
    }


    override fun showProgress() = progressDialog.show()

    override fun hideProgress() = progressDialog.dismiss()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance switches mode in place, because the scan area is rebuilt from the new
        // intent's extra.
        configureScanArea(intent)
    }

    override fun hasFab(): Boolean = false

    /**
     * There are three outcomes. If the permission is granted, scanning starts at once. If no
     * rationale is needed (a first request, or the user has blocked further prompts), the
     * permission is requested directly. Otherwise an indefinite snackbar explains why, and its OK
     * action makes the request.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanning()
            return
        }


        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            requestCameraPermission()
            return
        }

        Snackbar.make(toolbar, R.string.barcode_scanner_permission_camera_rationale, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.dialog_action_ok) { requestCameraPermission() }
                .show()
    }

    private fun setupViewfinder() {
        ViewfinderHolder(viewfinderView)
    }

    private fun configureScanArea(intent: Intent) {
        fenvaLin = intent.getBooleanExtra(IS_WAREHOUSE_NAVIGATION_EXTRA, false)
        // Cleared first so that a repeated call from onNewIntent replaces the overlay instead of
        // stacking a second one.
        barcodeScannerScanContainer.removeAllViews()

        // Example: createWarehouseIntent makes fenvaLin true, so the QR area and QR hint show, the
        // order-number search link appears and the cart panel is hidden. createIntent gives the
        // opposite set.
        if (fenvaLin) {
            LayoutInflater.from(this)
                    .inflate(R.layout.view_qr_area, barcodeScannerScanContainer)

            textViewBarcodeScannerHint.isVisible = false
            textViewQrScannerHint.isVisible = true
            textViewSearchByOrderNumber.isVisible = true
            layoutCartPanelContainer.isVisible = false
        } else {
            LayoutInflater.from(this)
                    .inflate(R.layout.view_barcode_area, barcodeScannerScanContainer)

            textViewBarcodeScannerHint.isVisible = true
            textViewQrScannerHint.isVisible = false
            textViewSearchByOrderNumber.isVisible = false
            layoutCartPanelContainer.isVisible = true
        }
    }

    private fun hasFlash(): Boolean {
        return applicationContext.packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    private fun startScanning() {
        // Only these 11 formats are decoded, and a code in any other format is never reported.
        decoratedBarcodeView.getBarcodeView().setDecoderFactory(DefaultDecoderFactory(
                listOf(
                        BarcodeFormat.UPC_A,
                        BarcodeFormat.UPC_E,
                        BarcodeFormat.EAN_13,
                        BarcodeFormat.EAN_8,
                        BarcodeFormat.QR_CODE,
                        BarcodeFormat.CODE_128,
                        BarcodeFormat.CODE_39,
                        BarcodeFormat.CODE_93,
                        BarcodeFormat.CODABAR,
                        BarcodeFormat.ITF,
                        BarcodeFormat.PDF_417)
        ))

        // Continuous decoding reports every decoded code, not just the first one.
        // possibleResultPoints is ignored, so candidate points are not passed on.
        decoratedBarcodeView.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                barcodeScannerPresenter.onBarcodeScanned(result, fenvaLin)
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) = Unit
        })

        // The icon follows the torch's actual state, including the switch-off done by
        // restartScanning.
        decoratedBarcodeView.setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOn() {
                imageViewFlashIcon.setImageResource(R.drawable.flash)
            }

            override fun onTorchOff() {
                imageViewFlashIcon.setImageResource(R.drawable.flash_off)
            }
        })
    }


    private fun setupToolbar() {
        toolbar.run {
            menu.clear()
            navigationIcon = AppCompatResources.getDrawable(this@BarcodeScannerActivity, R.drawable.ic_close_waite)
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    private fun setupActions() {
        setupToolbar()

        // The flash button shows only when the device reports a camera flash; without one,
        // flashLightOn stays false.
        if (hasFlash()) {
            imageViewFlashIcon.isVisible = true
            imageViewFlashIcon.setOnClickListener {
                toggleFlashlight(flashLightOn)
            }
        } else {
            imageViewFlashIcon.isVisible = false
        }

        textViewSearchByOrderNumber.setOnClickListener {
            barcodeScannerPresenter.onSearchByOrderClicked()
        }

        cartPanelView.setOnClickListener {
            barcodeScannerPresenter.onCartClicked()
        }
    }

    private fun toggleFlashlight(isFlashLightOn: Boolean) {
        // Acts on the state passed in, then stores its inverse. From off, a tap logs
        // FlashlightOnEvent, turns the torch on and leaves flashLightOn true; the next tap turns
        // the torch off without logging anything.
        if (isFlashLightOn) decoratedBarcodeView.setTorchOff()
        else {
            barcodeScannerPresenter.trackEvent(FlashlightOnEvent())
            decoratedBarcodeView.setTorchOn()
        }

        flashLightOn = !isFlashLightOn
    }

    override fun playBeep() {
        // A new player is created for each beep and released when its playback completes, so
        // overlapping beeps each own their player.
        val mediaPlayer = MediaPlayer.create(this, R.raw.barcode)
        mediaPlayer.setOnCompletionListener { releasePlayer(it) }
        mediaPlayer.start()
    }

    private fun releasePlayer(mediaPlayer: MediaPlayer?) {
        // Calls reset, then release; both calls are skipped for a null player.
        mediaPlayer?.reset()
        mediaPlayer?.release()
    }

    override fun showError(error: String) {
        ViewUtils.showSnackbar(toolbar, error)
    }

    override fun showScanError() {
        ViewUtils.showSnackbar(toolbar, getString(R.string.barcode_scanner_scan_error))
    }

    override fun updateBottomCart(cartTotals: CartTotals) = cartPanelView.setCartTotals(cartTotals)

    override fun restartScanning() {
        // Resetting flashLightOn along with the torch means the next flash tap turns the torch on.
        decoratedBarcodeView.resume()
        decoratedBarcodeView.setTorchOff()
        flashLightOn = false
    }

    override fun pauseScanning() = decoratedBarcodeView.pause()

    override fun openCart() {
        val intent = CartActivity.createIntent(this, true, AnalyticsScreen.SCANNER)
        startActivity(intent)
    }

    override fun openProductDetails(product: Product) {
        startActivity(ProductV2Activity.newIntentForProduct(this, product))
    }

    override fun openPickupBaseNavigation(pickupBase: PickupBase) {
        // The task is cleared and rebuilt with MainActivity below PickupBaseNavigationActivity, so
        // back from navigation lands on MainActivity rather than on this scanner.
        val intent = MainActivity.createIntent(this).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
        startActivities(TaskStackBuilder.create(this)
                .addNextIntent(intent)
                .addNextIntent(PickupBaseNavigationActivity.createIntent(this, pickupBase))
                .getIntents())
    }

    override fun openSearchOrder(isErrorSearchByBarcode: Boolean) = startActivity(SearchOrderActivity.newWarehouseIntent(this, isErrorSearchByBarcode, true))

    private fun requestCameraPermission() {
        // On denial a dialog explains the problem; its OK button and cancelling it both finish the
        // scanner, so the screen does not stay open without the camera.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe { isGranted ->
            if (isGranted) {
                startScanning()
            } else {
                AlertDialog.Builder(this).setTitle(R.string.barcode_scanner_dialog_title)
                        .setMessage(R.string.barcode_scanner_no_camera_permission)
                        .setPositiveButton(R.string.dialog_action_ok) { dialog, _ ->
                            dialog.dismiss()
                            finish()
                        }
                        .setOnCancelListener {
                            finish()
                        }
                        .show()
            }
        }
    }

    companion object {
        /**
         * Key read by configureScanArea, which defaults it to false.
         */
        private const val IS_WAREHOUSE_NAVIGATION_EXTRA = "ru.cynetro.petrovich.EXTRA.isFenvaLin"

        /**
         * Has no extra, so the scanner opens with the barcode area and the cart panel.
         */
        fun createIntent(context: Context) = Intent(context, BarcodeScannerActivity::class.java)

        fun createWarehouseIntent(context: Context) = Intent(context, BarcodeScannerActivity::class.java).apply {
            putExtra(IS_WAREHOUSE_NAVIGATION_EXTRA, true)
        }
    }
}

/**
 * Each getter calls findViewById on every access, so nothing is cached.
 */
private val BarcodeScannerActivity.decoratedBarcodeView get() = findViewById<DecoratedBarcodeView>(R.id.decoratedBarcodeView)
private val BarcodeScannerActivity.viewfinderView get() = findViewById<ViewfinderView>(R.id.viewfinderView)
private val BarcodeScannerActivity.barcodeScannerScanContainer get() = findViewById<FrameLayout>(R.id.barcodeScannerScanContainer)
private val BarcodeScannerActivity.textViewBarcodeScannerHint get() = findViewById<TextView>(R.id.textViewBarcodeScannerHint)
private val BarcodeScannerActivity.textViewQrScannerHint get() = findViewById<TextView>(R.id.textViewQrScannerHint)
private val BarcodeScannerActivity.textViewSearchByOrderNumber get() = findViewById<TextView>(R.id.textViewSearchByOrderNumber)
private val BarcodeScannerActivity.layoutCartPanelContainer get() = findViewById<FrameLayout>(R.id.layoutCartPanelContainer)
private val BarcodeScannerActivity.imageViewFlashIcon get() = findViewById<ImageView>(R.id.imageViewFlashIcon)
private val BarcodeScannerActivity.cartPanelView get() = findViewById<CartTotalsView>(R.id.cartPanelView)
