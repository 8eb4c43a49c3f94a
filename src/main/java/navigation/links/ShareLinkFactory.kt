package navigation.links

import ru.cynetro.petrovich.R

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import app.numeric.encodeUrlSpecials
import promo.nav.PromoActionFactory
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class ShareLinkFactory(private val context: Context) : PromoActionFactory {
    /**
     * Arguments fill the app_uri_promo_product placeholders by position, so reordering them moves
     * values into other slots of the link.
     */
    override fun productsAction(
        productId: Long,
        quantity: Long,
        sectionId: Long,
        name: String?,
        isAvailable: Boolean
    ) = context.getString(
        R.string.app_uri_promo_product,
        productId,
        quantity,
        isAvailable,
        sectionId.toString(),
        name
    ).toUri().toBrowserCommand()

    /**
     * url is encoded before it goes into the template.
     */
    override fun changeQuantityAction(url: String) = context.getString(
        R.string.app_uri_promo_change_quantity,
        url.encodeUrlSpecials(),
        "".encodeUrlSpecials()
    ).toUri().toBrowserCommand()
}

// Wraps the link into a browser navigation command without action, mime type or extra options.
internal fun Uri.toBrowserCommand() =
    NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(this, null, null), null)
