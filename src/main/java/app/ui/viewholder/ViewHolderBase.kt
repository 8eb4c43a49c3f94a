/*
 * Abstract base for RecyclerView view holders that adds nothing beyond the item view.
 */
package app.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView)
