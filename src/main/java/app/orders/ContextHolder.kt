package app.orders

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.R

/**
 * Holds one Context, fixed at construction.
 */
class ContextHolder(val context: Context) {

    /** The downloaded document's screen, by the link that the documents downloads open. */
    fun openDocument(uri: Uri, fileName: String) =
        NavDeepLinkRequest(context.getString(R.string.deep_link_open_uri_view, uri.toString(), fileName).toUri(), null, null)
}
