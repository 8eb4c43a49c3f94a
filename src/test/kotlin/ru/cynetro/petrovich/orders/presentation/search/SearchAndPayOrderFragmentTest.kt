package ru.cynetro.petrovich.orders.presentation.search

import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.findNavController
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class SearchAndPayOrderFragmentTest {

    @Test
    fun anOrderFoundByItsNumberOpens() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-104" to 2.0)
        val main = shopper.device.start(AppDevice.launcherIntent()) as MainActivity
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse(main.getString(R.string.search_and_pay_order_deeplink)))
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Найти заказ") })

        shopper.device.type("textInputEditTextSearch", number)
        (shopper.device.find("textInputEditTextSearch") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).containsAll(listOf("Заказ № $number", "Создан")) })
    }
}
