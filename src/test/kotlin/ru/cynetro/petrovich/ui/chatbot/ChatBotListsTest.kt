/*
 * Unit test of the chat bot's product-list adapter, driven by hand without an activity. Items
 * parsed from JSON are set on the adapter, and each row is created, bound and clicked in turn. A
 * click either reaches the product listener or the send-value callback, and both are recorded in
 * lists for the final checks.
 */
package ru.cynetro.petrovich.ui.chatbot

import android.widget.FrameLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.chatbot.GeneralListItem
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder
import ru.cynetro.petrovich.ui.chatbot.adapters.ProductAdapter
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ChatBotListsTest {

    /** A product list message: a row with an article opens that product, a row without one sends its value back to the bot. */
    @Test
    fun productRowWithAnArticleOpensTheProductAndOneWithoutSendsItsValue() {
        val opened = mutableListOf<Product>()
        val sent = mutableListOf<String>()
        // A dynamic proxy implements the listener interface: it records the Product passed to
        // onProductClick and answers every call with null.
        val products = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductViewHolder.ProductClickListener::class.java)) { _, method, args ->
            if (method.name == "onProductClick") opened += args[0] as Product
            null
        } as ProductViewHolder.ProductClickListener
        // The lambda collects each value the adapter sends back.
        val adapter = ProductAdapter(products) { sent += it }
        val gson = Gson()
        // The first item has an id and no value; the second has a value and no id.
        adapter.setItems(listOf(
            gson.fromJson("""{"id":"104","title":"Гипсокартон"}""", GeneralListItem::class.java),
            gson.fromJson("""{"title":"Ещё товары","value":"гипсокартон"}""", GeneralListItem::class.java)))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Each position is created, bound and clicked directly, so no layout pass is needed.
        for (position in 0 until adapter.itemCount) {
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.itemView.performClick()
        }
        // The item's id "104" arrives as the opened product's code, and only the first row opens a
        // product.
        assertEquals(listOf("104" to "Гипсокартон"), opened.map { it.code to it.title })
        assertEquals(listOf("гипсокартон"), sent)
    }
}
