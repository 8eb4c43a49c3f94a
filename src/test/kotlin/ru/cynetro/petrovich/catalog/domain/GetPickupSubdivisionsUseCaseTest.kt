/*
 * Builds ProductRemains by hand, runs GetPickupSubdivisionsUseCase over a fixed set of three
 * shops, then runs SortPickupSubdivisionsUseCase over rows taken from its output. The helpers fill
 * every constructor with fixed values except what the tests vary: shop code and latitude, held
 * amounts, in-stock ways and supplies. The first test checks how stock and supply rows for one
 * shop merge, and the second checks the sort order and the distance it writes.
 */
package ru.cynetro.petrovich.catalog.domain

import api2.SubdivisionsRemoteSource
import catalog.usecase.SortPickupSubdivisionsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixSubdivision
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixToStock
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixWay
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixWayType
import ru.cynetro.petrovich.catalogcore.data.model.ProductDeliveryInfo
import ru.cynetro.petrovich.catalogcore.data.model.ProductIcon
import ru.cynetro.petrovich.catalogcore.data.model.ProductRemains
import ru.cynetro.petrovich.catalogcore.data.model.ProductRemainsWarehouse
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.MapBounds
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionType
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionsData
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility

/** The rules the pickup list rests on: a product's remains joined to the shops, then sorted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetPickupSubdivisionsUseCaseTest {
    /**
     * Longitude is fixed at 30.0, so the distance between shops and the user depends on latitude
     * alone.
     */
    private fun shop(code: String, lat: Double) = Subdivision(code, SubdivisionType.SHOP, "Shop $code", emptyList(), "",
        15, GeoPoint(lat, 30.0), "", emptyList(), null, null, emptyList(), emptyList(), emptyList(), "", null, null)

    /**
     * Offers shops A at latitude 60.0, B at 59.0 and C at 60.1, and no other code.
     */
    private val shops = object : SubdivisionsRemoteSource {
        override suspend fun getSubdivisions() = SubdivisionsData(GeoPoint(60.0, 30.0),
            MapBounds(GeoPoint(59.0, 29.0), GeoPoint(61.0, 31.0)), 10, emptyList(), emptyList(), emptyList(), emptyList(),
            listOf(shop("A", 60.0), shop("B", 59.0), shop("C", 60.1)))
    }

    /**
     * Only the code and the amount vary; the other arguments are the same for every holding.
     */
    private fun held(code: String, amount: Double) = BelleNixSubdivision(code, false, amount, code, true)

    /**
     * Ways give the in-stock side, and supplies go into BelleNixToStock as the supply side.
     * Everything else is fixed, with accessibility NOW and icon AVAILABLE.
     */
    private fun remains(ways: List<BelleNixWay>, supplies: List<ProductRemainsWarehouse>) = ProductRemains(null,
        ProductAccessibility.NOW, "", ProductIcon.AVAILABLE, false, ways, BelleNixToStock("", supplies), null,
        ProductDeliveryInfo("", emptyList()), false)

    private fun load(remains: ProductRemains) =
        runBlocking { GetPickupSubdivisionsUseCase(shops).execute(GetPickupSubdivisionsUseCase.Params(remains, "шт")) }

    @Test
    fun aShopInStockAndInASupplyIsOneRowWithTheSupplysDateAndUnknownShopsAreDropped() {
        // A is held in stock (4.0) and in the supply (10.0) and gives one row with amount 10, not
        // 14, dated 9 from the supply. B, in stock only, takes date 5 from the way. Amounts round
        // to the nearest whole number: 2.5 gives 3 and 1.4 gives 1. Z matches no shop and is
        // dropped.
        val data = load(remains(
            listOf(BelleNixWay(BelleNixWayType.IN_STOCK, "", 0.0, null, null, 5L, true, listOf(held("A", 4.0), held("B", 2.5), held("Z", 1.0)))),
            listOf(ProductRemainsWarehouse(null, 0L, 9L, 0.0, true, listOf(held("A", 10.0), held("C", 1.4))))))

        // Keying the rows by code checks them without relying on the order the use case returns.
        val rows = data.subdivisions.associateBy { it.subdivision.code }
        assertEquals(setOf("A", "B", "C"), rows.keys)
        with(rows.getValue("A")) { assertEquals(listOf(10, 9L, true, true), listOf(remainsAmount, supplyDate, isInStock, isSupplyToStock)) }
        with(rows.getValue("B")) { assertEquals(listOf(3, 5L, true, false), listOf(remainsAmount, supplyDate, isInStock, isSupplyToStock)) }
        with(rows.getValue("C")) { assertEquals(listOf(1, 9L, false, true), listOf(remainsAmount, supplyDate, isInStock, isSupplyToStock)) }
    }

    @Test
    fun theListPutsShopsInStockFirstThenMostStockThenTheNearest() {
        // All three shops are in stock, with A at 2, B at 7 and C at 2.
        val data = load(remains(
            listOf(BelleNixWay(BelleNixWayType.IN_STOCK, "", 0.0, null, null, 5L, true, listOf(held("A", 2.0), held("B", 7.0), held("C", 2.0)))),
            emptyList()))
        // D is A's row moved to a new shop at A's latitude, marked not in stock and given 50.
        val withSupplyOnly = data.subdivisions + data.subdivisions.first { it.subdivision.code == "A" }
            .copy(subdivision = shop("D", 60.0), isInStock = false, remainsAmount = 50)

        val sorted = runBlocking {
            // The user stands at latitude 60.1, exactly where C is.
            SortPickupSubdivisionsUseCase().execute(SortPickupSubdivisionsUseCase.Params(withSupplyOnly, GeoPoint(60.1, 30.0)))
        }

        // B leads with 7, and A and C tie at 2, so the nearer C goes first. D comes last despite
        // holding 50, because it is not in stock.
        assertEquals(listOf("B", "C", "A", "D"), sorted.map { it.subdivision.code })
        // About 11 km between A and the user; C is where the user is.
        assertEquals(listOf(0, 11), sorted.filter { it.subdivision.code in setOf("C", "A") }.map { it.subdivision.distanceFromUserLocation })
    }
}
