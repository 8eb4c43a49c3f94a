package usecases

import paging.PagingData

/**
 * A use case that pages its results; each call of pagedData starts a new pager from startKey.
 */
abstract class PagingUseCase<Params>(val startKey: Int) {

    abstract fun pagedData(params: Params): PagingData<*>
}
