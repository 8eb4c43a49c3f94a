package stream

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/** The pages a paging factory streams. */
typealias PagingStream<T> = Flow<PagingData<out T>>
