/*
 * Wraps a PermissionRequester to ask for external storage read and write access for a fragment and
 * report one combined answer. observe must run first. It points the requester at the fragment,
 * installs a result handler and adds the requester to the fragment's lifecycle. It also keeps the
 * callback that requestPermissions calls on API 30 and above, where both requestPermissions and
 * hasPermissions return granted without asking.
 */
package ru.cynetro.petrovich.commoncore.utils.permissions

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import permissionrequest.PermissionRequester

class StoragePermissionsCheckHelper(private val permissionCheckHelper: PermissionRequester) :
    DefaultLifecycleObserver {
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private var fragmentRef: WeakReference<Fragment>? = null
    private var resultCallback: ((Boolean) -> Unit)? = null

    fun observe(fragment: Fragment, callback: ((Boolean) -> Unit)?) {
        fragmentRef = WeakReference(fragment)
        permissionCheckHelper.fragmentRef = WeakReference(fragment)
        // Reports true only when no entry is false; an empty map also yields true, because find
        // then returns null.
        permissionCheckHelper.onResult = { permissionsMap: Map<String, Boolean> ->
            callback?.invoke(permissionsMap.values.find { granted -> granted == false } == null)
        }
        fragment.lifecycle.addObserver(permissionCheckHelper)
        resultCallback = callback
    }

    fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= 30) {
            //Начиная с API 30 разрешения не запрашиваются, результат сразу положительный
            resultCallback?.invoke(true)
        } else {
            permissionCheckHelper.permissionLauncher?.launch(permissions)
        }
    }

    fun hasPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= 30) {
            //Начиная с API 30 разрешения считаются выданными
            true
        } else {
            permissionCheckHelper.hasAllPermissions(permissions)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        fragmentRef?.clear()
    }
}
