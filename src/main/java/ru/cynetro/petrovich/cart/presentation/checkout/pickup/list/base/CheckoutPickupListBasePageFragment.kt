/*
 * Base page of a pickup list in checkout that shows items of type T and keeps the parent list view
 * model's selection in step with this page. Emissions of listViewModel.items toggle the list or
 * the empty view and copy listViewModel.selectedItem into parentViewModel.selectedItems under
 * pickupType. Clicking a variant updates both view models in the same way. Subclasses supply
 * listViewModel, pickupType and showOverviewItem, and must assign subdivisionAdapter before
 * initViews runs, since it is lateinit.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.base

import android.os.Bundle
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import checkout.params.PickupSelection
import checkout.pickup.CheckoutPickupListViewModel
import app.ui.extensions.addDrawableSpacing
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.FragmentCheckoutPickupListPageBinding
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.CheckoutPickupViewModel
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.PickupType
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.CheckoutPickupListFragment
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.content.CheckoutPickupSubdivisionAdapter
import pickup.LocatedItem
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.navigationScopedViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.base.parentFragmentViewModels
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.onEditorAction
import checkout.pickup.PickupSearchWatcher
import app.numeric.orFalse

/**
 * Базовый класс фрагмента списка самовывоза.
 *
 * @param T тип элементов списка.
 * */
abstract class CheckoutPickupListBasePageFragment<T : LocatedItem> :
    BaseFragment(R.layout.fragment_checkout_pickup_list_page) {

    abstract val listViewModel: CheckoutPickupListBasePageViewModel<T>
    abstract val pickupType: PickupType

    /**
     * Выданы ли разрешения, которые проверяет родительский CheckoutPickupListFragment
     * */
    val isPickupListChecked: Boolean
        get() {
            // If the parent is not a CheckoutPickupListFragment, or it has no
            // permissionsCheckHelper, the chain yields null and orFalse turns that into false.
            val pickupListFragment =
                parentFragment as? CheckoutPickupListFragment?
            return pickupListFragment?.permissionsCheckHelper?.hasLocationPermissions().orFalse()
        }


    abstract fun showOverviewItem(overviewItem: PickupSelection)

    final override fun hasVisibleParent(): Boolean = false

    final override fun injectDependencies() {
        // When paymentInfo is null, showOverviewItem is not called.
        overviewViewModel.paymentInfo?.let { showOverviewItem(it) }
    }

    protected val binding: FragmentCheckoutPickupListPageBinding by viewBinding(FragmentCheckoutPickupListPageBinding::bind)

    /**
     * Адаптер, который используется для отображения списка элементов.
     * */
    lateinit var subdivisionAdapter: CheckoutPickupSubdivisionAdapter


    protected val pickupViewModel: CheckoutPickupViewModel by navigationScopedViewModels(R.id.checkoutPickupListFragment)

    protected val parentViewModel: CheckoutPickupListViewModel by parentFragmentViewModels()

    /**
     * Scoped to the nav_checkout graph, unlike pickupViewModel, which is scoped to the
     * checkoutPickupListFragment destination.
     */
    private val overviewViewModel: CheckoutOverviewViewModel by navigationScopedViewModels(R.id.nav_checkout)

    override fun onBindViewModel() {
        observeLiveData(listViewModel.items) {
            binding.apply {
                val isListEmpty = it.isEmpty()
                recyclerView.isVisible = !isListEmpty
                emptyView.isVisible = isListEmpty

                parentViewModel.run {
                    val selectedItem = listViewModel.selectedItem
                    // The selection is stored under this page's type every time, but it is
                    // published to selectedItemLiveData only when this page's type is the selected
                    // one.
                    selectedItems[pickupType] = selectedItem
                    if (selectedType == pickupType) {
                        selectedItemLiveData.value = selectedItem
                    }
                }


                subdivisionAdapter.submitList(it) {
                    // The callback can run after the view is destroyed; the null check skips
                    // scrolling to the top in that case.
                    if (view != null) recyclerView.scrollToPosition(0)
                }
            }
        }
    }

    final override fun onDestroyView() {
        // subdivisionAdapter is a fragment field that outlives the view, so it is detached before
        // the view goes away.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            // With no item animator, resubmitted lists are redrawn without change animations.
            itemAnimator = null
            subdivisionAdapter.apply {
                onMissingProductsClick = parentViewModel::openMissingProductsDialog
                // A click enables search, stores the choice and reapplies the filter. It then
                // mirrors the choice into the parent with the same selectedType check used in
                // onBindViewModel.
                onVariantClick = { subdivision ->
                    listViewModel.isSearchEnabled = true
                    listViewModel.selectedItem = subdivision
                    listViewModel.applyFilter()
                    parentViewModel.run {
                        selectedItems[pickupType] = subdivision
                        if (selectedType == pickupType)
                            selectedItemLiveData.value = subdivision
                    }
                }
                onCallClick = parentViewModel::openCall
                // Items can be selected only when the checkout region is RF.
                isSelectable = overviewViewModel.isRfRegion()
            }
            adapter = subdivisionAdapter
            addDrawableSpacing()
        }

        binding.textInputEditTextSearch.apply {
            addTextChangedListener(PickupSearchWatcher(this@CheckoutPickupListBasePageFragment))

            // When the keyboard action fires, the search field loses focus and the keyboard is
            // hidden.
            onEditorAction {
                clearFocus()
                this@CheckoutPickupListBasePageFragment.hideKeyboard()
            }
        }
    }
}
