/*
 * Typed navigation arguments for the document web view screen, rebuilt from a Bundle by fromBundle
 * and compared by value. fromBundle requires a non-null url and fills in defaults for the three
 * optional keys, so a caller gets either a complete object or an IllegalArgumentException.
 */
package document.webview

import android.os.Bundle
import androidx.navigation.NavArgs

class DocumentWebViewFragmentArgs(
    val url: String,
    val title: String?,
    val navigationIcon: Int,
    val openChromeTab: Boolean,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DocumentWebViewFragmentArgs
        // Every constructor field takes part in equality, matching the fields folded into
        // hashCode, so equal args always hash equally.
        if (this.url != other.url) return false
        if (this.title != other.title) return false
        if (this.navigationIcon != other.navigationIcon) return false
        if (this.openChromeTab != other.openChromeTab) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // A null title adds 0 to the hash.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + navigationIcon
        result = 31 * result + openChromeTab.hashCode()
        return result
    }

    override fun toString():
        String = "DocumentWebViewFragmentArgs(url=$url, title=$title, navigationIcon=$navigationIcon, openChromeTab=$openChromeTab)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentWebViewFragmentArgs {
            // The class loader is set before any read, because Bundle needs one to unmarshal the
            // values it stores.
            bundle.classLoader = DocumentWebViewFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // A present key holding null also yields a null title, so it matches a missing
                // key.
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            // Missing optional keys fall back to fixed defaults: a bundle holding only url gives
            // (url, null, -1, false).
            val __navigationIcon : Int
            if (bundle.containsKey("navigationIcon")) {
                __navigationIcon = bundle.getInt("navigationIcon")
            } else {
                __navigationIcon = -1
            }
            val __openChromeTab : Boolean
            if (bundle.containsKey("openChromeTab")) {
                __openChromeTab = bundle.getBoolean("openChromeTab")
            } else {
                __openChromeTab = false
            }
            return DocumentWebViewFragmentArgs(__url, __title, __navigationIcon, __openChromeTab)
        }
    }
}
