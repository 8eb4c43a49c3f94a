/*
 * Wraps an already built view as a plain RecyclerView holder.
 */
package chat.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BasicViewHolder(view: View) : RecyclerView.ViewHolder(view)
