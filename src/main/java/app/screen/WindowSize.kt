package app.screen

import android.content.Context
import androidx.fragment.app.FragmentActivity

/** The screen size functions of WindowSizeUtils.kt under the name their callers call them by. */
object WindowSizeUtils {
    fun getScreenWidth(context: Context?): Int = context.getScreenWidth()

    fun getScreenHeight(activity: FragmentActivity?): Int = activity.getScreenHeight()
}
