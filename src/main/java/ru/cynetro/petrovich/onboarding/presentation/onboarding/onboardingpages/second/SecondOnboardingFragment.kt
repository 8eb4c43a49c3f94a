/*
 * Runs the city-selection onboarding page, driven by location permission. On resume the fragment
 * asks the view model to request permission and check the selected city. The view model answers
 * through LiveData events that launch the permission request, open settings, show a retry dialog
 * or finish onboarding. Permission outcomes flow back through the helper callbacks into
 * onLocationPermissionResult. cityResult then updates the main button and the "another city"
 * button. The helper must be assigned before initPlugins runs, and permissionRequestedOnce limits
 * the automatic request to once per view.
 */
package ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.onboarding.SecondOnboardingDialogListener
import app.onboarding.SecondOnboardingViewModel
import app.viewholder.sendNull
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationPermissionsHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.onboarding.R
import ru.cynetro.petrovich.onboarding.databinding.FragmentOnboardingSecondPageBinding
import ru.cynetro.petrovich.onboarding.presentation.onboarding.OnboardingPageNavigation
import util.result.Result2

class SecondOnboardingFragment : BaseFragment(R.layout.fragment_onboarding_second_page) {

    private val binding by viewBinding(FragmentOnboardingSecondPageBinding::bind)

    val viewModel: SecondOnboardingViewModel by appViewModels()

    /**
     * Must be assigned before initPlugins is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationPermissionHelper: LocationPermissionsHelper

    /**
     * Reset in onDestroyView, so a recreated view triggers the automatic permission request again.
     */
    private var permissionRequestedOnce: Boolean = false

    private val onboardingPageNavigation: OnboardingPageNavigation by lazy {
        requireParentFragment() as OnboardingPageNavigation
    }

    /**
     * Built once on the first show event and then reused, which lets the isShowing check below
     * avoid stacking the same dialog twice.
     */
    private val cantFindCityDialog: AlertDialog by lazy {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.onboarding_cant_find_city_dialog_title)
            setMessage(R.string.onboarding_cant_find_city_dialog_text)
            setPositiveButton(R.string.onboarding_city_dialog_button_retry, SecondOnboardingDialogListener(this@SecondOnboardingFragment))
        }.create()
    }

    override fun injectDependencies() {
    }

    override fun initPlugins() {
        super.initPlugins()
        // Both callbacks forward to the same view model method, so a fresh request result and a
        // check of an existing grant are handled identically.
        locationPermissionHelper.init(
            this,
            onPermissionsResult = { isGranted, status ->
                viewModel.onLocationPermissionResult(isGranted, status)
            },
            onCheckResult = { isGranted, status ->
                viewModel.onLocationPermissionResult(isGranted, status)
            }
        )
        lifecycle.addObserver(locationPermissionHelper)
    }

    override fun onBindViewModel() {
        observeNavigationCommands(viewModel)

        // applyResult sets the button's general state first, then each variant adjusts the text
        // and the visibility of the second button.
        viewModel.cityResult.observeLiveData {
            binding.button.applyResult(it)

            when (it) {
                is Result2.Partial -> binding.buttonAnotherCity.isVisible = true
                is Result2.Success -> {
                    binding.button.text = it.data?.title
                    binding.buttonAnotherCity.isVisible = true
                }
                is Result2.Failure -> {
                    // Only the first failure sends locationPermissionEvent, because the flag is
                    // set right after. For example, the first Failure sends the event and sets the
                    // flag to true, and a second Failure just shows the retry text.
                    if (!viewModel.permissionRequested) {
                        viewModel.locationPermissionEvent.sendNull()
                    }
                    viewModel.permissionRequested = true
                    binding.button.setText(getString(R.string.onboarding_city_dialog_button_retry))
                    binding.buttonAnotherCity.isGone = true
                }
                else -> {
                }
            }
        }

        viewModel.requestPermissionEvent.observeLiveData {
            // The button stays in its loading state while the system permission request is in
            // progress.
            binding.button.setLoading(true)
            locationPermissionHelper.permissionRequester.launch(locationPermissionHelper.permissions)
        }

        viewModel.showSettingsEvent.observeLiveData {
            locationPermissionHelper.openAppSettings()
        }

        viewModel.showCantFindCityDialogEvent.observeLiveData {
            if (!cantFindCityDialog.isShowing) {
                cantFindCityDialog.show()
            }
        }

        // Moves to the next page and then skips, in that order, through the parent's navigation.
        viewModel.finishOnboardingEvent.observeLiveData {
            onboardingPageNavigation.onNextClick()
            onboardingPageNavigation.onSkipClick()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            button.setOnClickListener {
                onSelectCityClick()
            }
            buttonAnotherCity.setOnClickListener {
                // The parent fragment is passed rather than this page, so the city screen is
                // opened from the onboarding container.
                viewModel.onboardingOutDestinations.navigateToCityScreen(
                    requireParentFragment()
                )
            }
        }
    }

    /**
     * The permission request runs only on the first resume of each view, but the city check runs
     * on every resume, so returning to this page refreshes the button.
     */
    override fun onResume() {
        super.onResume()
        if (!permissionRequestedOnce) {
            viewModel.requestLocationPermission()
            permissionRequestedOnce = true
        }
        viewModel.checkIsCitySelected()
    }

    /**
     * When selectedCityResult holds no value, the fragment navigates to the next destination;
     * otherwise the held city is passed to selectCity.
     */
    private fun onSelectCityClick() {
        with(viewModel) {
            val city = selectedCityResult.value?.valueOrNull
            if (city == null) {
                navigate(viewModel.onboardingOutDestinations.getNextDestination())
            } else {
                selectCity(city)
            }
        }
    }

    /**
     * Clearing the flag lets a new view of this fragment request permission again on its first
     * resume.
     */
    override fun onDestroyView() {
        permissionRequestedOnce = false
        super.onDestroyView()
    }

    companion object

}
