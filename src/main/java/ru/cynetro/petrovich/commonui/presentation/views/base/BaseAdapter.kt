package ru.cynetro.petrovich.commonui.presentation.views.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are created for the RecyclerView that hosts them; setItems replaces
 * the whole list.
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder> : BaseAdapter2<T, VH>() {

    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent as RecyclerView, viewType)

    fun setItems(items: List<T>) = submitItems(items) {}
}
