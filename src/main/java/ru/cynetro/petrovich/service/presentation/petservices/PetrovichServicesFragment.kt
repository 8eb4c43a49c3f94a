/*
 * Shows the services passed in through navigation arguments as a grid, without a loading step. The
 * toolbar's back button and taps on a service go to the view model, and bindViewModel observes the
 * view model's navigation commands. In initViews the adapter's listener is wired first, then the
 * grid layout and decoration are set up, and then the list is submitted.
 */
package ru.cynetro.petrovich.service.presentation.petservices

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.service.R
import ru.cynetro.petrovich.service.data.model.list.ServiceScreenItem
import ru.cynetro.petrovich.service.databinding.FragmentServicesBinding
import app.service.list.ServiceItemDecoration
import app.service.list.ServiceSpanSizeLookup
import ru.cynetro.petrovich.service.presentation.common.ServicesAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import util.result.Result2

class PetrovichServicesFragment : BaseFragment(R.layout.fragment_services) {

    override fun injectDependencies() {
        // nop
    }

    private val viewModel: PetrovichServicesViewModel by appViewModels()
    private val navArgs by navArgs<PetrovichServicesFragmentArgs>()
    private val binding: FragmentServicesBinding by viewBinding(FragmentServicesBinding::bind)
    val showsNavigation: Boolean = true

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName =
        FbAmAnalyticScreenName.PETROVICH_SERVICES

    /**
     * Nothing here assigns it, so it must be set before initViews runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var servicesAdapter: ServicesAdapter

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            root.fitTopInsetsWithPadding()
            with(toolbar) {
                setTitle(getString(R.string.fragment_service_petrovich_title))
                setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                setNavigationOnClickListener {
                    viewModel.onBackPressed()
                }
            }
            // The listener is assigned before the adapter is attached, because each holder copies
            // the listener when it is created.
            servicesAdapter.onServiceItemClickListener = viewModel::openService
            val spanCount = resources.getInteger(R.integer.list_span_count)
            val layoutManager = GridLayoutManager(context, spanCount).also {
                // The span size for each position comes from a lookup that is given the adapter
                // and the same span count the grid uses.
                it.spanSizeLookup = ServiceSpanSizeLookup(servicesAdapter, spanCount)
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = servicesAdapter
            recyclerView.addItemDecoration(ServiceItemDecoration(recyclerView.resources))
            servicesAdapter.submitList(navArgs.services.map { ServiceScreenItem.ServiceItem(it) })
            // The list is already in hand, so the flipper is set straight from a successful
            // result.
            viewFlipper.setStateFromResult(Result2.success(Unit))
        }
    }
}
