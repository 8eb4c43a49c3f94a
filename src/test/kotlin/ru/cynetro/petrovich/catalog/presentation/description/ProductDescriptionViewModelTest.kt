/*
 * Checks how ProductDescriptionViewModel.loadItems flattens a description and extra items into the
 * rows of items. The description's text comes first as one simple row, unless it is blank. Then
 * come the description's own items followed by the array's items. Each becomes a header with its
 * name and value, followed by one bullet row per entry in its list.
 */
package ru.cynetro.petrovich.catalog.presentation.description

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.catalog.presentation.description.ProductDescriptionAdapter.DescriptionItem.DescriptionBulletItem
import ru.cynetro.petrovich.catalog.presentation.description.ProductDescriptionAdapter.DescriptionItem.DescriptionHeaderItem
import ru.cynetro.petrovich.catalog.presentation.description.ProductDescriptionAdapter.DescriptionItem.DescriptionSimpleItem
import ru.cynetro.petrovich.catalogcore.data.model.ProductDescription
import ru.cynetro.petrovich.catalogcore.data.model.ProductDescriptionItem

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductDescriptionViewModelTest {

    @Test
    fun textComesFirstThenEachItemAsAHeaderWithItsValuesAsBullets() {
        val viewModel = ProductDescriptionViewModel()
        // The description's item comes before the array's item. An empty value still yields a
        // header, and an empty list yields no bullets.
        viewModel.loadItems(
            ProductDescription("Gypsum plaster for walls.", listOf(ProductDescriptionItem("Use", "indoors", emptyList()))),
            arrayOf(ProductDescriptionItem("Suits", "", listOf("brick", "concrete")))
        )

        assertEquals(
            listOf(
                DescriptionSimpleItem("Gypsum plaster for walls."),
                DescriptionHeaderItem("Use", "indoors"),
                DescriptionHeaderItem("Suits", ""),
                DescriptionBulletItem("brick"),
                DescriptionBulletItem("concrete"),
            ),
            viewModel.items.value
        )
    }

    @Test
    fun aBlankTextAddsNoTextRow() {
        val viewModel = ProductDescriptionViewModel()
        // A text of one space counts as blank, so the only row left is the array's header.
        viewModel.loadItems(ProductDescription(" ", emptyList()), arrayOf(ProductDescriptionItem("Use", "indoors", emptyList())))

        assertEquals(listOf(DescriptionHeaderItem("Use", "indoors")), viewModel.items.value)
    }
}
