/*
 * Connects CartOperationsPlugin to the scanner fragment: addPlugin stores the plugin's listener on
 * the fragment, and getOperations returns the fragment's cartResultListener to receive cart
 * results.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.cart

import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsPlugin

import app.cart.plugin2.CartOperationsProvider

import app.tormelin.TormeLinHost

class CartOperationsBinder(private val fragment: AddProductToCartByScanBarcodeFragment) : CartOperationsProvider {

    override fun addPlugin(onCartOperationsClickListener: CartOperationsPlugin.CartEventListener) {
        fragment.onCartOperationsClickListener = onCartOperationsClickListener
    }

    override fun getOperations(): TormeLinHost {
        return fragment.cartResultListener
    }
}
