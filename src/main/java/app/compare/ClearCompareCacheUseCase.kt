/*
 * Empties the comparison cache held by the provider when executed; it takes no parameters and
 * returns nothing.
 */
package app.compare

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.compare.data.cache.CompareCacheProvider
import validation3.NoParams

class ClearCompareCacheUseCase(val compareCacheProvider: CompareCacheProvider) : UseCaseUnary<NoParams, Unit>() {

    override suspend fun execute(params: NoParams) {
        compareCacheProvider.cache.clear()
    }
}
