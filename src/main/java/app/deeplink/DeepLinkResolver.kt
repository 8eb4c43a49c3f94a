/*
 * Turns a raw deep-link string into a UrlType by letting UrlParser classify it and then narrowing
 * the result against a private list of supported type names. A null input yields
 * UrlType.Dashboard. The companion also exposes allTypeNames, a second name list that includes
 * Login, Cart and Chat.
 */
package app.deeplink

import ru.cynetro.petrovich.deeplinksandpush.model.UrlType

class DeepLinkResolver(
    val parseUrlManager: UrlParser,
) {
    /**
     * Parsing runs before the null check, and parseUrlType itself returns Dashboard for null or
     * empty input. Membership is tested by class simple name, so a Login, Cart or Chat result
     * becomes Other(rawUrl); for example, a string containing "/cart" resolves to Other carrying
     * that string rather than to Cart.
     */
    fun resolve(rawUrl: String?): UrlType {
        val link = parseUrlManager.run { rawUrl.parseUrlType() }

        if (rawUrl == null) {
            return UrlType.Dashboard
        }
        return if (supportedTypeNames.contains(link::class.java.simpleName)) link else UrlType.Other(rawUrl)
    }

    companion object{

        /**
         * Типы ссылок, которые не заменяются на [UrlType.Other].
         */
        private val supportedTypeNames = listOf(
            UrlType.Product::class.java.simpleName,
            UrlType.Category::class.java.simpleName,
            UrlType.Estimate::class.java.simpleName,
            UrlType.Estimates::class.java.simpleName,
            UrlType.Order::class.java.simpleName,
            UrlType.Favorite::class.java.simpleName,
            UrlType.Profile::class.java.simpleName,
            UrlType.Dashboard::class.java.simpleName,
            UrlType.OneLink::class.java.simpleName,
            UrlType.Promos::class.java.simpleName,
            UrlType.Promo::class.java.simpleName,
            UrlType.Other::class.java.simpleName,
        )

        /**
         * Список поддерживаемых нами типов.
         */
        val allTypeNames = listOf(
            UrlType.Product::class.java.simpleName,
            UrlType.Category::class.java.simpleName,
            UrlType.Estimate::class.java.simpleName,
            UrlType.Estimates::class.java.simpleName,
            UrlType.Order::class.java.simpleName,
            UrlType.Favorite::class.java.simpleName,
            UrlType.Login::class.java.simpleName,
            UrlType.Profile::class.java.simpleName,
            UrlType.Dashboard::class.java.simpleName,
            UrlType.Cart::class.java.simpleName,
            UrlType.Chat::class.java.simpleName,
            UrlType.Promos::class.java.simpleName,
            UrlType.Promo::class.java.simpleName,
            UrlType.Other::class.java.simpleName,
        )
    }
}
