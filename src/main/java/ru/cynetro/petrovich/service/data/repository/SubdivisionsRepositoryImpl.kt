/*
 * Implements SubdivisionsRepository by requesting subdivisions from the API with revertResult set
 * to true and converting the response's data field through SubdivisionsDataMapper.
 */
package ru.cynetro.petrovich.service.data.repository

import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionsData
import serviceapi.ApiService
import subdivisions.SubdivisionsRepository
import subdivisions.mapping.SubdivisionsDataMapper

class SubdivisionsRepositoryImpl(
    private val apiService: ApiService,
    private val subdivisionsDataMapper: SubdivisionsDataMapper
) : SubdivisionsRepository {
    override suspend fun getSubdivisionsData(): SubdivisionsData {
        // Nothing here catches request failures, so they propagate to the caller.
        val response = apiService.getSubdivisions(revertResult = true)
        return subdivisionsDataMapper.mapSubdivisionsData(response.data)
    }
}
