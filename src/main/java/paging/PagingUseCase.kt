package paging

import kotlinx.coroutines.flow.Flow

/**
 * A use case that hands out a paged stream for its params. initialKey is the key of the first
 * page; each call builds a new stream.
 */
abstract class PagingUseCase<in Params, Data>(val initialKey: Int) {

    abstract fun createPagingData(params: Params): Flow<Data>

    operator fun invoke(params: Params): Flow<Data> = createPagingData(params)
}
