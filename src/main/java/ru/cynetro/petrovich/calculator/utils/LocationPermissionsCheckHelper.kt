/*
 * Ties location permission requests and location-settings checks to a fragment's lifecycle and
 * reports one LocationPermissionResult through the callback given to init. init runs first: it
 * keeps a weak fragment reference and registers the helper as a lifecycle observer, and onCreate
 * then registers the permission and settings launchers. The permission answer flows into
 * onPermissionsResult, which either asks the LocationSource for the settings status or sorts a
 * denial by its rationale state. A settings-resolution dialog reports back through the settings
 * launcher rather than through the suspended coroutine.
 */
package ru.cynetro.petrovich.calculator.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.location.LocationSource
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationAvailabilityStatus

class LocationPermissionsCheckHelper(
    private val locationProvider: LocationSource,
) : DefaultLifecycleObserver {

    /**
     * Both launchers stay null until onCreate registers them, so launching before then does
     * nothing.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var settingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Held weakly so the helper does not keep the fragment alive; each reader returns early or
     * falls back once it is cleared.
     */
    private var fragmentRef: WeakReference<Fragment>? = null

    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * The empty default drops any result that arrives before init has run.
     */
    private var onPermissionResultReceived: (LocationPermissionResult) -> Unit = {}


    fun init(
        fragment: Fragment,
        resultCallback: (LocationPermissionResult) -> Unit
    ) {
        this.fragmentRef = WeakReference(fragment)
        // Adding the observer here is what triggers onCreate, so init has to run while the
        // fragment is still being created, because registerForActivityResult is not allowed once
        // the fragment has started.
        fragment.lifecycle.addObserver(this)
        this.onPermissionResultReceived = resultCallback
    }

    fun requestLocationPermissions() {
        // No-op when called before onCreate or after onDestroy, because the launcher is null then.
        permissionLauncher?.launch(locationPermissions)
    }

    fun checkLocationSettingsStatus() {
        val fragment = fragmentRef?.get() ?: return

        fragment.lifecycleScope.launch {
            // Stays suspended while the system settings dialog is shown
            val res = suspendCoroutine<LocationAvailabilityStatus> { continuation ->
                locationProvider.requestLocationUpdates(
                    onResolutionRequired = { intent ->
                        settingsLauncher?.launch(IntentSenderRequest.Builder(intent).build())
                    },
                    onResolutionRequiredFailure = {
                        continuation.resume(LocationAvailabilityStatus.DISABLED)
                    },
                    locationEnable = {
                        continuation.resume(LocationAvailabilityStatus.AVAILABLE)
                    },
                    locationDisable = {
                        continuation.resume(LocationAvailabilityStatus.DISABLED)
                    },
                )
            }

            // Reached only after one of the three resuming callbacks fires; when only
            // onResolutionRequired fires, the outcome comes from the settingsLauncher callback in
            // onCreate instead.
            onPermissionResultReceived.invoke(
                when (res) {
                    LocationAvailabilityStatus.AVAILABLE -> LocationPermissionResult.LOCATION_SERVICE_AVAILABLE
                    LocationAvailabilityStatus.DISABLED -> LocationPermissionResult.LOCATION_SERVICE_DISABLE
                }
            )
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        permissionLauncher = fragmentRef?.get()
            ?.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                onPermissionsResult(it)
            }

        settingsLauncher = fragmentRef?.get()
            ?.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                onPermissionResultReceived(
                    if (result.resultCode == Activity.RESULT_OK) {
                        LocationPermissionResult.LOCATION_SERVICE_AVAILABLE
                    } else {
                        LocationPermissionResult.LOCATION_SERVICE_DISABLE
                    }
                )
            }
    }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // Example: {coarse=true, fine=false} takes this branch, while an empty map or one with
        // every value true goes to the else branch and checks settings.
        if (
            permissions.isNotEmpty() &&
            permissions.any { it.value.not() }
        ) {

            // Re-reads both grants from the context and goes on to the settings check only if both
            // are granted.
            if (hasLocationPermissions()) {
                checkLocationSettingsStatus()
            } else {
                val fragment = fragmentRef?.get()
                if (fragment == null) {
                    onPermissionResultReceived(LocationPermissionResult.DO_NOT_SHOW_MODE)
                    return
                }

                val isPermissionsShouldShowRequestRationale =
                    locationPermissions.map {
                        fragment.requireActivity().shouldShowRequestPermissionRationale(it)
                    }

                // Example: if the rationale flags are [true, false], not all are true, so the
                // result is DO_NOT_SHOW_MODE.
                val result = when (isPermissionsShouldShowRequestRationale.all { bool -> bool }) {
                    true -> LocationPermissionResult.SHOW_REQUEST_PERMISSION_RATIONALE
                    else -> LocationPermissionResult.DO_NOT_SHOW_MODE
                }
                onPermissionResultReceived(result)
            }
        } else {
            fragmentRef?.get()?.lifecycleScope?.launch {
                checkLocationSettingsStatus()
            }
        }
    }

    fun isLocationServiceEnabled(): Boolean {
        // Without both permissions this reports false, even if location is switched on.
        if (hasLocationPermissions().not()) return false

        val context = fragmentRef?.get()?.context ?: return false

        // LocationManager.isLocationEnabled exists only from API 28, so older versions read the
        // secure LOCATION_MODE setting.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
        } else {
            // A missing setting falls back to 0, which counts as off.
            Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE,
                0
            ) != 0
        }
    }

    fun hasLocationPermissions(): Boolean {
        val context = fragmentRef?.get()?.context ?: return false

        // Both coarse and fine must be granted; either one alone gives false.
        return locationPermissions.all { permission ->
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        permissionLauncher?.unregister()
        permissionLauncher = null
        // Clearing the reference makes later calls to the check methods return false or exit
        // early.
        fragmentRef?.clear()
    }
}
