/*
 * Checks the map pin bitmaps from PickupSubdivisionPinImageProvider by their sizes alone. A shop
 * in stock and not in supply gets its own pin, which is taller when selected. A shop whose stock
 * comes by supply gets bitmaps the size of the small and medium not-available drawables. Runs on a
 * plain Application, so only resources and the provider take part.
 */
package ru.cynetro.petrovich.catalog.presentation.product.pickup.map

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionType

/** The map's pins: a shop with the product today shows its count, the others a plain pin (a larger one when chosen). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PickupSubdivisionPinImageProviderTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * One shop with a fixed subdivision; only the remains count and the two stock flags change
     * between calls.
     */
    private fun shop(remains: Int, inStock: Boolean, supply: Boolean) = ProductPickupSubdivision(
        Subdivision("SPB1", SubdivisionType.SHOP, "Shop", emptyList(), "", 15, GeoPoint(60.0, 30.0), "", emptyList(), null,
            null, emptyList(), emptyList(), emptyList(), "", null, null), remains, 0L, "шт", inStock, supply)

    private fun pin(item: ProductPickupSubdivision, selected: Boolean = false): Bitmap =
        PickupSubdivisionPinImageProvider(context, item, selected).getImage()

    private fun Bitmap.size() = width to height

    @Test
    fun aShopWithStockTodayGetsADrawnPinAndAShopWhoseStockIsInSupplyThePlainOne() {
        val today = pin(shop(5, inStock = true, supply = false))
        // The selected drawn pin is compared with the unselected one by height only.
        assertTrue(pin(shop(5, inStock = true, supply = false), selected = true).height > today.height)

        val plain = ContextCompat.getDrawable(context, R.drawable.ic_pickup_pin_small_not_available)!!.toBitmap().size()
        val plainSelected = ContextCompat.getDrawable(context, R.drawable.ic_pickup_pin_medium_not_available)!!.toBitmap().size()
        // Both cases with supply set get the plain pins, whatever inStock is.
        for (item in listOf(shop(5, inStock = false, supply = true), shop(5, inStock = true, supply = true))) {
            assertEquals(plain, pin(item).size())
            // The drawn pin differs in size from the plain one, so checking sizes is enough to
            // tell the two kinds apart.
            assertTrue(plain != today.size())
            assertEquals(plainSelected, pin(item, selected = true).size())
        }
    }
}
