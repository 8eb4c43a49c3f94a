/*
 * Checks that the filter screen gets back exactly the listing's filter arguments after they pass
 * through a real Parcel. Each case wraps a FilterArgsData in FilterNavAction, flattens the
 * action's arguments with parceled(), and reads them back with
 * CatalogFilterFragmentArgs.fromBundle. A section listing and a promo listing are both covered.
 */
package app.catalog.filter

import android.os.Bundle
import android.os.Parcel
import app.catalog.FilterNavAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.FilterType
import ru.cynetro.petrovich.catalogcore.data.model.FilterValue
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterArgsData
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogFilterArgsTest {
    /**
     * Writes the bundle into a fresh Parcel and builds a new Bundle from it. The rewind to
     * position 0 is needed because writing leaves the cursor at the end, where reading would find
     * nothing. The finally block recycles the parcel even when reading throws.
     */
    private fun parceled(bundle: Bundle): Bundle {
        val parcel = Parcel.obtain()
        try {
            bundle.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Bundle.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun theListingsFiltersReachTheFilterScreenWhole() {
        // In each of the two values, a nullable slot that is null in one is set in the other (URL,
        // extra text, count, colour). Equality after the round trip therefore covers both states
        // of each field.
        val brand = Filter("brand", true, "Brand", FilterType.ENUM, null, listOf(
            FilterValue("knauf", "Knauf", null, null, true, true, "knauf", 3, null),
            FilterValue("bosch", "Bosch", "/bosch", "any", false, false, "bosch", null, 0xFF0000),
        ))
        val price = Filter("price", true, "Price", FilterType.RANGE, "rub", listOf(
            FilterValue("min", "from", null, "10.0", true, false, "10.0", null, null),
        ))
        // A section listing has a code and no promo; a promo has its id and no code
        for (data in listOf(
            FilterArgsData(FilterMode.SECTIONS, 12L, filters = listOf(brand, price)),
            FilterArgsData(FilterMode.PROMOS, null, "knauf", 5L, listOf(brand), "drill"),
        )) {
            val action = FilterNavAction(data, "drill")
            val args = CatalogFilterFragmentArgs.fromBundle(parceled(action.arguments))
            assertEquals(data, args.filterArgsData)
            assertEquals("drill", args.query)
            // Both modes share one action id.
            assertEquals(ru.cynetro.petrovich.catalog.R.id.action_catalogFragment_to_catalog_filterFragment, action.actionId)
        }
    }
}
