/*
 * Runs a back-camera barcode scanner screen that also has a field for typing a barcode by hand,
 * and leaves texts, the view model and result handling to subclasses. The camera permission status
 * coming from CameraPermissionsCheckHelper drives the screen. When it is granted, the camera
 * provider is started and a preview plus image analysis are bound to the view lifecycle. When it
 * is denied, an empty state is shown whose button either asks for the permission again or opens
 * app settings. Frames pass through BarCodeAnalyzer on a single background thread to
 * handleBarCodeResult, while typed text goes to viewModel.onBarcodeScanned. While the first-run
 * onboarding overlay is shown, viewModel.torchEnabled is true, which blocks the close button and
 * the search-button setup.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.base

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import app.barcodescan.BaseCameraScanViewModel
import app.barcodescan.ScanDialogDismissListener
import app.barcodescan.TorchClickListener
import app.barcodescan.TorchStateObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.common.util.concurrent.ListenableFuture
import ui.dialog.LoadingDialog
import java.util.concurrent.Executors
import ru.cynetro.petrovich.commoncore.utils.permissions.PermissionResultStatus
import ru.cynetro.petrovich.commoncore.utils.permissions.camera.CameraPermissionsCheckHelper
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.onEditorAction
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.scanbarcode.R
import app.scan.result.ScanResult
import ru.cynetro.petrovich.scanbarcode.databinding.FragmentCameraScanBinding
import ru.cynetro.petrovich.scanbarcode.utils.BarCodeAnalyzer

/**
 * Subclasses supply the resource ids, the view model and handleBarCodeResult.
 * cameraPermissionsCheckHelper is lateinit and must be assigned before initPlugins runs, or that
 * call throws.
 */
abstract class BaseCameraScanFragment : BaseFragment(R.layout.fragment_camera_scan) {

    val binding by viewBinding(FragmentCameraScanBinding::bind)

    abstract val viewModel: BaseCameraScanViewModel

    abstract val captionHorizontalPaddingRes: Int
    abstract val finderCaptionRes: Int

    abstract val onboardingTitleRes: Int
    abstract val onboardingMessageRes: Int

    abstract val hintRes: Int

    abstract val emptyCommentRes: Int

    /**
     * Copied into finderPreviewView in onSetupLayout, and subclasses may override it to change the
     * finder shape.
     */
    open val finderAspectRatio: Float = 2.102564f

    private var layoutReady: Boolean = false

    /**
     * Runs image analysis off the main thread. It is shut down only in onDestroy, so it survives
     * view recreation while the fragment lives.
     */
    private val executor = Executors.newSingleThreadExecutor()
    var camera: Camera? = null

    /**
     * Created with the fragment, so every analysis result of every camera binding reaches the
     * subclass's handleBarCodeResult.
     */
    private val imageAnalyzer = BarCodeAnalyzer(::handleBarCodeResult)

