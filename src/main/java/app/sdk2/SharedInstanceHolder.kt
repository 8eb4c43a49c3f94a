/*
 * Static entry point returning the shared AppInstance from AppInstance.getInstance().
 */
package app.sdk2

import com.google.android.gms.common.annotation.KeepForSdk

@KeepForSdk
object SharedInstanceHolder {
    @JvmStatic
    fun getDefaultInstance(): AppInstance {
        return AppInstance.getInstance()
    }
}
