/*
 * Maps a RecyclerView view holder to a PromoTitleBinding by treating its itemView as the TextView
 * root, so any other root type fails the cast with a ClassCastException.
 */
package ru.cynetro.petrovich.promos.presentation.promo

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import databinding.PromoTitleBinding

class PromoTitleViewHolderBinder : (RecyclerView.ViewHolder) -> PromoTitleBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): PromoTitleBinding {
        val rootView: View? = viewHolder.itemView
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        return PromoTitleBinding(rootView as TextView)
    }
}
