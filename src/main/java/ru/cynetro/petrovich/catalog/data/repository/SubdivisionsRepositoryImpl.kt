/*
 * Fetches contact data from the contacts API, always passing true as its only argument, and turns
 * the response data into SubdivisionsData with the injected mapper.
 */
package ru.cynetro.petrovich.catalog.data.repository

import api.catalog.ContactsApiService
import api2.SubdivisionsRemoteSource
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionsData
import subdivisions.mapping.SubdivisionsDataMapper

class SubdivisionsRepositoryImpl(
    private val apiService: ContactsApiService,
    private val subdivisionsDataMapper: SubdivisionsDataMapper
) : SubdivisionsRemoteSource {

    override suspend fun getSubdivisions(): SubdivisionsData {
        return apiService
            .getContacts(true)
            .data
            .let(subdivisionsDataMapper::mapSubdivisionsData)
    }
}
