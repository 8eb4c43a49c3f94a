/*
 * Narrows a list of subdivisions to those tagged with at least one applied filter. When no filter
 * is applied, it returns every subdivision unchanged. Input order is kept.
 */
package subdivisions

import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNor
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class SubdivisionsFilterUseCase :
    UseCaseUnary<SubdivisionsFilterUseCase.Params, @kotlin.jvm.JvmSuppressWildcards List<Subdivision>>() {

    data class Params(
        val filters: List<TorlaNor>,
        val subdivisions: List<Subdivision>
    )

    override suspend fun execute(param: Params): List<Subdivision> {
        /**
         * Takes the filter values of entries whose isApplied is true. Later checks use equals on
         * these values.
         */
        val appliedFilters = param.filters
            .filter { filter -> filter.isApplied }
            .map { it.filter }
        val allSubdivisions = param.subdivisions
        val subdivisionsMatchingFilters = allSubdivisions
            .filter { subdivision ->
                val filters = subdivision.filters
                // A subdivision with no filters never matches. With A applied, [A, B] is kept and
                // [B] is dropped.
                filters.isNotEmpty() && filters.any { filter -> appliedFilters.contains(filter) }
            }.let {
                // Nothing matched and no filter is applied: fall back to all subdivisions
                if (it.isEmpty() && appliedFilters.isEmpty()) {
                    null
                } else {
                    it
                }
            }
        /**
         * If no filter is applied, the list above is always empty, so the input comes back whole.
         * If filters are applied but none match, an empty list is returned.
         */
        return subdivisionsMatchingFilters ?: allSubdivisions
    }
}
