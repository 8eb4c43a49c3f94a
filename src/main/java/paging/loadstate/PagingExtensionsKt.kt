/*
 * Clears a paging adapter by submitting empty paging data bound to the given lifecycle.
 */
package paging.loadstate

import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter

fun <T : Any> PagingDataAdapter<T, *>.submitEmptyData(lifecycle: Lifecycle) {
    submitData(lifecycle, PagingData.empty())
}
