/*
 * Checks how UrlParser maps a URL to a UrlType and how DeepLinkResolver, built on the same parser,
 * turns some of those types into other ones. The parser's parseUrlType is an extension declared
 * inside UrlParser, so it is reached through parser.run.
 */
package app.deeplink

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.deeplinksandpush.model.UrlType

/** Job 91: a link's URL becomes the UrlType that routing opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkResolverTest {
    private val site = "https://shop.example"
    private val parser = UrlParser()
    private val resolver = DeepLinkResolver(parser)

    private fun parse(url: String?) = parser.run { url.parseUrlType() }

    @Test
    fun `a product link resolves to the product`() {
        // In /catalog/12/34 the last segment is the product id; the section 12 is dropped.
        assertEquals(UrlType.Product(34), resolver.resolve("$site/catalog/12/34"))
    }

    @Test
    fun `catalog links give the favourites, a category, a product, and a category with its sort`() {
        assertEquals(UrlType.Favorite, parse("$site/catalog/favorite/"))
        // A bare category carries null sort fields.
        assertEquals(UrlType.Category(12, null, null), parse("$site/catalog/12"))
        assertEquals(UrlType.Product(55), parse("$site/product/55/"))
        // The sort query parameter becomes sortKey.
        val sorted = parse("$site/catalog/12/?sort=price_asc") as UrlType.Category
        assertEquals(12, sorted.sectionId)
        assertEquals("price_asc", sorted.sortKey)
    }

    @Test
    fun `an empty link or an id that is no number opens the dashboard`() {
        assertEquals(UrlType.Dashboard, parse(null))
        assertEquals(UrlType.Dashboard, parse(""))
        // A non-numeric id and the bare site root both fall back to the dashboard, just like null
        // and empty links.
        assertEquals(UrlType.Dashboard, parse("$site/catalog/abc"))
        assertEquals(UrlType.Dashboard, parse("$site/"))
        assertEquals(UrlType.Dashboard, resolver.resolve(null))
    }

    @Test
    fun `cabinet, order and promo links keep their segments`() {
        assertEquals(UrlType.Estimates, parse("$site/cabinet/estimates"))
        // An estimate is found under the profile path, while the list of estimates is under
        // cabinet.
        assertEquals(UrlType.Estimate(7), parse("$site/profile/estimate/7"))
        assertEquals(UrlType.Order("ab", "cd"), parse("$site/order/ab/cd"))
        // An order takes one or two segments; a missing second one is null.
        assertEquals(UrlType.Order("ab", null), parse("$site/order/ab"))
        assertEquals(UrlType.Promos, parse("$site/promos/"))
        val promo = parse("$site/promos/5/section/7") as UrlType.Promo
        // /promos/5/section/7 gives promo 5 and category 7; without a section, the category is
        // null.
        assertEquals(5 to 7, promo.promoId to promo.categoryCode)
        assertEquals(null, (parse("$site/promos/5") as UrlType.Promo).categoryCode)
        // Links on the separate links host become OneLink.
        assertEquals(UrlType.OneLink, parse("https://links.shop.example/abc"))
    }

    @Test
    fun `login, cart and chat links are not routed in the app and stay plain links`() {
        for (url in listOf("$site/login", "$site/cart", "$site/help?webim_support_chat=1")) {
            // The resolver hands these back as Other with the URL unchanged.
            assertEquals(UrlType.Other(url), resolver.resolve(url))
        }
        // The parser alone still gives Login, so the switch to Other happens in the resolver. A
        // cabinet profile link resolves to Profile.
        assertEquals(UrlType.Login, parse("$site/login"))
        assertEquals(UrlType.Profile, resolver.resolve("$site/cabinet/profile"))
    }
}
