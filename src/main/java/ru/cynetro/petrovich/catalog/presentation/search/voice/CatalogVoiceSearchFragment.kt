/*
 * Runs a voice search screen that asks for microphone permission, drives a speech recognizer and
 * opens the catalog with the recognized text. On startup and after returning from app settings,
 * the fragment checks for a microphone and then requests permission. The permission callback picks
 * one of three screen states: active voice search, permission denied, or recognition not
 * available. Recognizer callbacks send the text to the shared SearchViewModel. A final result
 * schedules navigation one second later through pendingHandler, which is cancelled when a newer
 * result arrives, when the recognizer becomes ready or when the view is destroyed.
 */
package ru.cynetro.petrovich.catalog.presentation.search.voice

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.catalog.search.SearchViewModel
import app.catalog.search.VoiceSearchFragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.catalog.R
import ui.binding.ButtonBinding
import ru.cynetro.petrovich.catalog.databinding.FragmentCatalogVoiceSearchBinding
import ru.cynetro.petrovich.commoncore.utils.SpeechRecognitionHelper
import ru.cynetro.petrovich.commoncore.utils.permissions.PermissionResultStatus
import ru.cynetro.petrovich.commoncore.utils.permissions.RecordAudioPermissionHelper
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.fitVerticalInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.show
import java.lang.ref.WeakReference
import javax.inject.Inject

class CatalogVoiceSearchFragment : BaseFragment(R.layout.fragment_catalog_voice_search) {

    override fun isLightStatusBar() = true

    private val binding by viewBinding(FragmentCatalogVoiceSearchBinding::bind)

    val viewModel: SearchViewModel by appViewModels()

    private val navArgs: VoiceSearchFragmentArgs by navArgs()
    /**
     * Read once from navigation arguments and passed to the catalog destination together with the
     * recognized text.
     */
    private val estimateId by lazy { navArgs.estimateId }

    @Inject
    lateinit var speechRecognitionHelper: SpeechRecognitionHelper

    @Inject
    lateinit var recordAudioPermissionHelper: RecordAudioPermissionHelper

    /**
     * Assigned only by the stub's inflate listener. While it is null,
     * setRecognitionNotAvailableState attaches no settings click listener.
     */
    private var notAvailableView: ButtonBinding? = null
    /**
     * Set when the user is sent to app settings, so the next onResume re-checks permission once
     * and then clears it.
     */
    private var startOnResume = false
    /**
     * Holds at most one delayed navigation to the catalog, so that it can be cancelled.
     */
    private var pendingHandler: Handler? = null

    override fun injectDependencies() {
      // nothing
    }

    override fun initPlugins() {
        recordAudioPermissionHelper.fragmentRef = WeakReference(this)
        recordAudioPermissionHelper.onResultReceivedCallback = { grantResult ->
            when (grantResult) {
                PermissionResultStatus.GRANTED -> {
                    // A recognizer that is still null after create() is treated as recognition
                    // being unavailable on this device.
                    speechRecognitionHelper.create()
                    if (speechRecognitionHelper.recognizer != null) {
                        applyThemeState(isLightTheme = false)
                        binding.emptyViewMicrophonePermissionDenied.hide()
                        binding.viewRecognitionNotAvailable.hide()
                        binding.viewVoiceSearch.show()
                        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                        binding.root.setBackgroundColor(backgroundColor)
                    } else {
                        setRecognitionNotAvailableState()
                    }
                }
                PermissionResultStatus.SHOW_REQUEST_PERMISSION_RATIONALE -> {
                    // The empty view's button asks for the permission again.
                    setPermissionDeniedState { recordAudioPermissionHelper.checkOrRequestPermission() }
                }
                PermissionResultStatus.DO_NOT_SHOW_MODE -> {
                    setPermissionDeniedState {
                        // The permission cannot be requested from here any more, so the user is
                        // sent to settings and the check repeats when they return.
                        startOnResume = true
                        viewModel.openAppSettings()
                    }
                }
            }
        }
        speechRecognitionHelper.fragment = WeakReference(this)
        speechRecognitionHelper.onPartialResults = { text ->
            viewModel.onPartialResults(text)
        }

        speechRecognitionHelper.onResults = { text ->
            if (text.isNotEmpty()) {
                viewModel.onPartialResults(text)
                // Drops any earlier scheduled navigation so only the latest result leads to the
                // catalog. For example, results at 0 ms and 600 ms give a single navigation at
                // 1600 ms with the second text.
                pendingHandler?.removeCallbacksAndMessages(null)
                pendingHandler = null
                val toLaunch = Handler(Looper.getMainLooper())
                pendingHandler = toLaunch
                toLaunch.postDelayed({
                    viewModel.navigate(viewModel.destinations.catalog(estimateId, text = text))
                }, 1000)
            }
        }

        // The recognizer is ready again, so any navigation still waiting from a previous result is
        // cancelled. runCatching covers binding access when the view may already be gone.
        speechRecognitionHelper.onRecognizerReady = {
            pendingHandler?.removeCallbacksAndMessages(null)
            pendingHandler = null
            runCatching { binding.titleView.setText(getString(R.string.voice_search_lets_talk)) }
        }

        // Both helpers are registered as lifecycle observers only after all their callbacks and
        // fragment references are set.
        lifecycle.addObserver(recordAudioPermissionHelper)
        lifecycle.addObserver(speechRecognitionHelper)
        super.initPlugins()
    }

