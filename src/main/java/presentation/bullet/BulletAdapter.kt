/*
 * Adapter that shows each string item as a bullet row through BulletViewHolder.
 */
package presentation.bullet

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class BulletAdapter : BaseAdapter<String, RecyclerView.ViewHolder>() {
    /**
     * The casts hold because onCreateViewHolder only ever creates BulletViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BulletViewHolder).bind(items[position] as String)
    }

    /**
     * Passing 0 as the spacing resource gives every row a zero bottom margin.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        BulletViewHolder(parent, 0)
}
