package domain

import kotlinx.coroutines.flow.Flow

/**
 * A use case that hands out a stream for its params (a pager's flow); initialKey is the key of the
 * first page, and each call builds a new stream.
 */
abstract class FlowUseCase<in Params>(val initialKey: Int) {

    abstract fun createFlow(params: Params): Flow<*>

    fun createPagingData(params: Params): Flow<*> = createFlow(params)
}
