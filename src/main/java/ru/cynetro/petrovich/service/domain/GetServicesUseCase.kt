/*
 * Builds the service screen list from a single remote fetch. Each service becomes a service item,
 * and warehouse navigation is dropped when GMS is unavailable. One button item carrying the
 * selection's options is appended after them, but only when options exist.
 */
package ru.cynetro.petrovich.service.domain

import app.intents.GmsCheckManager
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.service.data.model.list.ServiceScreenItem
import ru.cynetro.petrovich.service.data.model.list.ServiceType
import ru.cynetro.petrovich.service.data.repository.RemoteServicesRepository
import validation3.NoParams

class GetServicesUseCase(
    private val remoteServicesRepository: RemoteServicesRepository,
    private val isGmsCheckManager: GmsCheckManager
) : UseCaseUnary<NoParams, List<ServiceScreenItem>>() {

    override suspend fun execute(params: NoParams): List<ServiceScreenItem> {
        val result = mutableListOf<ServiceScreenItem>()
        // особый случай - навигация на складе, здесь определяем доступность gms
        val selection = remoteServicesRepository.getRemoteServices()
        val resultServices = selection.services.toMutableList()
        val isGmsAvailable = isGmsCheckManager.isAvailable
        // Removal works on the mutable copy made above, so the fetched selection's list is not
        // changed.
        if (!isGmsAvailable) {
            resultServices.removeIf { it.type == ServiceType.WAREHOUSE_NAVIGATION }
        }
        val servicesScreenItems = resultServices.map { service ->
            ServiceScreenItem.ServiceItem(service)
        }
        result.addAll(servicesScreenItems)
        // The button item always comes last. With no options the list holds only service items,
        // and an empty fetch yields an empty list.
        if (selection.options.isNotEmpty()) {
            result.add(ServiceScreenItem.PetrovichButtonItem(selection.options))
        }
        return result
    }
}
