/*
 * Loads the services tab's items into a LiveData and turns the user's choices into navigation
 * commands. A service opens through the link that serviceLinkMapper builds from it. The options go
 * to the options screen as a navigation action.
 */
package ru.cynetro.petrovich.service.presentation.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.service.data.model.list.RemoteService
import ru.cynetro.petrovich.service.data.model.list.ServiceScreenItem
import ru.cynetro.petrovich.service.domain.GetServicesUseCase
import services.ServiceLinkMapper
import util.result.Result2
import validation3.NoParams

/** The services tab: loads its services and options, opens a service or the options' screen. */
class ServicesViewModel(
    private val getServicesUseCase: GetServicesUseCase,
    private val serviceLinkMapper: ServiceLinkMapper
) : BaseViewModel() {

    /**
     * The mutable holder stays private, and observers read it through the read-only
     * servicesResult.
     */
    private val mutableServicesResult = MutableLiveData<Result2<List<ServiceScreenItem>>>()
    val servicesResult: LiveData<Result2<List<ServiceScreenItem>>> = mutableServicesResult

    fun loadData() {
        // The use case takes NoParams, and its result is delivered into mutableServicesResult.
        launchLoadDataInScope(mutableServicesResult, getServicesUseCase.loadData(NoParams, null))
    }

    fun openService(service: RemoteService) = navigate(serviceLinkMapper.map(service))

    /**
     * The list becomes an array because the action stores it as a Parcelable array in the bundle.
     * The options screen turns it back into a list.
     */
    fun openPetrovichServices(options: List<RemoteService>) = navigate(
        NavigationCommand.DirectionsCommand(ServicesFragmentDirections.actionServicesFragmentToPetrovichServicesFragment(options.toTypedArray()))
    )
}
