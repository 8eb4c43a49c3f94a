/*
 * Drives the filter use cases from the app's component against the backend set up by
 * useBackendStandIn. A section's unfiltered filters and total come first. Those same filters are
 * then sent back with one brand value checked, and the smaller total and the filtering properties
 * are checked. Finally a reset is checked to uncheck everything. The other tests cover counting
 * inside a promo and the error when search mode has no query.
 */
package ru.cynetro.petrovich.domain.filter

import app.catalog.domain.FilterFlowSource
import app.catalog.domain.FilterProductsSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterMode

/** The filter screens' data from the shop: a list's filters, the count they leave, and their reset. */
@RunWith(RobolectricTestRunner::class)
class GetFilterDataUseCaseImplTest {
    private val component = AppDevice().useBackendStandIn().let {
        (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
    }
    private val filterData = component.filterDataProvider.get()

    /**
     * Fills FilterParams positionally. Only the mode, section code, promo id and query vary; the
     * other slots are fixed at null and true.
     */
    private fun params(mode: FilterMode, code: Long?, promoId: Long? = null, query: String? = null) =
        FilterProductsSource.FilterParams(mode, null, code, promoId, null, null, true, query)

    @Test
    fun aChosenValueCountsOnlyTheProductsItLeavesAndAResetChoosesNone() = runBlocking {
        val section = filterData.execute(params(FilterMode.SECTIONS, 1001))
        assertEquals(3, section.total)

        val brand = section.filters.single { it.key == "brand" }
        // Copies the brand filter with only the "knauf" value checked and every other value
        // unchecked.
        val knauf = brand.copy(values = brand.values.map { it.copy(checked = it.value == "knauf") })
        // The request carries both the full filter list and the one filter changed.
        val chosen = filterData.execute(params(FilterMode.SECTIONS, 1001).copy(allFilters = section.filters, changedFilter = knauf))
        // Of the section's 3 products, 2 remain with brand knauf.
        assertEquals(2, chosen.total)
        assertEquals(mapOf("brand" to "knauf"), chosen.filteringParams.filteringProperties)

        // The reset runs through a separate use case with its own parameter type.
        val reset = component.resetFiltersProvider.get()
            .execute(FilterFlowSource.SearchParams(FilterMode.SECTIONS, null, 1001, null, null))
        assertEquals(3, reset.total)
        assertTrue(reset.filters.flatMap { it.values }.none { it.checked })
    }

    @Test
    fun aPromosSectionIsCountedWithinThePromo() = runBlocking {
        // With promoId 1 and no section, the whole promo counts 3 products, and its section 1002
        // counts none.
        assertEquals(3, filterData.execute(params(FilterMode.PROMOS, null, promoId = 1)).total)
        assertEquals(0, filterData.execute(params(FilterMode.PROMOS, 1002, promoId = 1)).total)
    }

    @Test
    fun aModeWithoutItsKeyIsRefused() {
        // runCatching keeps the exception so its exact message can be compared.
        val error = runCatching { runBlocking { filterData.execute(params(FilterMode.SEARCH, null)) } }.exceptionOrNull()
        assertEquals("GetFilterDataUseCaseImpl query can't be null when mode is search", error?.message)
    }
}
