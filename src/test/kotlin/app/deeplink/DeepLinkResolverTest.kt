package app.deeplink

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.deeplinksandpush.model.UrlType

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkResolverTest {
    private val resolver = DeepLinkResolver(UrlParser())

    @Test
    fun siteLinksOpenTheirScreens() {
        assertEquals(UrlType.Product(123), resolver.resolve("https://shop.example/product/123/"))
        assertEquals(UrlType.Category(12, null, null), resolver.resolve("https://shop.example/catalog/12/"))
        assertEquals(UrlType.Estimate(7), resolver.resolve("https://shop.example/cabinet/estimate/7"))
        assertEquals(UrlType.Dashboard, resolver.resolve("https://shop.example/"))
        assertEquals(UrlType.Dashboard, resolver.resolve(null))
    }

    @Test
    fun unsupportedTypesAndBadIdsFallBack() {
        // Cart and login links are parsed, but the start hands them on as plain links.
        assertEquals(UrlType.Other("https://shop.example/cart"), resolver.resolve("https://shop.example/cart"))
        assertEquals(UrlType.Other("https://shop.example/login"), resolver.resolve("https://shop.example/login"))
        assertEquals(UrlType.Dashboard, resolver.resolve("https://shop.example/product/abc/"))
    }
}
