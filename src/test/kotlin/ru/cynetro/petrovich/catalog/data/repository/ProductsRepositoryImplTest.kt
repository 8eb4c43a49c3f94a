/*
 * Runs the products repository inside a Robolectric app whose AppDevice is set up with
 * useBackendStandIn before the dependency component is created, and takes the repository from that
 * component. One test reads a product card's mapped details. The other passes the same repository,
 * with the component's widget-ratings updater, to the analogue use case and checks the order of
 * the analogues and their review states.
 */
package ru.cynetro.petrovich.catalog.data.repository

import app.catalog.domain.ProductsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.catalogcore.data.model.ReviewState
import ru.cynetro.petrovich.domain.catalog.GetProductsAnalogueUseCaseImpl

@RunWith(RobolectricTestRunner::class)
class ProductsRepositoryImplTest {
    /**
     * The AppDevice call runs first and let ignores its result, so the component is built only
     * after the device is configured.
     */
    private val component = AppDevice().useBackendStandIn().let {
        (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
    }
    private val repository = component.productsRepositoryProvider.get()

    @Test
    fun productCardDetailsComeMappedFromTheProductEndpoint() = runBlocking {
        // With null as the second argument, the result is expected to carry no group.
        val info = repository.getProductDetailsFullInfo(101, null)

        assertEquals(101L, info.productDetails.code)
        assertEquals("Штукатурка гипсовая Knauf Ротбанд 30 кг", info.productDetails.title)
        assertEquals(listOf("Бренд", "Вес"), info.productDetails.properties.map { it.title })
        assertEquals(null, info.group)
    }

    @Test
    fun analoguesAreTheSectionsOtherProductsWithTheirWidgetRatings() = runBlocking {
        // Product 102's analogues come from the repository, and the widget use case fills their
        // ratings. Product 101 gets 3 reviews at 4.0, and 103, which has no rating, reads Empty.
        val analogues = GetProductsAnalogueUseCaseImpl(repository, component.updateProductsByWidgetsProductsUseCase())
            .fetchProducts(ProductsRepository.ProductParams(102))

        assertEquals(listOf(101L, 103L), analogues.map { it.code })
        assertEquals(ReviewState.Review(3, 4.0f), analogues[0].reviewState)
        assertEquals(ReviewState.Empty, analogues[1].reviewState)
    }
}
