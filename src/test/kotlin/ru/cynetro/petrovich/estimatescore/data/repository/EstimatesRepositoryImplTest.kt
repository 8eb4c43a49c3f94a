/*
 * Drives the estimates repository built by the app's component. It creates an estimate, appends a
 * product to it, and reads it back from the listing with its title, total and product count. It
 * also maps items and stages whose image is an empty JSON object through hand-built mappers, and
 * checks that they come out with no image.
 */
package ru.cynetro.petrovich.estimatescore.data.repository

import api.estimate.ApiEstimateItem
import api.estimate.ApiEstimateStageOrItem
import app.estimate.model.EstimateItemIdWithProductId
import app.estimate.model.ProductIdWithQty
import app.providers.primary.EstimateItemIdWithQtyMapper
import app.providers.primary.EstimateItemMapper
import app.providers.primary.EstimateItemTypeMapper
import app.providers.primary.EstimateStageOrItemMapper
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.catalog.domain.GetTotalEstimatesCountUseCase
import ru.cynetro.petrovich.estimatescore.data.model.CreateEstimateOrigin
import validation3.NoParams

/** The estimates repository as the app builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EstimatesRepositoryImplTest {
    private val repository = AppDevice().useBackendStandIn().let {
        (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
    }.estimatesRepositoryProvider.get()

    @Test
    fun anEstimateGrowsByAppendedProductsAndIsListedInKopecks() = runBlocking {
        // The estimate starts with product-101 at quantity 2.
        val created = repository.createEstimate("Ремонт", listOf(ProductIdWithQty("product-101", 2.0)), CreateEstimateOrigin.CATALOG)

        // addTordeTec appends to the existing estimate by id. Its result lists only the items just
        // appended, not the whole estimate.
        val appended = repository.addTordeTec(created.id, listOf(ProductIdWithQty("product-104", 1.0)))

        assertEquals(listOf(EstimateItemIdWithProductId("product-104", 104)), appended.estimateItems)
        val listed = repository.getListedEstimates(0, 20, null).estimates.single()
        assertEquals("Ремонт", listed.title)
        // The listed total is in kopecks: 154000 is 1540 rubles.
        assertEquals(154000L, listed.totalPrice)
        // The quantities are 2 and 1, yet the count is 2: it counts products, not units.
        assertEquals(2L, listed.countProducts)
        // The count use case wraps the same repository, so it sees the single estimate created
        // above.
        assertEquals(1, GetTotalEstimatesCountUseCase(repository).execute(NoParams))
    }

    @Test
    fun anItemOrStageWithAnEmptyImageMapHasNoImage() {
        // Gson parses "img":{} into an empty image object, not into null.
        val item = Gson().fromJson("""{"title":"Кисть","img":{}}""", ApiEstimateItem::class.java)
        val stage = Gson().fromJson("""{"title":"Стены","img":{}}""", ApiEstimateStageOrItem::class.java)

        // The mappers are built directly, without the component, since these checks need no
        // backend.
        val itemMapper = EstimateItemMapper(EstimateItemTypeMapper(), EstimateItemIdWithQtyMapper())

        assertNull(itemMapper.toEstimateItem(item).img)
        assertNull(EstimateStageOrItemMapper(EstimateItemTypeMapper(), itemMapper, EstimateItemIdWithQtyMapper()).toEstimateStageOrItem(stage).img)
    }
}
