/*
 * Loads one refresh page of promo 5 through PromoProductsPagingSource over a PromosApi built with
 * java.lang.reflect.Proxy. The proxy records each requested id and fails promo 5 with an HTTP 404
 * whose body the test chooses. A body naming analogPromoInThisCity 7 should make the source ask
 * for promo 7, return a Page and deliver that promo once through its callback. A body without it
 * should end in an Error after the single request.
 */
package ru.cynetro.petrovich.promos.presentation.promo

import androidx.paging.PagingSource
import app.network.error.ErrorMessageLoader
import app.product.mapping.ShortCategoryMapper
import app.promos.PromosApi
import app.widget.url.WidgetUrlsKt
import app.widgets.remote.WidgetsApi
import common.mapper.ColorParser
import common.mapper.PromoMapper
import common.mapper.PromoMobileDataMapper
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import review.ReviewMapper
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.domain.GetWidgetsProductsUseCase
import ru.cynetro.petrovich.catalogcore.domain.UpdateProductsByWidgetsProductsUseCase
import ru.cynetro.petrovich.promos.data.model.PromoData
import ru.cynetro.petrovich.promos.data.model.PromoType
import widgets.WidgetsRepository

/** A promo that doesn't run in the user's city: the server names the city's analog promo, which is loaded instead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromoProductsPagingSourceTest {
    /**
     * Holds promo ids in the order getPromo was called; delivered collects what the source's
     * callback receives.
     */
    private val requested = mutableListOf<Long>()
    private val delivered = mutableListOf<PromoData>()

    /**
     * Any method but getPromo fails the check with IllegalStateException.
     */
    private fun promosApi(errorBody: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PromosApi::class.java)) { _, method, args ->
        check(method.name == "getPromo")
        val promoId = args[0] as Long
        requested += promoId
        // Only id 5 fails; every other id gets empty PromoData of type PRODUCTS.
        if (promoId == 5L) throw HttpException(Response.error<Any>(404, errorBody.toResponseBody("application/json".toMediaType())))
        PromoData(PromoType.PRODUCTS, PromoMapper(PromoMobileDataMapper(ColorParser())).toPromo(null), emptyList(), emptyList(), 0,
            emptyList(), emptyList(), emptyList(), ShortCategoryMapper().toShortCategory(null), emptyList())
    } as PromosApi

    private fun load(errorBody: String): PagingSource.LoadResult<Int, Product> {
        ErrorMessageLoader(RuntimeEnvironment.getApplication()).load()
        // Every call on this WidgetsApi throws.
        val widgets = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WidgetsApi::class.java)) { _, _, _ -> error("no widgets") } as WidgetsApi
        // The source is given promo id 5, the id the proxy fails with 404.
        val source = PromoProductsPagingSource(promosApi(errorBody), 5, null, null, null,
            UpdateProductsByWidgetsProductsUseCase(GetWidgetsProductsUseCase(WidgetsRepository(widgets, ReviewMapper()), WidgetUrlsKt()))) { delivered += it }
        // A Refresh with no key, 40 as the load size and placeholders off.
        return runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 40, false)) }
    }

    @Test
    fun `the city's analog promo is loaded in place of the one that doesn't run here`() {
        val result = load("""{"state":{"code":404,"title":"Акция не проводится в вашем городе"},"data":{"analogPromoInThisCity":7}}""")

        assertTrue(result is PagingSource.LoadResult.Page)
        // The failed 5 comes first, then the analog 7, and nothing else.
        assertEquals(listOf(5L, 7L), requested)
        assertEquals(1, delivered.size)
    }

    @Test
    fun `without an analog promo the error is the page's error`() {
        val result = load("""{"state":{"code":404,"title":"Акция не найдена"}}""")

        assertTrue(result is PagingSource.LoadResult.Error)
        // No second request is made when the body names no analog.
        assertEquals(listOf(5L), requested)
        assertTrue(delivered.isEmpty())
    }
}
