/*
 * Wraps ResourcesCompat.getFont with a non-null result.
 */
package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads the app's font resources. */
object FontUtils {
    /**
     * A null font throws NullPointerException here.
     */
    fun getFont(context: Context, fontRes: Int): Typeface = ResourcesCompat.getFont(context, fontRes)!!
}
