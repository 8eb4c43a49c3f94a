/*
 * Tests two use cases on fixed data, without the app's UI. GetSubdivisionsDataUseCase reads a
 * SubdivisionsRepository, and SubdivisionsFilterUseCase filters shops by TorlaNor filters. The
 * fixed shops carry these filter codes: A has shop and garden, B has shop, and C has none. Each
 * filter's code equals its other text fields, so every expected list can be read off these codes.
 */
package ru.cynetro.petrovich.service.domain

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.MapBounds
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionType
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionsData
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNor
import subdivisions.SubdivisionsFilterUseCase
import subdivisions.SubdivisionsRepository

/** The rules the shops list and its filter rest on: the filters offered, and the shops that applied filters leave. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetSubdivisionsDataUseCaseTest {
    /**
     * Builds a SHOP subdivision with [code] as its first and third arguments and [filters] as its
     * filter list; the remaining arguments are fixed values that no assertion reads.
     */
    private fun shop(code: String, vararg filters: String) = Subdivision(code, SubdivisionType.SHOP, code, filters.toList(), "",
        15, GeoPoint(60.0, 30.0), "", emptyList(), null, null, emptyList(), emptyList(), emptyList(), "", null, null)

    /**
     * Puts [code] in the first three fields, one of which is read back as it.filter; [applied]
     * marks the filter as chosen.
     */
    private fun filter(code: String, applied: Boolean = false) = TorlaNor(code, code, code, "", applied, "")

    private val shops = listOf(shop("A", "shop", "garden"), shop("B", "shop"), shop("C"))

    @Test
    fun onlyTheFiltersThatSomeShopHasAreOffered() {
        val repository = object : SubdivisionsRepository {
            override suspend fun getSubdivisionsData() = SubdivisionsData(GeoPoint(60.0, 30.0),
                MapBounds(GeoPoint(59.0, 29.0), GeoPoint(61.0, 31.0)), 10, emptyList(), emptyList(),
                listOf(filter("shop"), filter("garden"), filter("cutting")), emptyList(), shops)
        }
        // The repository offers cutting, but no shop carries it, so the use case must drop it
        // while shop and garden keep their order.
        val data = runBlocking { GetSubdivisionsDataUseCase(repository).execute(validation3.NoParams) }
        assertEquals(listOf("shop", "garden"), data.filter.map { it.filter })
        assertEquals(shops, data.subdivisions)
    }

    @Test
    fun appliedFiltersKeepTheShopsHavingAnyOfThemAndNoneAppliedKeepsAll() {
        val filterShops = { filters: List<TorlaNor> ->
            runBlocking { SubdivisionsFilterUseCase().execute(SubdivisionsFilterUseCase.Params(filters, shops)) }.map { it.code }
        }
        // Only garden is applied, and only A has it, so only A is kept.
        assertEquals(listOf("A"), filterShops(listOf(filter("shop"), filter("garden", true))))
        // With two filters applied, a shop needs just one of them: A and B both have shop, and C
        // has neither.
        assertEquals(listOf("A", "B"), filterShops(listOf(filter("shop", true), filter("garden", true))))
        assertEquals("a shop without filters is kept only when nothing is applied", listOf("A", "B", "C"), filterShops(listOf(filter("shop"))))
        assertEquals("an applied filter no shop has leaves none", emptyList<String>(), filterShops(listOf(filter("cutting", true))))
    }
}
