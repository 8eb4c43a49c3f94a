package message

import android.os.Bundle
import androidx.navigation.NavArgs

/** LinksWebViewFragment's argument: the page it shows (links_web_view_graph, its deep link's url). */
data class LinksWebViewArgs(val url: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LinksWebViewArgs =
            LinksWebViewArgs(requireNotNull(bundle.getString("url")) { "Required argument \"url\" is missing" })
    }
}