    override fun bindViewModel() {
        viewModel.observeNavigationCommands()
        // Each message updates the title and restarts the circle animation.
        observeLiveData(viewModel.messages) { text ->
            binding.titleView.setText(text)
            binding.viewVoiceSearch.startCircleAnimation()
        }
    }

    override fun onResume() {
        if (startOnResume) {
            runIfMicrophoneAvailable {
                recordAudioPermissionHelper.checkOrRequestPermission()
            }
            startOnResume = false
        }
        super.onResume()
    }

    override fun onDestroyView() {
        // Stops a queued navigation from running after the view and its binding are gone.
        pendingHandler?.removeCallbacksAndMessages(null)
        pendingHandler = null
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitVerticalInsetsWithPadding()

        binding.toolbar.setNavigationOnClickListener {
            viewModel.navigate(viewModel.destinations.back())
        }
        binding.viewVoiceSearch.setOnSearchClickListener {
            // A tap releases the recognizer only when it is not ready. When it is ready, the tap
            // does nothing here.
            speechRecognitionHelper.recognizer?.let { recognizer ->
                if (!recognizer.isReady()) {
                    recognizer.release()
                }
            }
        }
        binding.viewRecognitionNotAvailable.setOnInflateListener { _, inflated ->
            notAvailableView = ButtonBinding.bind(inflated)
        }
        // Requests permission at view creation only if the device reports a microphone. Otherwise
        // the not-available state is shown.
        runIfMicrophoneAvailable {
            recordAudioPermissionHelper.checkOrRequestPermission()
        }
    }

    private fun runIfMicrophoneAvailable(block: () -> Unit) {
        // The context comes through the helper's weak fragment reference. If that reference or the
        // package manager is null, the code takes the not-available branch.
        val context = speechRecognitionHelper.fragment?.get()?.context
        val pkgManager = context?.packageManager
        if (pkgManager != null && pkgManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
            block.invoke()
        } else {
            setRecognitionNotAvailableState()
        }
    }

    private fun setPermissionDeniedState(action: () -> Unit) {
        applyThemeState(isLightTheme = true)
        binding.emptyViewMicrophonePermissionDenied.show()
        // The button action depends on the permission status: either request again or open
        // settings.
        binding.emptyViewMicrophonePermissionDenied.setEmptyButtonListener { action.invoke() }
        binding.viewVoiceSearch.hide()
    }

    private fun setRecognitionNotAvailableState() {
        applyThemeState(isLightTheme = true)
        binding.viewRecognitionNotAvailable.show()
        binding.viewVoiceSearch.hide()
        binding.emptyViewMicrophonePermissionDenied.hide()
        // Only takes effect once the stub has been inflated and notAvailableView is set.
        notAvailableView?.button?.setOnClickListener {
            viewModel.openAppSettings()
        }
    }

    private fun applyThemeState(isLightTheme: Boolean) {
        // A white background pairs with a black navigation icon and the accent background with a
        // white one. The status-bar flag is the negation of isLightTheme.
        applyStatusBarStyle(isLight = !isLightTheme)
        val backgroundColor = if (isLightTheme) {
            ContextCompat.getColor(requireContext(), R.color.white)
        } else {
            ContextCompat.getColor(requireContext(), R.color.colorAccent)
        }
        val iconColor = if (isLightTheme) {
            Color.BLACK
        } else {
            Color.WHITE
        }
        binding.root.setBackgroundColor(backgroundColor)
        binding.toolbar.setNavigationIconTint(iconColor)
    }

}
