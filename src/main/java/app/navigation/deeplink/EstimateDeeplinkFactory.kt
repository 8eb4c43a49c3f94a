/*
 * Builds a product-card deep link from the shared product-card template. It fills the product id
 * and puts the literal -1 in the category position, which navigateToProductCard in
 * AppDeeplinkCommands fills with a real categoryId. The Uri is wrapped in a NavDeepLinkRequest
 * with no action or MIME type and default navigation options.
 */
package app.navigation.deeplink

import app.cart.analogues.CartAnaloguesOutDestinations
import androidx.navigation.NavDeepLinkRequest
import android.content.Context
import android.net.Uri
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class EstimateDeeplinkFactory(private val context: Context) : CartAnaloguesOutDestinations {

    override fun openProduct(productId: Long): NavigationCommand.DeepLinkCommand {
        val uri = Uri.parse(
            context.getString(
                R.string.common_product_card_deeplink_template,
                productId,
                -1
            )
        )
        return NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), null)
    }

}
