/*
 * Shows a product's description and extended description, taken from the navigation arguments, as
 * a list. The arguments are passed to the view model. The fragment observes the view model's items
 * and pushes them into the list adapter. The toolbar's back button goes through the view model's
 * navigation.
 */
package ru.cynetro.petrovich.catalog.presentation.description

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.navArgs
import app.product.description.ProductDescriptionFragmentArgs
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentProductDescriptionBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitVerticalInsetsWithPadding
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands

class ProductDescriptionFragment : BaseFragment(R.layout.fragment_product_description) {
    private val binding by viewBinding(FragmentProductDescriptionBinding::bind)

    // Stored in this fragment, created with the hosting activity's default extras
    private val viewModel by createViewModelLazy(
        ProductDescriptionViewModel::class,
        { viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    private val args by navArgs<ProductDescriptionFragmentArgs>()
    private val description by lazy { args.description }
    private val extendedDescription by lazy { args.extDescription }
    /**
     * This is lateinit, so it must be assigned before initViews or the items observer reads it;
     * otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: ProductDescriptionAdapter

    override fun injectDependencies() {
        // The first access here reads both descriptions from the navigation arguments. It also
        // creates the view model, which needs the fragment attached to a ComponentActivity, or the
        // cast fails.
        viewModel.loadItems(description, extendedDescription)
    }

    override fun bindViewModel() {
        viewModel.run {
            observeNavigationCommands(this)
            observeLiveData(items) { items ->
                listAdapter.setItems(items)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.run {
            root.fitVerticalInsetsWithPadding()
            toolbar.setNavigationOnClickListener {
                viewModel.navigateBack()
            }
            recyclerView.adapter = listAdapter
        }
    }
}
