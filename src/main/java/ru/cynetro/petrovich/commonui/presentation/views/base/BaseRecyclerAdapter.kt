package ru.cynetro.petrovich.commonui.presentation.views.base

import androidx.recyclerview.widget.RecyclerView

/** An adapter whose rows may be of several kinds, each told apart by its view type. */
abstract class BaseRecyclerAdapter : BaseAdapter<Any, RecyclerView.ViewHolder>()

/** Replaces the adapter's rows with [items] (none when null). */
fun BaseRecyclerAdapter.updateItems(items: List<Any>?) = setItems(items.orEmpty())
