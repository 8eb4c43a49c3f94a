// Stand-in for the chat widget SDK's permission check (vendor SDK, not served): the camera and the
// microphone, asked for under request 1114, which WebViewActivity answers.
package widget.chat.sdk.domain.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionChecker(private val activity: Activity) {
    fun isGranted(): Boolean {
        val missing = PERMISSIONS.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 1114)
        return missing.isEmpty()
    }

    private companion object {
        val PERMISSIONS = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
}
