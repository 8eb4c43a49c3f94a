/*
 * Asks the app's promos repository directly, under runBlocking, for promo 1's products page, promo
 * 2's gift groups, one gift's own page and a section of promo 2, and checks the codes that come
 * back.
 */
package ru.cynetro.petrovich.promos.data.repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.promos.data.model.PromoType

/** A promo's page as the promo and gift screens get it: its type, products, sections and gift groups. */
@RunWith(RobolectricTestRunner::class)
class PromosRepositoryImplTest {
    /**
     * useBackendStandIn runs before the component is created. Its own result is dropped by let,
     * and only the new component's promosRepositoryProvider supplies the repository.
     */
    private val repository = AppDevice().useBackendStandIn().let {
        (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
    }.promosRepositoryProvider.get()

    @Test
    fun productsPromoComesWithItsProductsAndTheirSections() = runBlocking {
        val data = repository.getPromo(1, null, 0, 40, null, null)

        assertEquals(PromoType.PRODUCTS, data.type)
        assertEquals("Скидки на сухие смеси", data.promo.title)
        // The codes are sorted, so only the set of codes is checked, not their order.
        assertEquals(listOf(101L, 102L, 103L), data.products.map { it.code }.sorted())
        assertEquals(listOf(1001L), data.categories.map { it.code })
        assertEquals(emptyList<Any>(), data.productsByGift)
    }

    @Test
    fun giftPromoComesAsGiftGroupsEachWithTheProductsThatBringTheGift() = runBlocking {
        val data = repository.getPromo(2, null, 0, 40, null, null)

        assertEquals(PromoType.GIFTS, data.type)
        val group = data.productsByGift.single()
        assertEquals(201L, group.giftProduct.code)
        assertEquals(null, group.giftProduct.gift)
        // Two products come in the group, though its total is 3.
        assertEquals(listOf(203L, 204L), group.products.map { it.code }.sorted())

        val byGift = repository.getPromoWithProductsByGift(2, 201, 0, 40)
        // The group shows its first products; the gift's own page, all of them
        assertEquals(3, group.total)
        assertEquals(listOf(202L, 203L, 204L), byGift.productsByGift.single().products.map { it.code }.sorted())
    }

    @Test
    fun aSectionOfThePromoHoldsOnlyThatSectionsProducts() = runBlocking {
        // Section 2002 holds 203 and 204 but not 202, which the gift's page of the same promo
        // lists.
        val data = repository.getPromoWithProductsByCategory(2, 2002, 0, 40, null, null)

        assertEquals(2002L, data.selectedCategory.code)
        assertEquals(listOf(203L, 204L), data.products.map { it.code }.sorted())
    }
}
