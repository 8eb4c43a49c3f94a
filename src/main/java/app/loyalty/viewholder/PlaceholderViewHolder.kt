/*
 * A bare holder for a view that is already inflated and needs no binding.
 */
package app.loyalty.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
