/*
 * Shows a product's properties as a list. The properties arrive through the navigation arguments,
 * and a filtered copy is written into the view model's mutable value. The fragment observes the
 * view model's properties and hands each new list to the injected adapter. The toolbar's
 * navigation button pops the back stack, and the root view is padded for vertical insets.
 */
package ru.cynetro.petrovich.catalog.presentation.properties

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.productproperties.ProductPropertiesFragmentArgs
import app.productproperties.ProductPropertiesViewModel
import javax.inject.Inject
import product.properties.ProductPropertiesAdapter
import product.properties.SpacingItemDecoration
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.databinding.FragmentProductPropertiesBinding
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitVerticalInsetsWithPadding

class ProductPropertiesFragment : BaseFragment(R.layout.fragment_product_properties) {

    @Inject
    lateinit var listAdapter: ProductPropertiesAdapter
    private val binding by viewBinding(FragmentProductPropertiesBinding::bind)
    private val viewModel by appViewModels<ProductPropertiesViewModel>()
    private val args by navArgs<ProductPropertiesFragmentArgs>()
    /**
     * The arguments are read only on first use, not when the fragment is constructed.
     */
    private val properties by lazy {
        args.properties
    }

    /**
     * Overwrites any value the view model already held. If the argument list is empty, or no entry
     * has the description flag, an empty list is set.
     */
    override fun injectDependencies() {
        // Only the properties flagged for the description are listed
        viewModel.mutableProperties.value = properties.filter { it.isDescription }.toList()
    }

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)
        // Each new list replaces the adapter's items, so listAdapter must be injected before this
        // observer first fires.
        observeLiveData(viewModel.properties) { properties ->
            listAdapter.setItems(properties)
        }
    }

    override fun initViews(bundle: Bundle?) {
        binding.root.fitVerticalInsetsWithPadding()
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        with(binding) {
            recyclerView.adapter = listAdapter
            // The spacing decoration is built from the RecyclerView's own context.
            recyclerView.addItemDecoration(SpacingItemDecoration(recyclerView.context))
        }
    }
}
