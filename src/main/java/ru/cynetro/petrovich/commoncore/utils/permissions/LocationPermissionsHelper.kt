/*
 * Checks location permissions and whether device location is switched on, for one fragment, and
 * reports both through callbacks. Call init first: it keeps a weak reference to the fragment,
 * connects PermissionRequester to it and stores the two callbacks. The helper's onCreate reads
 * that reference to register the launcher for the settings screen. Results of a permission request
 * go through handlePermissionsResult and checkLocationSettings to onPermissionsResult, while
 * checkPermissions reports to onCheckResult. When the location source needs user action, the
 * settings screen is opened, and on return the settings are checked again and reported through
 * onPermissionsResult.
 */
package ru.cynetro.petrovich.commoncore.utils.permissions

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.location.LocationSource
import permissionrequest.PermissionRequester
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationPermissionsHelper(
    private val locationProvider: LocationSource,
    val permissionRequester: PermissionRequester,
) : DefaultLifecycleObserver {
    /**
     * Held weakly so the helper does not keep the fragment alive; every public method returns
     * early once it is gone.
     */
    private var fragmentRef: WeakReference<Fragment>? = null
    /**
     * Stays null until onCreate runs with a live fragment; until then, checkLocationSettings
     * cannot open the settings screen because the launch goes through a safe call.
     */
    private var settingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Gets results from a permission request and from the settings screen; onCheckResult gets only
     * the results of checkPermissions.
     */
    private var onPermissionsResult: ((Boolean, LocationAvailabilityStatus) -> Unit)? = null
    private var onCheckResult: ((Boolean, LocationAvailabilityStatus) -> Unit)? = null

    val permissions =
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val fragment = fragmentRef?.get()
        // This launcher is only started from checkLocationSettings, which runs only once
        // permissions are granted, so its callback reports true and reads the current settings
        // again.
        settingsLauncher = fragment?.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            owner.lifecycleScope.launch {
                val isAvailable = checkLocationSettings()
                onPermissionsResult?.invoke(true, isAvailable)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregistering drops the callback that holds the owner, and clearing the reference ends
        // further calls.
        settingsLauncher?.unregister()
        settingsLauncher = null
        fragmentRef?.clear()
        super.onDestroy(owner)
    }

    /**
     * Проверяет наличие разрешений на геолокацию и, если они выданы,
     * проверяет настройки геолокации через checkLocationSettings().
     * Результат сообщается в onCheckResult
     */
    fun checkPermissions() {
        val fragment = fragmentRef?.get() ?: return
        fragment.lifecycleScope.launch {
            // If permissions are missing, the result is DISABLED and the location settings are
            // never queried.
            val isPermissionGranted = permissionRequester.hasAllPermissions(permissions)
            val isLocationEnabled =
                if (isPermissionGranted) checkLocationSettings() else LocationAvailabilityStatus.DISABLED
            onCheckResult?.invoke(isPermissionGranted, isLocationEnabled)
        }
    }

    fun init(
        fragment: Fragment,
        onPermissionsResult: ((isPermissionGranted: Boolean, LocationAvailabilityStatus) -> Unit)?,
        onCheckResult: ((isPermissionGranted: Boolean, LocationAvailabilityStatus) -> Unit)?,
    ) {
        fragmentRef = WeakReference(fragment)
        // The requester's callback is not a suspend function, so the suspending handler runs in a
        // coroutine on the fragment's lifecycleScope.
        permissionRequester.initialize(fragment) { permissionsMap ->
            fragmentRef?.get()?.lifecycleScope?.launch {
                handlePermissionsResult(permissionsMap)
            }
        }
        // Lets PermissionRequester follow the fragment's lifecycle on its own.
        fragment.lifecycle.addObserver(permissionRequester)
        this.onPermissionsResult = onPermissionsResult
        this.onCheckResult = onCheckResult
    }

    /** Opens this app's page in the system settings, where a refused permission can be granted. */
    fun openAppSettings() {
        val fragment = fragmentRef?.get() ?: return
        fragment.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
        )
    }

    private suspend fun handlePermissionsResult(permissionsMap: Map<String, Boolean>) {
        // All entries must be true, so with COARSE=true and FINE=false the caller gets (false,
        // DISABLED).
        val isPermissionsGranted = permissionsMap.all { (_, granted) -> granted }
        if (isPermissionsGranted.not()) {
            onPermissionsResult?.invoke(false, LocationAvailabilityStatus.DISABLED)
        } else {
            // Runs on the main thread because checkLocationSettings may open the settings screen.
            val isLocationEnabled = withContext(Dispatchers.Main) { checkLocationSettings() }
            onPermissionsResult?.invoke(true, isLocationEnabled)
        }
    }

    /**
     * Проверяет включена ли геолокация в настройках.
     * @return [LocationAvailabilityStatus.AVAILABLE], если геолокация включена, или
     * [LocationAvailabilityStatus.DISABLED], если нет; при ошибке бросает исключение
    */
    private suspend fun checkLocationSettings(): LocationAvailabilityStatus =
        suspendCoroutine { continuation ->
            locationProvider.requestLocationUpdates(
                { pendingIntent ->
                    settingsLauncher?.launch(IntentSenderRequest.Builder(pendingIntent.intentSender).build())
                },
                { exception ->
                    continuation.resumeWithException(exception)
                },
                {
                    // The pending-intent branch opens the settings screen without resuming, so
                    // this coroutine stays suspended until the source reports one of these
                    // outcomes or an error.
                    continuation.resume(LocationAvailabilityStatus.AVAILABLE)
                },
                {
                    continuation.resume(LocationAvailabilityStatus.DISABLED)
                },
            )
        }
}
