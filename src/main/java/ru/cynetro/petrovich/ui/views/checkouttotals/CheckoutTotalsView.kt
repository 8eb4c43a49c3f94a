/*
 * Builds the order-sum block of the checkout screen: a vertical layout whose inflated RecyclerView
 * shows rows held by a CheckoutTotalsAdapter. Callers fill it through clearTotals, setCartPrice,
 * addTotal and setSelectedServices, each of which hands titles and prices straight to the adapter.
 * Rows added with addItem appear in call order, and clearTotals is the only shown way to drop
 * them, so a caller rebuilding the block clears it first.
 */
package ru.cynetro.petrovich.ui.views.checkouttotals

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.checkout.SelectedService
import app.ui.extensions.getColor
import ru.cynetro.petrovich.util.MarginItemDecoration

/**
 * Блок информации о сумме заказа на экране Оформления Заказа
 *
 */
class CheckoutTotalsView : LinearLayoutCompat {

    private val adapter = CheckoutTotalsAdapter()

    private var selectedServices: LinkedHashSet<SelectedService> = linkedSetOf()



    /**
     * The only constructor takes attributes, which is the form used when the view is inflated from
     * XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        orientation = VERTICAL
        setBackgroundColor(context.getColor(R.color.greyish_brown))
        inflate(context, R.layout.view_checkout_totals, this)
        findViewById<RecyclerView>(R.id.totalsRecyclerView).apply {
            adapter = this@CheckoutTotalsView.adapter
            // The list sits inside the screen's own scrolling, so it does not scroll by itself.
            isNestedScrollingEnabled = false
            addItemDecoration(
                MarginItemDecoration(
                    top = R.dimen.margin_2,
                    bottom = R.dimen.margin_2,
                    includeEdge = false
                )
            )
        }
    }

    fun clearTotals() {
        adapter.clearItems()
    }

    fun addTotal(title: String, price: Float?) {
        adapter.addItem(title, price)
    }

    /**
     * The title always comes from resources; only the price varies, and null is passed through to
     * the adapter.
     */
    fun setCartPrice(price: Float?) {
        val title = context.getString(R.string.checkout_totals_cart_price_title)
        adapter.setCartItem(title, price)
    }

    fun setPersonalDataVisibility(isVisible: Boolean) {
        findViewById<AppCompatTextView>(R.id.textViewPersonalData).isVisible = isVisible
    }

    fun setSelectedServices(selectedServices: LinkedHashSet<SelectedService>) {
        // При выбранном подъёме разгрузка отдельно не показывается
        val ids = selectedServices.map { it.checkoutService.id }
        // Example: lifting, unloading and assembly selected gives lifting and assembly; without
        // lifting, every service is kept in set order.
        val selectedServicesCorrected: List<SelectedService>
        if (ids.contains("hasServiceLifting")) {
            selectedServicesCorrected = selectedServices.filter { it.checkoutService.id != "hasServiceUnloading" }
        } else {
            selectedServicesCorrected = selectedServices.toList()
        }

        // Services with a price of zero or more get one row each with that price; a null or
        // negative price means the service is unpriced.
        val servicesWithPrice = selectedServicesCorrected.filter {
            it.price?.let { price ->
                price >= 0
            } ?: false
        }
        servicesWithPrice.forEach { service ->
            adapter.addItem(service.checkoutService.title, service.price)
        }
        val servicesWithoutPrice = selectedServicesCorrected.filter {
            it.price?.let { price ->
                price < 0
            } ?: true
        }

        // Unpriced services are never listed with a price. One gets its own title. Several
        // collapse into a single counted row, e.g. 3 unpriced and 2 priced give one "other
        // services" row formatted with 3, and 3 unpriced alone give the general services title.
        when (servicesWithoutPrice.size) {
            0 -> {
                /* None */
            }
            1 -> {
                adapter.addItem(servicesWithoutPrice[0].checkoutService.title, null)
            }
            else -> {
                val title = if (servicesWithPrice.isEmpty()) {
                    context.getString(R.string.checkout_totals_services_title, servicesWithoutPrice.size)
                } else {
                    context.getString(R.string.checkout_totals_other_services_title, servicesWithoutPrice.size)
                }
                adapter.addItem(title, null)
            }
        }
    }
}
