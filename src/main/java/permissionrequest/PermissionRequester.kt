/*
 * Wraps a multiple-permission request for a fragment as a lifecycle observer. initialize stores
 * the fragment weakly along with the result callback. onCreate registers the launcher with that
 * fragment, launch fires it, and onDestroy drops the launcher and the fragment reference.
 * initialize must run before the observer receives onCreate, or no launcher is created.
 */
package permissionrequest

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class PermissionRequester : DefaultLifecycleObserver {

    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    var fragmentRef: WeakReference<Fragment>? = null
    var onResult: ((permissions: Map<String, Boolean>) -> Unit)? = null

    fun hasAllPermissions(permissions: Array<out String>): Boolean {
        // Returns false when the fragment is gone or has no context.
        val context = fragmentRef?.get()?.context ?: return false
        // If a context exists, an empty array yields true, because all over no items is true.
        return permissions
            .map { permission ->
                (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
            }
            .all { it }
    }


    /** Keeps the fragment whose launcher onCreate registers, and the callback of the results. */
    fun initialize(fragment: Fragment, onResult: (permissions: Map<String, Boolean>) -> Unit) {
        fragmentRef = WeakReference(fragment)
        this.onResult = onResult
    }

    /** Asks the system for the permissions; before onCreate there is no launcher and nothing is asked. */
    fun launch(permissions: Array<String>) {
        permissionLauncher?.launch(permissions)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Registration happens in onCreate because AndroidX requires launchers to be registered
        // before the fragment is started.
        permissionLauncher = fragmentRef?.get()?.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            { result -> onResult?.invoke(result) }
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        permissionLauncher = null
        // The callback in onResult is kept; only the launcher and the fragment reference are
        // released.
        fragmentRef?.clear()
    }

}
