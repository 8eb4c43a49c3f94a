package ru.cynetro.petrovich.commonui.presentation.views.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over items of any type, for lists that mix row types; each subclass creates its
 * rows for either the parent ViewGroup or the RecyclerView that hosts them.
 */
abstract class BaseListAdapter : BaseAdapter2<Any, RecyclerView.ViewHolder>() {

    open fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        throw IllegalStateException("Unsupported viewType")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent as RecyclerView, viewType)

    companion object {
        @JvmStatic
        fun <T> updateItems(adapter: BaseAdapter2<T, *>, items: List<T>) = adapter.submitItems(items) {}
    }
}

/** Replaces the adapter's whole list. */
fun <T> BaseAdapter2<T, *>.setItems(items: List<T>) = submitItems(items) {}

fun <T> BaseAdapter2<T, *>.submitList(items: List<T>) = submitItems(items) {}
