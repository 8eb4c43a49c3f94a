/*
 * A paging list adapter whose item diffing uses a callback built by the supplied factory. Its
 * helpers subscribe to the adapter's own load states and push them into load-state adapters. They
 * then return a ConcatAdapter that lays out those adapters around the list.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.base

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffItem
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import paging.loadstate.PagingLoadStateAdapter

abstract class BasePagingDataAdapter<T: DiffItem<T>, VM : RecyclerView.ViewHolder>(
        diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) : PagingDataAdapter<T, VM>(diffUtilItemCallbackFactory.create()) {
    fun withFooter(footer: PagingLoadStateAdapter): ConcatAdapter {
        // Each call registers one more listener and never removes it, so a second call keeps
        // updating the first footer as well.
        addLoadStateListener { loadStates -> footer.loadState = loadStates.append }
        // With view types not isolated, the adapters share view type ids, so the footer and the
        // list must not reuse an id for different layouts.
        return ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), this, footer)
    }

    // The header precedes the list content and tracks the refresh state
    fun withHeaderAndFooter(header: PagingLoadStateAdapter, footer: PagingLoadStateAdapter): ConcatAdapter {
        addLoadStateListener { loadStates ->
            header.loadState = loadStates.refresh
            footer.loadState = loadStates.append
        }
        return ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), header, this, footer)
    }
}
