/*
 * Shows the services list as a grid and reflects the view model's servicesResult in the toolbar
 * and a view flipper. onSetupLayout sets up the toolbar, the retry action, the grid and the
 * injected adapter, and routes the adapter's click callbacks to the view model. injectDependencies
 * starts the load. onBindViewModel observes servicesResult: on Success it submits the list to the
 * adapter and switches the flipper to the result, or to an error state when the list is empty. The
 * adapter field outlives the view, so onDestroyView detaches it.
 */
package ru.cynetro.petrovich.service.presentation.services

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import util.result.Result2.Failure
import util.result.Result2.Partial
import util.result.Result2.Success
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.setErrorState
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.service.R
import ru.cynetro.petrovich.service.databinding.FragmentServicesBinding
import ru.cynetro.petrovich.service.presentation.common.ServicesAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import app.service.list.ServiceItemDecoration
import app.service.list.ServiceSpanSizeLookup
import by.kirich1409.viewbindingdelegate.viewBinding

class ServicesFragment : BaseFragment(R.layout.fragment_services) {

    private val binding by viewBinding(FragmentServicesBinding::bind)

    private val viewModel: ServicesViewModel by appViewModels()

    @Inject
    lateinit var servicesAdapter: ServicesAdapter

    override fun hasVisibleParent() = true

    override fun injectDependencies() {
        // Results of this load arrive through servicesResult, which onBindViewModel observes.
        viewModel.loadData()
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.SERVICES

    override fun onBindViewModel() = with(viewModel) {
        observeNavigationCommands(this)
        observeLiveData(servicesResult) {
            with(binding) {
                // The toolbar shows only for Success and is hidden for Partial and Failure.
                toolbar.isVisible = it is Success
                when (it) {
                    is Partial, is Failure -> Unit
                    is Success -> {
                        servicesAdapter.submitList(it.data)
                        // A null or empty Success still clears the adapter. The flipper then shows
                        // the error state instead, and the toolbar is hidden again.
                        if (it.data.isNullOrEmpty())
                            viewFlipper.setErrorState(layoutInflater) {
                                toolbar.hide()
                            }
                    }
                }
                // For example, Success(emptyList()) makes this false, so the error state set above
                // is not overwritten.
                if (it !is Success || !it.data.isNullOrEmpty())
                    viewFlipper.setStateFromResult(it)
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the injected adapter from the recycler view being destroyed, so the view is not
        // kept reachable through the fragment's field.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            root.fitTopInsetsWithPadding()

            toolbar.title = getString(R.string.services_title)
            // Retrying from the flipper re-runs the same load as the first one.
            viewFlipper.setRetryMethod(viewModel::loadData)
            servicesAdapter.onServiceItemClickListener = viewModel::openService
            servicesAdapter.onServicePetrovichButtonClickListener = viewModel::openPetrovichServices

            val spanCount = resources.getInteger(R.integer.list_span_count)

            binding.recyclerView.apply {
                layoutManager = GridLayoutManager(this@ServicesFragment.context, spanCount).apply {
                    // The lookup gets the adapter and the same spanCount as the grid to work out
                    // each item's width.
                    spanSizeLookup = ServiceSpanSizeLookup(servicesAdapter, spanCount)
                }
                adapter = servicesAdapter
                addItemDecoration(ServiceItemDecoration(resources))
            }
        }
    }
}
