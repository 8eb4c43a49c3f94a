/*
 * Feeds GetDeliveryPriceRfUseCase a CheckoutDataSource built as a dynamic proxy that returns the
 * same DeliveryRfPriceData from every method. From five variants the pickup one is dropped, and
 * the repeated ids each keep one entry. For cdek, 2000 is kept over 3000, and for dpd the null
 * date is kept over 5000.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import app.di.factory2.CheckoutDataSource
import checkout.items.DeliveryRfPriceData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.UserType
import java.lang.reflect.Proxy

class GetDeliveryPriceRfUseCaseTest {

    /**
     * The id is passed as the first argument and again near the end. isDelivery and its negation
     * fill two adjacent flags, so each variant is either a door delivery or a pickup.
     */
    private fun variant(id: String, date: Long?, isDelivery: Boolean = true) =
        DeliveryRfVariantsItem(id, "", GeoPoint(0.0, 0.0), isDelivery, !isDelivery, false, 100L, "", date, "", id, "")

    @Test
    fun theVariantsAreTheDoorDeliveriesEachOnceWithItsNearestDate() {
        val answer = listOf(variant("cdek", 3_000), variant("dpd", null), variant("cdek", 2_000), variant("point", 1_000, false), variant("dpd", 5_000))
        // Every call on the proxy returns the same answer, whatever its method or arguments, so
        // the test does not depend on which method the use case calls.
        val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CheckoutDataSource::class.java)) { _, _, _ ->
            DeliveryRfPriceData("", "", answer)
        } as CheckoutDataSource

        val variants = runBlocking {
            // The user type, point and city only travel to the proxy, which ignores them.
            GetDeliveryPriceRfUseCase(source).execute(GetDeliveryPriceRfUseCase.Params(UserType.FIZ, GeoPoint(55.79, 49.12), "Казань"))
        }.deliveryRfVariants

        // a variant without a date counts as the earliest
        assertEquals(listOf("cdek" to 2_000L, "dpd" to null), variants.map { it.variantId to it.deliveryDate })
    }
}
