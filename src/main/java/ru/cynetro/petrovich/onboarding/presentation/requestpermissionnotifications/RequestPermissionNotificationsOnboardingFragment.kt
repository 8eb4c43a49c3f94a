/*
 * Shows the notification-permission onboarding page and turns its two buttons into a permission
 * decision. The activate button asks the system on API 33 and above, or consults permissionHelper
 * below that; a grant enables all channels and push, while a denial disables them and replays the
 * cancel button. Both outcomes go through finishOnboarding, which marks the page passed and may
 * open the dashboard, and then log an on or off analytics event. The view model lives in this
 * fragment's own store but is built with the host activity's creation extras.
 */
package ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import by.kirich1409.viewbindingdelegate.viewBinding
import notifications.RequestPermissionNotificationsOnboardingViewModel
import app.format.FragmentBackHandler
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitVerticalInsetsWithPadding
import ru.cynetro.petrovich.onboarding.R
import ru.cynetro.petrovich.onboarding.databinding.FragmentRequestPermissionNotificationsOnboardingBinding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.notifications.FbAmNotificationOffEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.notifications.FbAmNotificationOnEvent
import splash.DebugButtonAvailability
import app.numeric.booleanOrDefault

class RequestPermissionNotificationsOnboardingFragment : BaseFragment(R.layout.fragment_request_permission_notifications_onboarding) {

    /**
     * The delegate binds lazily from the fragment's view, so it can be used only between view
     * creation and destruction, as in initViews.
     */
    private val binding by viewBinding(FragmentRequestPermissionNotificationsOnboardingBinding::bind)

    // Store of this fragment, creation extras of the host activity, factory of BaseFragment
    private val viewModel: RequestPermissionNotificationsOnboardingViewModel by createViewModelLazy(
        RequestPermissionNotificationsOnboardingViewModel::class,
        { viewModelStore },
        { (requireActivity() as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName =
        FbAmAnalyticScreenName.ONBOARDING_NOTIFICATION

    /**
     * This is lateinit and is not set anywhere here. It must be assigned before the activate
     * button or a permission result uses it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionHelper: FragmentBackHandler

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED; the system's answer arrives in onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onPermissionResult
    )

    override fun injectDependencies() {}

    override fun bindViewModel() {
        viewModel.observeNavigationCommands()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitVerticalInsetsWithPadding()
        binding.button.setOnClickListener {
            onActivateClick()
        }
        binding.secondButton.setOnClickListener {
            onCancelClick()
        }
    }

    private fun onCancelClick() {
        finishOnboarding()
        trackNotificationToggle(false)
    }

    private fun onActivateClick() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices have no
        // system prompt to launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // Onboarding completes when the helper reports the permission; otherwise the
            // notification settings are opened.
            if (permissionHelper.hasNotificationsPermission()) {
                onPermissionResult(true)
            } else {
                permissionHelper.openNotificationSettings(permissionHelper.packageRegistrar)
            }
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            permissionHelper.enableAllNotifications(AppNotificationChannel.values())
            permissionHelper.enablePushNotifications()
            finishOnboarding()
            trackNotificationToggle(true)
        } else {
            permissionHelper.disableAllNotifications(AppNotificationChannel.values())
            permissionHelper.disablePushNotifications()
            // Clicking the cancel button programmatically runs onCancelClick, so a denial finishes
            // onboarding and logs the off event exactly like a manual cancel.
            binding.secondButton.performClick()
        }
    }

    private fun finishOnboarding() {
        viewModel.setOnboardingPassed()
        // The dashboard is opened unless the host activity reports the debug button as enabled
        val debugButtonAvailability = activity as? DebugButtonAvailability
        // If the activity isn't DebugButtonAvailability, the check yields null, which defaults to
        // false and negates to true, so the dashboard opens; only a reported true suppresses it.
        if (debugButtonAvailability?.isDebugButtonEnabled().booleanOrDefault(false).not()) {
            viewModel.openDashboard()
        }
    }

    private fun trackNotificationToggle(enabled: Boolean) {
        val event: BaseFireBaseAndAppMetricaEvent = if (enabled) {
            FbAmNotificationOnEvent(FbAmAnalyticScreenName.ONBOARDING_NOTIFICATION)
        } else {
            FbAmNotificationOffEvent(FbAmAnalyticScreenName.ONBOARDING_NOTIFICATION)
        }
        analyticsManager.trackEvent(event)
    }
}
