package ru.cynetro.petrovich.catalog.presentation.product.pickup.list

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import decoration.SpacingItemDecoration
import app.ui.extensions.addDrawableSpacing
import app.ui.extensions.addSpacing
import app.ui.extensions.setDebouncedClickListener
import javax.inject.Inject
import app.pickup.nav.PickupListFragmentArgs
import app.pickup.nav.ScrollToTopRunnable
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentProductPickupListBinding
import ru.cynetro.petrovich.catalog.presentation.product.pickup.ProductPickupSharedViewModel
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationPermissionsHelper
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitVerticalInsetsWithPadding

class ProductPickupListFragment : BaseFragment(R.layout.fragment_product_pickup_list) {
    private val binding by viewBinding(FragmentProductPickupListBinding::bind)

    /**
     * Scoped to pickup_nav_graph, so every destination in that graph shares this instance and its
     * loaded subdivisions.
     */
    private val sharedViewModel: ProductPickupSharedViewModel by navigationScopedViewModels(
        R.id.pickup_nav_graph
    )

    @Inject
    lateinit var listAdapter: ProductPickupListAdapter

    @Inject
    lateinit var locationPermissionHelper: LocationPermissionsHelper

    private val navArgs: PickupListFragmentArgs by navArgs()

    override fun injectDependencies() {
        sharedViewModel.loadPickupSubdivisions(navArgs.productRemains, navArgs.unitTitle)
    }

    override fun initPlugins() {
        super.initPlugins()
        // Both callbacks report to the same handler; isFinalResult tells the view model whether
        // more prompts may follow.
        locationPermissionHelper.register(
            this,
            { isFinalResult, status -> sharedViewModel.onLocationPermissionResult(isFinalResult, status) },
            { isFinalResult, status -> sharedViewModel.onLocationPermissionResult(isFinalResult, status) }
        )
        lifecycle.addObserver(locationPermissionHelper)
    }

    override fun onBindViewModel() = with(sharedViewModel) {
        observeNavigationCommands(this)
        observeLiveData(pickupSubdivisions) {
            binding.stateFlipper.setStateFromResult(it)
        }

        observeLiveData(subdivisions) {
            // The runnable runs after the diff is committed, so scrolling to the top sees the new
            // items.
            listAdapter.submitList(it.subdivisions, ScrollToTopRunnable(this@ProductPickupListFragment))
        }

        observeLiveData(checkLocationAvailabilityCommand) {
            locationPermissionHelper.checkLocationAvailability()
        }

        observeLiveData(shouldRequestLocationPermission) {
            locationPermissionHelper.permissionRequester.requestPermission(locationPermissionHelper.permissions)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag lives in the graph-scoped view model, so permission is requested on the first
        // resume only, not after every return to this screen.
        if (!sharedViewModel.isMapCentered) {
            sharedViewModel.requestLocationPermission()
            sharedViewModel.isMapCentered = true
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.root.fitVerticalInsetsWithPadding()
        binding.toolbar.apply {
            setNavigationOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }
            menu.findItem(R.id.ic_map).setDebouncedClickListener {
                sharedViewModel.onMapClicked(navArgs.productRemains)
            }
        }
        // Retry repeats the initial load with the same navigation arguments.
        binding.stateFlipper.setRetryMethod {
            sharedViewModel.loadPickupSubdivisions(navArgs.productRemains, navArgs.unitTitle)
        }
        listAdapter.apply {
            onPhoneClickedCallback = sharedViewModel::onPhoneClicked
            // Scroll position is restored only once the list has items, so a restore before data
            // arrives does not reset it to the top.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        binding.recyclerView.apply {
            adapter = listAdapter
            addDrawableSpacing()
            addItemDecoration(SpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.divider)))
            addSpacing(R.dimen.spacing_margin)
        }
    }
}
