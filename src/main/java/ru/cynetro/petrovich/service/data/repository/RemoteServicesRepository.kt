/*
 * Fetches the component list from the API, keeps each component's non-null app option, and splits
 * those options by type into a services list and an options list. Each list is mapped to domain
 * objects and sorted by sort number.
 */
package ru.cynetro.petrovich.service.data.repository

import ru.cynetro.petrovich.service.data.remote.model.ApiRemoteServiceType
import serviceapi.ApiService
import app.services.mapping.RemoteServiceMapper
import app.service.selection.ServiceSelection

class RemoteServicesRepository(
    private val apiService: ApiService,
    private val remoteServiceMapper: RemoteServiceMapper
) {
    suspend fun getRemoteServices(): ServiceSelection {
        // A null component list becomes empty, so the result is a selection with two empty lists.
        val components = apiService.getComponents().data.components.orEmpty()

        val remoteServices = components.mapNotNull { it?.appOption }

        // Entries the mapper turns into null are dropped; sortedBy is stable, so entries with
        // equal sort numbers keep their API order.
        val services = remoteServices.asSequence()
            .filter { it.type == ApiRemoteServiceType.SERVICES }
            .mapNotNull(remoteServiceMapper::toRemoteService)
            .sortedBy { it.sortNumber }
            .toList()

        val options = remoteServices.asSequence()
            .filter { it.type == ApiRemoteServiceType.OPTIONS }
            .mapNotNull(remoteServiceMapper::toRemoteService)
            .sortedBy { it.sortNumber }
            .toList()

        return ServiceSelection(
            services = services,
            options = options,
        )
    }
}
