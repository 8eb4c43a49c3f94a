/*
 * Sets the activity window's system UI flags when a SavedStateEvent arrives.
 */
package ui.events

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference

class WindowFlagsHandler(activity: Activity) : EventHandler {

    /**
     * The activity is held weakly, so this handler does not keep it alive.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    override fun handle(event: UiEvent) {
        if (event is UiEvent.SavedStateEvent) {
            activityRef.get()?.window?.apply {
                // Assignment replaces all earlier flags rather than adding to them.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

}
