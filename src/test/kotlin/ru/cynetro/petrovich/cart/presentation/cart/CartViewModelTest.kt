/*
 * Checks that CartViewModel's screen model lists the products put into the session's cart, with a
 * total that matches their gold prices. The app starts as returning user 2 on BackendStandIn. A
 * component taken from the application supplies the cart repository, which takes two products. The
 * same component's view model factory then creates the view model, and its refresh is polled until
 * the live data holds Result2.Success.
 */
package ru.cynetro.petrovich.cart.presentation.cart

import app.cart.screen.CartScreenItem
import backend.BackendData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.cart.data.models.cart.CartSummaryItem
import ru.cynetro.petrovich.waitFor
import util.result.Result2

/** The cart's view model from the app, its screen model built from the session's cart on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CartViewModelTest {

    @Test
    fun theCartListsItsProductsAndTheirTotal() {
        AppDevice().installPlayServices().useBackendStandIn().returningUser(2).start(AppDevice.launcherIntent())
        val component = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
        val cart = component.cartRepositoryProvider.get()
        // runBlocking returns only after both adds finish, so the view model made afterwards
        // starts from a cart that already holds both products.
        runBlocking {
            cart.addItem("product-101", 2.0)
            cart.addItem("product-104", 1.0)
        }
        component.androidInjector() // the view models are registered with the injectors
        val viewModel = component.viewModelFactoryProvider.get().create(CartViewModel::class.java)

        viewModel.refreshScreenModel(canReloadCart = true)
        assertTrue(waitFor(200) { viewModel.screenModelLiveData.value is Result2.Success })
        val items = (viewModel.screenModelLiveData.value as Result2.Success).data!!.items
        val products = items.filterIsInstance<CartScreenItem.ProductWithDetails>().map { it.product.productGuid }
        assertEquals(setOf("product-101", "product-104"), products.toSet())
        // Exactly one Summary item holding exactly one Total is expected; single() fails when
        // there are none or several.
        val total = items.filterIsInstance<CartScreenItem.Summary>().single().items.filterIsInstance<CartSummaryItem.Total>().single()
        // Product 101 counts twice because its quantity is 2.0: gold prices of 100.0 and 50.0
        // would give 250.0. The 0.001 delta allows for double rounding.
        val expected = BackendData.productByGuid("product-101")!!.gold * 2 + BackendData.productByGuid("product-104")!!.gold
        assertEquals(expected, total.price, 0.001)
    }
}
