/*
 * Reads a fragment's status bar preference once and, on ViewCreatedEvent, applies it to the
 * activity's decor view. It does so through a static helper that covers both the legacy visibility
 * flags and the Android R insets controller.
 */
package app.systembar

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ui.events.EventHandler
import ui.events.UiEvent

class SystemBarsController(activity: FragmentActivity, fragment: Fragment) : EventHandler {

    companion object {
        fun applyLightStatusBar(rootView: View?, lightStatusBar: Boolean) {
            rootView?.let {
                val currentSdk = Build.VERSION.SDK_INT
                if (lightStatusBar) {
                    // True clears the bit in the 0x2000 mask; false sets the light status bar
                    // flag.
                    rootView.systemUiVisibility =
                        rootView.systemUiVisibility and (0x2000).inv()
                } else {
                    rootView.systemUiVisibility =
                        rootView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                if (currentSdk >= Build.VERSION_CODES.R) {
                    val windowInsetsController =
                        rootView.windowInsetsController
                    windowInsetsController?.let {
                        // The mask argument limits the change to the light status bar bit; the
                        // first argument is 0 for true and that bit for false.
                        windowInsetsController.setSystemBarsAppearance(
                            if (lightStatusBar) 0
                            else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    }
                }
            }
        }
    }

    /**
     * Weak, so the controller does not keep a destroyed activity alive; if it is collected,
     * nothing is applied.
     */
    val activityRef = WeakReference(activity as Activity)
    /**
     * A fragment that is not a BaseFragment defaults to false, so the value is never null.
     */
    private val lightStatusBar: Boolean? = (fragment as? BaseFragment)?.isLightStatusBar() ?: false

    override fun handle(event: UiEvent) {
        when (event) {
            is UiEvent.ViewCreatedEvent -> {
                lightStatusBar?.let {
                    applyLightStatusBar(activityRef.get()?.window?.decorView, it)
                }
            }
            else -> Unit
        }
    }
}
