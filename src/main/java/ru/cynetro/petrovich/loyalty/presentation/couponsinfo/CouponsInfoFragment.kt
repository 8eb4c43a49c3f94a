/*
 * Shows the coupons info layout with no data of its own: the root is padded for the top inset, the
 * toolbar's navigation icon pops the back stack, and navigation commands from an EmptyViewModel
 * are observed.
 */
package ru.cynetro.petrovich.loyalty.presentation.couponsinfo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import emptyviewmodel.EmptyViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.databinding.FragmentCouponsInfoBinding

class CouponsInfoFragment : BaseFragment(R.layout.fragment_coupons_info) {
  // Store is the fragment's own, creation extras come from the host activity
  private val viewModel by createViewModelLazy(
    EmptyViewModel::class,
    { viewModelStore },
    { (activity as ComponentActivity).defaultViewModelCreationExtras },
    { viewModelFactory }
  )
  /**
   * Bound to the fragment's view, so it is read only from view-setup callbacks such as initViews.
   */
  private val binding by viewBinding(FragmentCouponsInfoBinding::bind)

  override fun injectDependencies() = Unit

  override fun bindViewModel() {
    observeNavigationCommands(viewModel)
  }

  override fun initViews(savedInstanceState: Bundle?) {
    binding.root.fitTopInsetsWithPadding()
    // Back navigation goes through the nav controller rather than the activity, so only the top
    // destination is removed.
    binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
  }
}
