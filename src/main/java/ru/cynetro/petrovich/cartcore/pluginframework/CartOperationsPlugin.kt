/*
 * Connects a fragment's cart view model to a host's cart operations. On construction it registers
 * a listener with the provider and takes the operations controller. The listener forwards price,
 * note and option updates to the view model through launchCartOperation, naming either events or
 * operationState as the target. Once the view is created, both streams are observed. Each state is
 * passed to bindPlugin and removeItem, and a failure also shows an error snackbar.
 */
package ru.cynetro.petrovich.cartcore.pluginframework

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.tormelin.CartItemUpdater
import app.tormelin.TormeLinHost
import app.cart.plugin2.CartOperationsProvider
import ui.events.EventHandler
import ui.events.UiEvent
import java.lang.ref.WeakReference
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class CartOperationsPlugin(
    fragment: Fragment,
    viewModelFactory: ViewModelProvider.Factory,
    cartOperationsPluginInit: CartOperationsProvider,
    private val getSnackbarMarginBottom: () -> Int = { 0 },
    private val getPromoId: () -> String? = { null },
    private val getItemListName: () -> String? = { null },
    private val getScreenName: () -> FbAmAnalyticScreenName
) : EventHandler {
    // The fragment is held weakly so the plugin does not keep it alive, and every later use must
    // cope with the reference having been cleared.
    private val fragmentRef = WeakReference(fragment)

    // Resolved once during construction through the fragment's viewModels delegate and the given
    // factory, and every later use goes through this nullable reference.
    val viewModel: CartOperationsViewModel? =
        fragmentRef.get()?.let { it.viewModels<CartOperationsViewModel> { viewModelFactory }.value }

    private val controller: TormeLinHost

    init {
        // The listener is an inner class, so its calls reach this plugin's viewModel, and it is
        // registered before the operations are taken.
        cartOperationsPluginInit.addPlugin(CartEventListener())
        controller = cartOperationsPluginInit.getOperations()

        // Прокидываем мутабельные провайдеры аналитики
        if (viewModel != null) {
            viewModel.getPromoId = getPromoId
            viewModel.getItemListName = getItemListName
            viewModel.getScreenName = getScreenName
        }
    }

    override fun handle(event: UiEvent) {
        if (event is UiEvent.ViewCreatedEvent) {
            val fragment = fragmentRef.get() ?: return
            if (viewModel != null) {
                fragment.observeNavigationCommands(viewModel)
            }
            // The observers are tied to the view lifecycle, so they go away with the view and are
            // added again on the next ViewCreatedEvent.
            viewModel?.events?.observe(
                fragment.viewLifecycleOwner,
                Observer<CartItemState> {
                    // Every state, including Loading and Success, is bound and its item is removed
                    // from the controller, and only Failure gets extra handling.
                    controller.bindPlugin(it)
                    controller.removeItem(it.item)
                    when (it) {
                        is CartItemState.Failure -> {
                            // The margin provider is called when the failure arrives, so the
                            // snackbar uses whatever it returns at that moment.
                            fragment.showParsedErrorSnackbar(
                                it.error,
                                getSnackbarMarginBottom()
                            )
                        }

                        is CartItemState.Loading -> {

                        }

                        is CartItemState.Success -> {

                        }
                    }
                }
            )

            // This observer handles operationState the same way, and option updates report there
            // instead of on events.
            viewModel?.operationState?.observe(
                fragment.viewLifecycleOwner,
                Observer<CartItemState> {
                    controller.bindPlugin(it)
                    controller.removeItem(it.item)
                    when (it) {
                        is CartItemState.Failure -> {
                            fragment.showParsedErrorSnackbar(
                                it.error,
                                getSnackbarMarginBottom()
                            )
                        }

                        is CartItemState.Loading -> {

                        }

                        is CartItemState.Success -> {

                        }
                    }
                }
            )
        } else if (event is UiEvent.FragmentFocusEvent) {
            // Analytics are flushed only on FragmentFocusEvent, and any other event type is
            // ignored.
            viewModel?.flushAnalytics()
        }
    }

    inner class CartEventListener : CartItemUpdater {
        override fun updatePrice(itemCartInfo: ItemCartInfo, price: Double) {
            // A price change calls updateItem and reports on events, the same stream that note
            // changes use.
            viewModel?.run { launchCartOperation(events, itemCartInfo) { updateItem(itemCartInfo, price) } }
        }

        override fun updateNote(itemCartInfo: ItemCartInfo, note: String?) {
            // A note change is sent as addItem with the note, not as updateItem.
            viewModel?.run { launchCartOperation(events, itemCartInfo) { addItem(itemCartInfo, note) } }
        }

        override fun updateOption(itemCartInfo: ItemCartInfo, guid: String, price: Double) {
            // An option change passes guid and price to addKit and reports on operationState.
            viewModel?.run { launchCartOperation(operationState, itemCartInfo) { addKit(guid, price, itemCartInfo) } }
        }

    }
}
