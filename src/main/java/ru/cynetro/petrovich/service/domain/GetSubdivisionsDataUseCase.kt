/*
 * Loads subdivisions data once and returns a copy where only the filter list changes; subdivisions
 * pass through untouched.
 */
package ru.cynetro.petrovich.service.domain

import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionsData
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import subdivisions.SubdivisionsRepository
import validation3.NoParams

class GetSubdivisionsDataUseCase(
    private val subdivisionsRepository: SubdivisionsRepository
) : UseCaseUnary<NoParams, SubdivisionsData>() {

    override suspend fun execute(params: NoParams): SubdivisionsData {
        // Example: filters A, B and C with subdivisions tagged A and C give A and C. With no
        // subdivisions, every filter is removed.
        return with(subdivisionsRepository.getSubdivisionsData()) {
            copy(
                // оставляем только фильтры, которые есть хотя бы у одного подразделения
                filter = filter.filter { torlaNor ->
                    subdivisions.any { subdivision ->
                        subdivision.filters.contains(torlaNor.filter)
                    }
                }
            )
        }
    }
}
