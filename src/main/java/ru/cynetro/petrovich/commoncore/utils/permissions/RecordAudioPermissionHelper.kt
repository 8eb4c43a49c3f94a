/*
 * Checks and requests the RECORD_AUDIO permission for one fragment and reports the outcome through
 * onResultReceivedCallback. The caller sets fragmentRef and the callback, and the helper must
 * observe the fragment's lifecycle so onCreate registers the request launcher.
 * checkOrRequestPermission then either reports GRANTED at once or starts the system request, and
 * its answer arrives later through the launcher callback.
 */
package ru.cynetro.petrovich.commoncore.utils.permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class RecordAudioPermissionHelper : DefaultLifecycleObserver {
    var fragmentRef: WeakReference<Fragment>? = null
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Does nothing by default, so results that come before a callback is set are lost.
     */
    var onResultReceivedCallback: (permissionResultStatus: PermissionResultStatus) -> Unit = {}

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        permissionLauncher = fragmentRef?.get()?.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                onResultReceivedCallback(PermissionResultStatus.GRANTED)
            } else {
                // Every refusal maps to DO_NOT_SHOW_MODE; this callback does not tell a first
                // refusal from a permanent one.
                onResultReceivedCallback(PermissionResultStatus.DO_NOT_SHOW_MODE)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        permissionLauncher?.unregister()
        permissionLauncher = null
        fragmentRef?.clear()
        super.onDestroy(owner)
    }

    fun checkOrRequestPermission() {
        // With no live fragment, context is null and the when falls through to the request branch.
        val context = fragmentRef?.get()?.requireContext()
        val needToRequest = when {
            context != null && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED -> {
                onResultReceivedCallback(PermissionResultStatus.GRANTED)
                false
            }
            else -> true
        }
        // The launch is skipped while permissionLauncher is null, before onCreate or after
        // onDestroy.
        if (needToRequest) permissionLauncher?.launch(Manifest.permission.RECORD_AUDIO)
    }
}
