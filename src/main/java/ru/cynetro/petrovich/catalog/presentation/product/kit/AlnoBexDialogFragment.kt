/*
 * Shows a product kit in a bottom sheet: its title, a grid of its products, a points total and a
 * footer that opens a quantity dialog. The kit, section code and estimate id come from navigation
 * arguments, and the catalog mode is derived from the estimate id. Product clicks and the footer
 * both navigate through the view model, which `observeViewModel` must hook up first. A quantity
 * result is handed to `AlnoBexResultRunnable` on the main looper, and destroying the view posts a
 * close result to listeners.
 */
package ru.cynetro.petrovich.catalog.presentation.product.kit

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import app.ui.extensions.addSpacing
import app.ui.extensions.disableItemAnimations
import app.format.PriceFormatter
import app.catalog.product.ProductPriceFormatter
import catalog.alnobex.ActionToChangeProductQuantityDialogFragment
import catalog.alnobex.ActionToProductFragment
import catalog.alnobex.AlnoBexDialogFragmentArgs
import catalog.alnobex.AlnoBexResultRunnable
import catalog.alnobex.AlnoBexViewModel
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentAlnoBexBinding
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import by.kirich1409.viewbindingdelegate.dialogViewBinding

class AlnoBexDialogFragment : BaseBottomSheetDialogFragment(R.layout.fragment_product_kit) {

    /**
     * Bound to the dialog's view, so it is only usable while that view exists.
     */
    private val binding by dialogViewBinding(FragmentAlnoBexBinding::bind)

    // Store of this fragment, creation extras of the hosting activity
    val viewModel: AlnoBexViewModel by createViewModelLazy(
        AlnoBexViewModel::class,
        { viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    private val args by navArgs<AlnoBexDialogFragmentArgs>()
    /**
     * These are lazy so the navigation arguments are read on first use, after the fragment has its
     * arguments.
     */
    val alnoBex by lazy { args.alnoBex }
    private val sectionCode by lazy { args.sectionCode }
    private val estimateId by lazy { args.estimateId }
    /**
     * Derived from the estimate id, so the mode stays fixed for the life of the fragment.
     */
    val mode by lazy { CatalogMode.fromCode(estimateId) }
    /**
     * These must be assigned before `initViews` runs, or the first access throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var productGridKitAdapter: ProductGridKitAdapter
    lateinit var priceFormatter: PriceFormatter
    lateinit var productHelper: ProductPriceFormatter

    override fun initArguments() {
    }

    override fun observeViewModel() {
        // Without this observer, `viewModel.navigate` calls from the click handler and the footer
        // would not be acted on.
        observeNavigationCommands(viewModel)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.textView.text = alnoBex.title
        // Set before the list is submitted, so every bound item already has the handler.
        productGridKitAdapter.onProductClick = { product ->
            viewModel.navigate(NavigationCommand.DirectionsCommand(
                ActionToProductFragment(
                    product.code,
                    sectionCode,
                    estimateId,
                )
            )
            )
        }
        binding.recyclerView.apply {
            adapter = productGridKitAdapter
            disableItemAnimations()
            addSpacing(R.dimen.margin_small, 30)
        }
        productGridKitAdapter.submitList(alnoBex.products)
        binding.apply {
            val pricePoints = alnoBex.totals.points
            // A points value of 0 hides the group, while 15 shows it.
            groupPoints.isVisible = pricePoints.value > 0L
            countText.text = countText.context.resources.getString(
                R.string.points,
                PriceFormatter.formatPriceValue(pricePoints)
            )
            // The lambda runs when the footer's action is triggered and opens the quantity dialog
            // with the mode this fragment resolved.
            footerView.setup(mode, productHelper) {
                // Constant values are passed by position, except the label, which comes from the
                // view model's resources.
                val changeQuantityData = ChangeProductQuantityData(
                    viewModel.resourcesRepository.getString(R.string.label_quantity),
                    null,
                    1.0,
                    true,
                    1_000_000.0,
                    mode
                )
                viewModel.navigate(
                    NavigationCommand.DirectionsCommand(
                        ActionToChangeProductQuantityDialogFragment(
                            null,
                            changeQuantityData
                        )
                    )
                )
            }
            footerView.bind(alnoBex)
        }
        // The key has to match the one the quantity dialog sets its result under, or this listener
        // never fires.
        setFragmentResultListener("change_product_quantity_request_key") { _, bundle ->
            // Handle the changed quantity on the main thread
            Handler(Looper.getMainLooper()).post(AlnoBexResultRunnable(bundle, this@AlnoBexDialogFragment))
        }
    }

    override fun onDestroyView() {
        // Posted before `super` on every view destruction, so listeners are told with an empty
        // bundle each time the view goes away.
        setFragmentResult("product_kit_close_request_key", bundleOf())
        super.onDestroyView()
    }

}
