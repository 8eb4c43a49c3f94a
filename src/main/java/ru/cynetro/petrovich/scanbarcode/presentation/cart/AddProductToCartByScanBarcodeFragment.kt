/*
 * Turns a barcode lookup into a cart change on the scanner screen. For a found regular product,
 * smallCartStorage builds cart item info, which is handed to the listener that
 * CartOperationsBinder installs. The listener either adds the item or raises its quantity by one
 * step. Other products, misses and lookup states drive loadableResultDialog, the view model and
 * navigation instead. The cart plugin reports back through CartResultListener, which closes the
 * dialog and then passes the saved item on or re-enables scanning.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.cart

import android.os.Bundle

import javax.inject.Inject

import app.scanbarcode.FindProductByBarcodeViewModel

import app.cart.CartStorage

import app.tormelin.CartItemUpdater
import app.tormelin.TormeLinHost

import app.numeric.doubleOrZero

import app.scan.result.LookupResult

import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.cartcore.pluginframework.CartItemState
import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsPlugin
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.ProductCheckoutType
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.scanbarcode.presentation.cart.dialog.ProductInCartDialog
import ru.cynetro.petrovich.scanbarcode.presentation.find.base.BaseFindProductByScanBarcodeFragment
import ru.cynetro.petrovich.scanbarcode.presentation.find.base.BaseFindProductByScanBarcodeViewModel
import ru.cynetro.petrovich.scanbarcode.presentation.notfound.ProductNotFoundDialog
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

import util.result.Result2

class AddProductToCartByScanBarcodeFragment : BaseFindProductByScanBarcodeFragment() {

    /**
     * Exposes cartViewModel under the base-class type, so both names refer to the same view model
     * instance.
     */
    override val viewModel: BaseFindProductByScanBarcodeViewModel
        get() = cartViewModel

    val cartViewModel: FindProductByBarcodeViewModel by appViewModels()

    /**
     * Assigned only by CartOperationsBinder.addPlugin, and handleProductResult reads it, so a
     * product handled before the binder has run throws UninitializedPropertyAccessException.
     */
    lateinit var onCartOperationsClickListener: CartItemUpdater

    @Inject
    lateinit var smallCartStorage: CartStorage

    /**
     * Partial shows loadableResultDialog and Failure dismisses it. Success leaves it as it is,
     * because the found-product paths and CartResultListener.bindPlugin dismiss it later.
     */
    override fun dispatchProductResult(result: Result2<LookupResult<Product>>) {
        when (result) {
            is Result2.Failure -> {
                loadableResultDialog.dismiss()
            }
            is Result2.Partial<*> -> loadableResultDialog.show()
            is Result2.Success<LookupResult<Product>> -> {
            }
        }
    }

    override fun handleProductResult(result: LookupResult<Product>) {
        when (result) {
            is LookupResult.Found -> {
                val product = result.value
                if (product.checkoutType == ProductCheckoutType.REGULAR) {
                    // The built info carries the quantity and incrementStep read below, which
                    // decide between adding the item and bumping its quantity.
                    val info = smallCartStorage.buildCartItemInfo(
                        productGuid = product.guid,
                        incrementStep = product.incrementStep,
                        info = null,
                        remains = product.toRemainInfo(),
                        analyticInfo = product.toAnalyticInfo(),
                        screenName = FbAmAnalyticScreenName.SCANNER
                    )
                    val quantity = info.quantity.doubleOrZero()
                    // Not in the cart yet: add it; otherwise raise the quantity by one step
                    when {
                        quantity == 0.0 -> {
                            onCartOperationsClickListener.updateNote(
                                item = info, note = null
                            )
                        }
                        else -> {
                            // Example: 2.0 already in the cart with an incrementStep of 0.5 gives
                            // 2.5, which is sent through updatePrice.
                            val newQuantity = quantity + info.incrementStep
                            onCartOperationsClickListener.updatePrice(info, newQuantity)
                        }
                    }
                } else {
                    // Non-regular checkout types bypass the cart listener: the dialog closes here
                    // and addProductToCart receives null instead of a saved item.
                    loadableResultDialog.dismiss()
                    cartViewModel.addProductToCart(null)
                }
            }
            LookupResult.NotFound -> {
                loadableResultDialog.dismiss()
                // An unknown barcode closes the dialog and navigates with the command built from
                // the view model's in-destinations.
                with(cartViewModel) {
                    navigate(getInDestinations().getNavigationCommand())
                }
            }
            LookupResult.NotFoundOrderNumber -> {
            }
            LookupResult.NotFoundOrderBarcode -> {
            }
        }
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName {
        return FbAmAnalyticScreenName.SCANNER
    }

    /**
     * Registers the cart plugin with a binder for this fragment. The binder fills
     * onCartOperationsClickListener and returns cartResultListener to the plugin. The lambda
     * supplies the screen name each time it is asked.
     */
    override fun initPlugins() {
        super.initPlugins()
        kotlin.run {
            addPlugin(CartOperationsPlugin(this, viewModelFactory, CartOperationsBinder(this)) {
                getAnalyticsScreenName()
            })
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Closing either dialog resets the scanner and allows new scans, which returns the screen
        // to scanning.
        ProductNotFoundDialog.setResultListener(this) {
            resetScanner()
            isScanEnabled = true
        }

        ProductInCartDialog.setProductInCartDialogResultListener(this) {
            resetScanner()
            isScanEnabled = true
        }
    }

    inner class CartResultListener : TormeLinHost {

        override fun bindPlugin(result: CartItemState) {
            // Failure re-enables scanning without resetting the scanner. Success closes the dialog
            // and passes the saved item to the view model. Loading changes nothing.
            when (result) {
                is CartItemState.Failure -> {
                    loadableResultDialog.dismiss()
                    isScanEnabled = true
                }
                is CartItemState.Loading -> {

                }
                is CartItemState.Success -> {
                    loadableResultDialog.dismiss()
                    cartViewModel.addProductToCart(result.item)
                }
            }
        }

        override fun removeItem(itemCartInfo: ItemCartInfo) {
        }
    }

    /**
     * Created once with the fragment, so getOperations returns the same listener on every call.
     */
    val cartResultListener: CartResultListener = CartResultListener()
}
