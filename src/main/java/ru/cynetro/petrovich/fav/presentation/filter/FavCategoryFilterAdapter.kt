/*
 * Shows filter sections as a list, diffing each submitted list with a callback from the injected
 * factory and binding every item to a FavCategoryFilterViewHolder.
 */
package ru.cynetro.petrovich.fav.presentation.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import zenridor.FavCategoryFilterViewHolder
import app.diffutil.DiffUtilItemCallbackFactory
import app.zenridor.model.ZenriDorSection

/**
 * Item clicks reach holders only through onZenriDorClickListener, which is read when each holder
 * is created.
 */
class FavCategoryFilterAdapter(
        diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) :
    ListAdapter<ZenriDorSection, FavCategoryFilterViewHolder>(
        diffUtilItemCallbackFactory.create()
    ) {

    /**
     * Defaults to a no-op. Replacing it reaches only holders created afterwards, because existing
     * holders keep the listener they were given.
     */
    var onZenriDorClickListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavCategoryFilterViewHolder {
        // The parent is cast to RecyclerView, so this adapter must only be attached to a
        // RecyclerView.
        return FavCategoryFilterViewHolder(parent as RecyclerView, onZenriDorClickListener)
    }

    override fun onBindViewHolder(
        holder: FavCategoryFilterViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }
}