    /**
     * Lazy because it needs requireContext(), so it must first be touched while the fragment is
     * attached.
     */
    val loadableResultDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext()).also {
            it.dialog.setOnDismissListener(ScanDialogDismissListener(this))
        }
    }

    /**
     * Assigned in injectDependencies, which must run before checkCameraPermission,
     * onCameraInitialized or onDestroyView use it.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    private var lightStatusBar: Boolean = false

    private val torchStateObserver: TorchStateObserver = TorchStateObserver(this)

    /**
     * Set when the user is sent to app settings. On the next onResume without a bound camera, the
     * permission is requested again and the flag is cleared.
     */
    private var pendingPermissionRequest: Boolean = false

    lateinit var cameraPermissionsCheckHelper: CameraPermissionsCheckHelper

    /** Scans reach the view model only while this is set; a result dialog sets it back. */
    var isScanEnabled: Boolean = true

    var dismissed: Boolean = false

    override fun injectDependencies() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
    }

    override fun isLightStatusBar(): Boolean {
        return lightStatusBar
    }

    override fun setLightStatusBar(value: Boolean) {
        lightStatusBar = value
    }

    override fun initPlugins() {
        super.initPlugins()
        // The helper reports each permission result to checkCameraPermission, and it is added as a
        // lifecycle observer so it follows this fragment's lifecycle.
        cameraPermissionsCheckHelper.init(
            fragment = this,
            onPermissionResultReceived = ::checkCameraPermission
        )
        lifecycle.addObserver(cameraPermissionsCheckHelper)
    }

    private fun checkCameraPermission(status: PermissionResultStatus) {
        when (status) {
            PermissionResultStatus.GRANTED -> {
                binding.finderPreviewView.show()
                binding.previewView.show()

                setDeniedMode(false)
                // Runs onCameraInitialized on the main thread once the provider future completes.
                // If the future has already completed, it runs as soon as the main executor gets
                // to it.
                cameraProviderFuture.addListener(
                    { onCameraInitialized() },
                    ContextCompat.getMainExecutor(requireContext())
                )

                with(binding) {
                    emptyViewCameraAccessDenied.visibility = View.GONE
                    imageViewTorch.visibility = View.VISIBLE
                    finderPreviewView.visibleFinder = true
                    // On the first granted visit, onboarding is shown instead of the normal
                    // controls. Torch clicks and typing stay disabled until the continue button is
                    // pressed.
                    if (viewModel.scanUseCase.isScanOnboardingPassed()) {
                        imageViewTorch.setOnClickListener(TorchClickListener(this@BaseCameraScanFragment))
                        barcodeInput.isEnabled = true
                    } else {
                        // torchEnabled is true for the whole onboarding, which makes the close
                        // button and onInputChanged leave the screen alone.
                        viewModel.torchEnabled = true
                        hintText.setText(onboardingTitleRes)
                        resultText.setText(onboardingMessageRes)
                        finderPreviewView.visibleOnboardingBackground = true
                        finderPreviewView.finderCaption = ""
                        groupOnboarding.visibility = View.VISIBLE
                        barcodeInput.isEnabled = false
                        imageViewTorch.setOnClickListener(null)
                        button.setText(R.string.continue_onboarding)
                        button.visibility = View.VISIBLE
                        button.setOnClickListener {
                            viewModel.torchEnabled = false
                            groupOnboarding.visibility = View.GONE
                            finderPreviewView.visibleOnboardingBackground = false
                            finderPreviewView.finderCaption = getString(finderCaptionRes)
                            barcodeInput.isEnabled = true
                            imageViewTorch.setOnClickListener(TorchClickListener(this@BaseCameraScanFragment))
                            // Called again now that torchEnabled is false, so the button turns
                            // back into the hidden search button and the clear icon matches the
                            // current text.
                            onInputChanged(barcodeInput.text)
                        }
                        // Marked as passed as soon as it is shown, so a user who leaves without
                        // pressing continue will not see it again.
                        viewModel.scanUseCase.setScanOnboardingPassed()
                    }
                }
            }
            //нет разрешения - использовали вариант с запросом разрешения
            PermissionResultStatus.SHOW_REQUEST_PERMISSION_RATIONALE ->
                showPermissionDeniedMode(cameraPermissionsCheckHelper::requestCameraPermission)
            //нет разрешения - использовали вариант с открытием настроек приложения
            PermissionResultStatus.DO_NOT_SHOW_MODE -> showPermissionDeniedMode(::openSettings)
            else -> {
            }
        }
    }

    private fun openSettings() {
        pendingPermissionRequest = true
        with(viewModel) {
            navigate(dependencies.intentHelper.openAppSettings())
        }
    }

    override fun bindViewModel() {
        viewModel.observeNavigationCommands()
    }

    private fun onCameraInitialized() {
        // Does not block, because this only runs from the listener after the future has completed.
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build().also {
            it.setSurfaceProvider(binding.previewView.surfaceProvider)
        }
        val imageAnalysis = ImageAnalysis.Builder().build().also {
            it.setAnalyzer(executor, imageAnalyzer)
        }
        // Clears use cases bound by an earlier GRANTED callback, so repeated results do not stack
        // bindings.
        cameraProvider.unbindAll()
        camera = cameraProvider.bindToLifecycle(
            viewLifecycleOwner,
            CameraSelector.DEFAULT_BACK_CAMERA,
            preview,
            imageAnalysis
        )
        // Torch state changes are delivered to torchStateObserver until the view is destroyed.
        camera?.cameraInfo?.torchState?.observe(viewLifecycleOwner, torchStateObserver)
    }

    override fun onDestroyView() {
        // Cancels the provider future if it is still pending and detaches the torch observer
        // before the binding's views go away.
        cameraProviderFuture.cancel(true)
        camera?.cameraInfo
            ?.torchState
            ?.removeObserver(torchStateObserver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Only re-asks when no camera was bound, meaning the user came back from settings without
        // the camera having started.
        if (camera == null && pendingPermissionRequest) {
            cameraPermissionsCheckHelper.requestCameraPermission()
            pendingPermissionRequest = false
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            //пихаем отступы в топбар
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
                insets
            }
            root.requestApplyInsets()

            // The initial colours and torch visibility follow the current permission. The request
            // result then arrives through checkCameraPermission and may switch modes again.
            val hasCameraPermission = cameraPermissionsCheckHelper.hasCameraPermission()

            imageViewTorch.visibility = if (hasCameraPermission) View.VISIBLE else View.GONE

            setDeniedMode(!hasCameraPermission)
            cameraPermissionsCheckHelper.requestCameraPermission()

            imageViewClose.setClickListener {
                // Ignored during onboarding because torchEnabled is true there.
                if (!viewModel.torchEnabled) viewModel.navigateBack(null, null)
            }

            finderPreviewView.run {
                captionHorizontalPadding = resources.getDimensionPixelSize(captionHorizontalPaddingRes)
                finderCaption = getString(finderCaptionRes)
                finderAspectRatio = this@BaseCameraScanFragment.finderAspectRatio
            }

            resetScanner()

            layoutReady = true
            val hint = getString(hintRes)
            barcodeInput.run {
                this.hint = hint
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        onInputChanged(s)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                })
                //Если пользователь запускает ручной поиск, мы прятаем клавиатуру
                onEditorAction {
                    clearFocus()
                    hideKeyboard()
                    viewModel.onBarcodeScanned(barcodeInput.text.toString())
                }
            }
            // The end icon clears the text. Its visibility is managed by onInputChanged.
            barcodeLayout.setEndIconOnClickListener {
                barcodeInput.text?.clear()
            }

            // Syncs the clear icon and button with whatever text the field already holds.
            onInputChanged(barcodeInput.text)
        }
    }

    //показываем фон поля поиска на видоискателе, когда разметка уже измерена
    fun updateSearchRect() {
        // If the view is already laid out with no layout pending, the field's rectangle is
        // measured now. Otherwise measuring waits for doOnLayout, so the finder never gets an
        // empty rect. The !! is reached only after isLaidOut is true, so view is non-null there.
        if (this@BaseCameraScanFragment.view?.isLaidOut == true && !this@BaseCameraScanFragment.view?.isLayoutRequested!!) {
            this@BaseCameraScanFragment.view?.let {
                val viewBgRect = Rect()
                // Takes the input layout's visible bounds in global coordinates and hands them to
                // the finder, which draws the search field background there.
                binding.barcodeLayout.getGlobalVisibleRect(viewBgRect)
                binding.finderPreviewView.setSearchRect(viewBgRect)
                binding.finderPreviewView.visibleSearchViewBackground = true
                binding.finderPreviewView.invalidate()
            }
        } else {
            this@BaseCameraScanFragment.view?.doOnLayout {
                this@BaseCameraScanFragment.view?.let {
                    val locationRect = Rect()
                    binding.barcodeLayout.getGlobalVisibleRect(locationRect)
                    binding.finderPreviewView.setSearchRect(locationRect)
                    binding.finderPreviewView.visibleSearchViewBackground = true
                    binding.finderPreviewView.invalidate()
                }
            }
        }
    }

    /**
     * action is either the helper's permission request or openSettings, depending on whether the
     * system will still show the permission dialog.
     */
    private fun showPermissionDeniedMode(action: () -> Unit) {
        with(binding) {
            setDeniedMode(true)

            emptyViewCameraAccessDenied.run {
                setEmptyComment(emptyCommentRes)
                setEmptyButtonListener {
                    action()
                }
                visibility = View.VISIBLE
            }
            // The camera preview is hidden, INVISIBLE rather than GONE, and the torch is removed
            // because there is no camera to control.
            finderPreviewView.hide()
            previewView.visibility = View.INVISIBLE
            imageViewTorch.visibility = View.GONE
        }
    }

    abstract fun handleBarCodeResult(barcodeResult: ScanResult)

    /**
     * Denied mode uses black icons, shows the search background view and uses the oneNine and
     * sixSeven colours. Camera mode uses white for all of them and hides that background.
     */
    private fun setDeniedMode(isDenied: Boolean) {
        applyStatusBarStyle(!isDenied)

        val iconColor = if (isDenied) Color.BLACK else Color.WHITE
        val hintAndBorderColor =
            ContextCompat.getColor(requireContext(), if (isDenied) R.color.oneNine else R.color.white)
        val contentColor =
            ContextCompat.getColor(requireContext(), if (isDenied) R.color.sixSeven else R.color.white)
        with(binding) {
            imageViewClose.setColorFilter(iconColor)
            imageViewTorch.setColorFilter(iconColor)
            viewBgSearch.visibility = if (isDenied) View.VISIBLE else View.GONE

            // Drops the edit text's own background so only the colours set below are visible.
            barcodeLayout.editText?.background = null

            val colorList = ColorStateList.valueOf(hintAndBorderColor)
            barcodeInput.run {
                TextViewCompat.setCompoundDrawableTintList(this, colorList)
                setHintTextColor(hintAndBorderColor)
                setTextColor(contentColor)
            }
        }
    }

    private fun onInputChanged(s: Editable?) {
        with(binding) {
            // Blank text, such as whitespace only, counts as empty, which hides the clear icon.
            val isNotEmpty = s.isNullOrBlank().not()
            // Skipped during onboarding so the continue button keeps its text, listener and
            // visibility.
            if (!viewModel.torchEnabled) {
                button.setText(R.string.search)
                button.setOnClickListener { viewModel.onBarcodeScanned(barcodeInput.text.toString()) }
                button.visibility = View.GONE
            }
            barcodeLayout.isEndIconVisible = isNotEmpty
        }
    }

    fun resetScanner() {
        // Clearing fires afterTextChanged, which updates the clear icon through onInputChanged.
        binding.barcodeInput.text?.clear()
    }
}
