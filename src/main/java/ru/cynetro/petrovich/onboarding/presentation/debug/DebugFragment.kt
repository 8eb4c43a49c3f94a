/*
 * Implements a debug settings screen where a tester picks a backend server or custom URL, a splash
 * delay, one of two account options and a decimal-filters switch, and can trigger a logout.
 * initViews wires the widgets, preselects the server whose URL equals the stored release URL and
 * sets up the server list callback. bindViewModel watches the view model's loadable result. When
 * it succeeds, the splash delay, account flag and endpoint are saved and the user is told to
 * relaunch the app. The decimal-filters switch is the exception: it is saved on every toggle.
 */
package ru.cynetro.petrovich.onboarding.presentation.debug

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import util.result.Result2 as Result
import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.createLoadingDialog
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonnetwork.data.model.Server
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.onCheckedChanged
import ru.cynetro.petrovich.onboarding.R
import ru.cynetro.petrovich.onboarding.databinding.FragmentDebugBinding
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView

class DebugFragment : BaseFragment(R.layout.fragment_debug) {

    private val viewModel: DebugViewModel by appViewModels()
    private val binding by viewBinding(FragmentDebugBinding::bind)

    /**
     * Read once, on first use in initViews. A later setEndpoint call does not change what this
     * instance compares against.
     */
    private val startEndpoint: String by lazy { endpointRepository.getReleaseUrl() }

    @Inject
    lateinit var debugServerAdapter: DebugServerAdapter

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    @Inject
    lateinit var endpointRepository: EndpointRepository

    override fun injectDependencies() {
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun bindViewModel() {
        observeNavigationCommands(viewModel)

        val loading = createLoadingDialog()
        // Partial shows the loading dialog. Success saves the pending settings. Failure dismisses
        // the dialog and shows the parsed error.
        observeLiveData(viewModel.loadableResult) { result ->
            when (result) {
                is Result.Partial -> loading.show()
                is Result.Success -> {
                    // Update selected splash delay
                    appInfoRepository.saveSplashDelay(binding.seekBar.progress + 1500)
                    // Save selected service ID
                    appInfoRepository.saveIsPublicServiceIdForBuryProduct(binding.webimAccount.isChecked)

                    // A missing or blank URL leaves the endpoint unchanged. Otherwise a trailing
                    // slash is added when absent, so "host/api" is stored as "host/api/" and
                    // "host/api/" stays as it is.
                    binding.urlInput.text
                        ?.toString()
                        ?.takeIf { it.isNotBlank() }
                        ?.let {
                            val url = if (it.endsWith("/")) it else "$it/"
                            endpointRepository.setEndpoint(url)
                        }

                    val packageManager = context?.packageManager
                    if (packageManager != null) {
                        packageManager.getLaunchIntentForPackage(appInfoRepository.getBasePackageName())
                    }

                    // The loading dialog is dismissed before the non-cancelable relaunch notice is
                    // shown, so only one dialog is on screen.
                    loading.dismiss()

                    AlertDialog.Builder(requireContext())
                        .setMessage("После сохранения настроек, приложение нужно будет запустить заново самостоятельно")
                        .setPositiveButton("OK", DialogOkListener())
                        .setCancelable(false)
                        .show()
                }
                is Result.Failure -> {
                    loading.dismiss()
                    showParsedErrorSnackbar(result.trace)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitKeyboardInsetsWithPadding()
        binding.splashLabel.text = "Время анимации сплеша: 1500"
        // Set seek bar max value
        binding.seekBar.max = 3500
        // The progress is always offset by 1500, both in the label and when saved. Progress 0
        // therefore means 1500 and the maximum 3500 means 5000. The bar starts at 0 whatever delay
        // was stored before.
        binding.seekBar.progress = 0
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.splashLabel.text = "Время анимации сплеша: ${progress + 1500}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Set selected account
        binding.webimAccount.isChecked = appInfoRepository.isPublicServiceIdForBuryProduct
        // The two account toggles start opposite to each other. Only webimAccount's checked state
        // is saved on success.
        binding.webimAccountAlt.isChecked = !appInfoRepository.isPublicServiceIdForBuryProduct

        // CUSTOM makes the URL field editable at full opacity. Any other server disables the
        // field, dims it to half opacity and fills it with that server's URL, which is then what
        // gets saved.
        debugServerAdapter.onChangeServer = { server ->
            if (server == Server.CUSTOM) {
                binding.urlInput.isEnabled = true
                binding.urlInput.alpha = 1f
            } else {
                binding.urlInput.isEnabled = false
                binding.urlInput.alpha = .5f
                binding.urlInput.setText(server?.url)
            }
            Unit
        }

        with(binding.serverList) {
            layoutManager = LinearLayoutManager(context)
            adapter = debugServerAdapter
        }

        // If the stored URL matches no listed server, the screen falls back to CUSTOM, so a
        // previously typed URL is treated as custom.
        val serverByUrl = listOf(Server.DEV, Server.PREPROD, Server.RELEASE, Server.CUSTOM).find {
            startEndpoint == it.url
        } ?: Server.CUSTOM

        // The callback is called by hand after setting selectedServer so the URL field shows the
        // preselected state before the user taps anything.
        with(debugServerAdapter) {
            selectedServer = serverByUrl
            onChangeServer(serverByUrl)
        }

        with(binding.button) {
            setOnClickListener {
                logout()
            }
        }
        // Each change to the SMS code shows the current code in a short toast.
        binding.smsCodeView.setListener(object : InputSmsCodeView.SmsCodeListener {
            override fun onSmsCodeChanged(smsCode: String) {
                Toast.makeText(context, smsCode, Toast.LENGTH_SHORT).show()
            }
        })
        // Both debug buttons send an Action event. Only the label text differs between them.
        binding.button2.setOnClickListener {
            sendEvent(BaseViewModel.Event.Action("Нажатие на кнопку отладки"))
        }
        binding.button1.setOnClickListener {
            sendEvent(BaseViewModel.Event.Action("Нажатие на кнопку отладки 1"))
        }
        binding.switchDecimalFilters.isChecked = appInfoRepository.isDecimalFiltersEnabled
        // The switch starts from the stored value and saves each change at once, without waiting
        // for a successful result.
        binding.switchDecimalFilters.onCheckedChanged { isChecked ->
            appInfoRepository.saveDecimalFiltersEnabledStatus(isChecked)
        }
    }

    /**
     * Calls the view model's globalLocalLogout. It is reached only from the button's click
     * listener.
     */
    private fun logout() {
        viewModel.globalLocalLogout()
    }
}
