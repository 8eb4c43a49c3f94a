/*
 * Builds a cart operations plugin for a fragment from the fragment itself, its view-model factory
 * and a bridge around the item listener. Suppliers for host height, promo id, item list name and
 * screen name are passed in as well.
 */
package ru.cynetro.petrovich.cartcore.extensions

import app.tormelin.CartItemListener
import app.cart.plugin.CartOperationsPluginBridge
import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsPlugin
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

fun BaseFragment.createCartOperationsPlugin(
    adapter: CartItemListener,
    getPromoId: () -> String? = { null },
    getItemListName: () -> String? = { null },
    getScreenName: () -> FbAmAnalyticScreenName
): CartOperationsPlugin {
    return CartOperationsPlugin(
        this,
        viewModelFactory,
        CartOperationsPluginBridge(adapter),
        {
            getHostHeight()
        },
        getPromoId,
        getItemListName,
        getScreenName
    )
}
