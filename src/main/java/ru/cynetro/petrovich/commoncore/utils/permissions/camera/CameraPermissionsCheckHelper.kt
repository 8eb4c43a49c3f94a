/*
 * Checks and requests the camera permission for one fragment and maps the answer to a
 * PermissionResultStatus passed to a stored callback. init must set the fragment before the
 * lifecycle's onCreate reaches this observer, since the launcher is registered there from that
 * fragment. Without it the launcher stays null, and a request does nothing unless access is
 * already granted. onDestroy unregisters the launcher and drops the fragment.
 */
package ru.cynetro.petrovich.commoncore.utils.permissions.camera

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.cynetro.petrovich.commoncore.utils.permissions.PermissionResultStatus

class CameraPermissionsCheckHelper : DefaultLifecycleObserver {
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    var fragmentRef: WeakReference<Fragment>? = null

    private val cameraPermission = Manifest.permission.CAMERA

    var onPermissionResultReceived: (result: PermissionResultStatus) -> Unit = { _ -> }

    fun init(fragment: Fragment, onPermissionResultReceived: (result: PermissionResultStatus) -> Unit) {
        fragmentRef = WeakReference(fragment)
        this.onPermissionResultReceived = onPermissionResultReceived
    }

    fun hasCameraPermission(): Boolean {
        // Once the fragment is gone this reports false instead of throwing.
        val fragment = fragmentRef?.get() ?: return false
        return ContextCompat.checkSelfPermission(
            fragment.requireContext(), cameraPermission
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestCameraPermission() {
        // When access is already held, the callback fires at once and no dialog is launched.
        if (hasCameraPermission()) {
            onPermissionResultReceived.invoke(PermissionResultStatus.GRANTED)
            return
        }
        permissionLauncher?.launch(cameraPermission)
    }

    override fun onCreate(owner: LifecycleOwner) {
        permissionLauncher = fragmentRef?.get()?.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            onPermissionResultReceived(
                when {
                    granted -> PermissionResultStatus.GRANTED
                    // A denial where no rationale should be shown, or one that arrives after the
                    // fragment is gone, falls through to DO_NOT_SHOW_MODE.
                    fragmentRef?.get()?.shouldShowRequestPermissionRationale(cameraPermission) == true ->
                        PermissionResultStatus.SHOW_REQUEST_PERMISSION_RATIONALE
                    else -> PermissionResultStatus.DO_NOT_SHOW_MODE
                }
            )
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        permissionLauncher?.unregister()
        permissionLauncher = null
        fragmentRef?.clear()
    }
}
