/*
 * Holds an already inflated view without binding or callbacks.
 */
package chat.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
