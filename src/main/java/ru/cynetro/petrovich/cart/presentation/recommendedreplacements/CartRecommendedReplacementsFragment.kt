/*
 * Shows replacement products for a cart item by reusing the base replacements screen with a
 * cart-scoped view model, the CART catalog mode and a cart operations plugin. The product code
 * comes from navigation arguments and is handed to the base class through getProductId. Product
 * card and amount clicks go to the cart view model. A quantity change finds the matching adapter
 * row by guid, rebuilds its cart info and passes it with the new value to the adapter's view to
 * update the price.
 */
package ru.cynetro.petrovich.cart.presentation.recommendedreplacements

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.cart.analogues.CartAnaloguesViewModel
import app.cart.analogues.CartRecommendedReplacementsArgs
import catalog.analogue.ProductAnaloguesViewModel
import ru.cynetro.petrovich.cartcore.extensions.createCartOperationsPlugin
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.catalogcore.presentation.recommendedreplacements.RecommendedReplacementsFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class CartRecommendedReplacementsFragment : RecommendedReplacementsFragment() {

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName
        = FbAmAnalyticScreenName.REPLACEMENTS

    override fun initPlugins() {
        super.initPlugins()
        // The screen name is passed as a lambda, so the plugin gets it each time it calls it
        // instead of a value captured here.
        addPlugin(createCartOperationsPlugin(productsAdapter) { getAnalyticsScreenName() })
    }

    private val navArgs by navArgs<CartRecommendedReplacementsArgs>()
    private val cartViewModel: CartAnaloguesViewModel by appViewModels()
    /**
     * Lazy, so the arguments are read on the first getProductId call, not when the fragment is
     * constructed.
     */
    private val productCode by lazy { navArgs.productCode }
    override fun getViewModel(): ProductAnaloguesViewModel = cartViewModel
    override fun getProductId(): Long = productCode
    override fun getCatalogMode(): CatalogMode = CatalogMode.CART

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        super.onSetupLayout(savedInstanceState)
        productsAdapter.onProductAmountClick = cartViewModel::onProductAmountClick
    }

    override fun onProductCardClicked(productCode: Long) = cartViewModel.navigate(
        cartViewModel.outDestinations.openProduct(productCode)
    )

    /**
     * If no row in currentList has a guid equal to productId, nothing happens. If the adapter's
     * view is null, the info is built but no price is updated.
     */
    override fun onProductQuantityChanged(productId: String, value: Double) {
        productsAdapter
            .currentList
            .firstOrNull { it.guid == productId }?.let { ci ->
                productsAdapter.cartStorage.buildCartItemInfo(
                    ci.guid, ci.incrementStep, null,
                    ci.toRemainInfo(), ci.toAnalyticInfo(),
                    productsAdapter.screenName
                ).let { info ->
                    productsAdapter.view?.updatePrice(info, value)
                }
            }
    }
}
