package paging

import kotlinx.coroutines.flow.Flow

/**
 * The stream of pages a paging use case hands to its view model.
 */
typealias PagingData<T> = Flow<androidx.paging.PagingData<T>>
