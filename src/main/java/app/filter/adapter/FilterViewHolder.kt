/*
 * Common base for filter rows; each subclass inflates its own layout and fills it in bind.
 */
package app.filter.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalogcore.data.model.Filter

abstract class FilterViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(filter: Filter)
}
