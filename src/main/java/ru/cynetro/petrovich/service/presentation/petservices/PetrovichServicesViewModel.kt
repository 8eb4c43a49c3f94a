package ru.cynetro.petrovich.service.presentation.petservices

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.service.data.model.list.RemoteService
import services.ServiceLinkMapper

/** The services tab's options: opens one, or goes back to the tab. */
class PetrovichServicesViewModel(private val serviceLinkMapper: ServiceLinkMapper) : BaseViewModel() {

    fun openService(service: RemoteService) = navigate(serviceLinkMapper.map(service))

    fun onBackPressed() = navigateBack()
}
