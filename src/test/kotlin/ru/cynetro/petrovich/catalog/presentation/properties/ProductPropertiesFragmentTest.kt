package ru.cynetro.petrovich.catalog.presentation.properties

import androidx.navigation.findNavController
import catalog.product.ProductToProductProperties
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class ProductPropertiesFragmentTest {

    @Test
    fun theCardsCharacteristicsListTheProductsDescriptionProperties() {
        val device = AppDevice().installPlayServices().useBackendStandIn()
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val component = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
        val product = runBlocking { component.productsRepositoryProvider.get().getProductDetailsFullInfo(101, null) }
            .productDetails

        // The card's characteristics action, as its view model builds it from the loaded product
        val action = ProductToProductProperties(product.properties.toTypedArray())
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.productPropertiesFragment, action.arguments)
        AppDevice.idle()

        val root = main.window.decorView
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(listOf("Characteristics", "Бренд", "Knauf", "Вес, кг", "30.0")) })
    }
}
