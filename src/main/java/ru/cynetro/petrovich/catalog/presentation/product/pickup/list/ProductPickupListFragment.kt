/*
 * Lists the pickup subdivisions for a product through a view model shared across the pickup
 * navigation graph. Loading starts in injectDependencies from the navigation arguments.
 * onBindViewModel sends load state to the state flipper and the loaded subdivisions to the
 * adapter. Permission events from the view model tell the location helper to check or request
 * permissions. The first resume triggers a single location permission request, guarded by the
 * shared isMapCentered flag.
 */
package ru.cynetro.petrovich.catalog.presentation.product.pickup.list

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import cart.viewpager.SpacingItemDecoration
import app.ui.extensions.addDrawableSpacing
import app.ui.extensions.addSpacing
import app.ui.extensions.setDebouncedClickListener
import javax.inject.Inject
import app.pickup.nav.ProductPickupListFragmentArgs
import app.pickup.nav.ScrollToTopRunnable
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.product.pickup.ProductPickupSharedViewModel
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationPermissionsHelper
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.navigationScopedViewModels
import ru.cynetro.petrovich.commonui.extensions.fitVerticalInsetsWithPadding
import ui.binding.StateRecyclerBinding

class ProductPickupListFragment : BaseFragment(R.layout.fragment_product_pickup_list) {
    val binding by viewBinding(StateRecyclerBinding::bind)

    /**
     * Scoped to pickupGraph, so every destination in that graph shares this instance and its
     * loaded subdivisions.
     */
    private val sharedViewModel: ProductPickupSharedViewModel by navigationScopedViewModels(
        R.id.pickupGraph
    )

    @Inject
    lateinit var listAdapter: ProductPickupListAdapter

    @Inject
    lateinit var locationPermissionHelper: LocationPermissionsHelper

    private val navArgs: ProductPickupListFragmentArgs by navArgs()

    override fun injectDependencies() {
        // Loading starts here, before the views are bound, using the product remains and unit
        // title from the navigation arguments; the retry handler repeats this same call.
        sharedViewModel.loadPickupSubdivisions(navArgs.productRemains, navArgs.unitTitle)
    }

    override fun initPlugins() {
        super.initPlugins()
        // Both callbacks forward to the same view model method, which receives whether the result
        // is final and its status.
        locationPermissionHelper.init(
            this,
            { isFinalResult, status -> sharedViewModel.onLocationPermissionResult(isFinalResult, status) },
            { isFinalResult, status -> sharedViewModel.onLocationPermissionResult(isFinalResult, status) }
        )
        // Registering the helper as a lifecycle observer makes it follow this fragment's
        // lifecycle.
        lifecycle.addObserver(locationPermissionHelper)
    }

    override fun onBindViewModel() = with(sharedViewModel) {
        observeNavigationCommands(this)
        observeLiveData(initEvents) {
            binding.stateFlipper.setStateFromResult(it)
        }

        observeLiveData(subdivisionsData) {
            // The scroll-to-top runnable is the commit callback, so it runs once the new list has
            // been applied.
            listAdapter.submitList(it.subdivisions, ScrollToTopRunnable(this@ProductPickupListFragment))
        }

        observeLiveData(permissionGrantedEventLive) {
            locationPermissionHelper.checkPermissions()
        }

        observeLiveData(permissionDeniedEventLive) {
            // A denied event launches the permission request again with the helper's permission
            // set.
            locationPermissionHelper.permissionRequester.launch(locationPermissionHelper.permissions)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag lives in the shared view model, so the request happens once per graph scope;
        // setting it after the request stops later resumes from asking again.
        if (!sharedViewModel.isMapCentered) {
            sharedViewModel.requestLocationPermission()
            sharedViewModel.isMapCentered = true
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.root.fitVerticalInsetsWithPadding()
        binding.toolbar.apply {
            setNavigationOnClickListener {
                // Back pops the activity's fragment back stack directly rather than using
                // navigation.
                requireActivity().supportFragmentManager.popBackStack()
            }
            menu.findItem(R.id.ic_map).setDebouncedClickListener {
                sharedViewModel.onMapClicked(navArgs.productRemains)
            }
        }
        binding.stateFlipper.setRetryMethod {
            sharedViewModel.loadPickupSubdivisions(navArgs.productRemains, navArgs.unitTitle)
        }
        listAdapter.apply {
            onPhoneClickedCallback = sharedViewModel::onPhoneCallClicked
            // PREVENT_WHEN_EMPTY delays restoring the scroll position until the adapter holds
            // items.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        binding.recyclerView.apply {
            adapter = listAdapter
            addDrawableSpacing()
            // Adds a divider-sized spacing decoration with all four flags false, alongside the
            // drawable and margin spacing.
            addItemDecoration(SpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.divider), false, false, false, false))
            addSpacing(R.dimen.spacing_margin)
        }
    }
}
