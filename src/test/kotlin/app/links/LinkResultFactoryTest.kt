/*
 * Checks that LinkResultFactory wraps a site path in an app-scheme deep link whose url query
 * parameter carries a full https site URL. Parsing that URL back gives the screen's UrlType.
 */
package app.links

import app.deeplink.UrlParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.deeplinksandpush.model.UrlType

/** Job 92: a module's site link becomes the app's own link, which routing reads back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LinkResultFactoryTest {
    private val links = LinkResultFactory(RuntimeEnvironment.getApplication())

    /**
     * Reads the url query parameter; the command must carry a URI.
     */
    private fun linkedUrl(command: ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand.DeepLinkCommand) =
        command.navDeepLinkRequest.uri!!.getQueryParameter("url")

    @Test
    fun `a site path goes out in the app scheme as a full site url that routes to its screen`() {
        val command = links.buildLink("/product/55")
        assertEquals("petrovich", command.navDeepLinkRequest.uri!!.scheme)
        val url = linkedUrl(command)!!
        assertEquals("https", android.net.Uri.parse(url).scheme)
        // The carried URL routes back to product 55.
        assertEquals(UrlType.Product(55), UrlParser().run { url.parseUrlType() })
    }

    @Test
    fun `the alternative link carries the same url in the second scheme`() {
        val command = links.buildAltLink("/promos/")
        // The alternative link uses the "app" scheme and carries the same url parameter as the
        // main one.
        assertEquals("app", command.navDeepLinkRequest.uri!!.scheme)
        assertEquals(linkedUrl(links.buildLink("/promos/")), linkedUrl(command))
    }
}
