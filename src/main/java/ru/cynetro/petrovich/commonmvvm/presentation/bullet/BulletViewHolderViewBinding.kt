/*
 * Binds a BulletItemBinding to a view holder's itemView, called as
 * BulletViewHolderViewBinding(holder) through invoke.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.bullet

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.commonmvvm.databinding.BulletItemBinding

object BulletViewHolderViewBinding {
    operator fun invoke(viewHolder: RecyclerView.ViewHolder): BulletItemBinding =
        BulletItemBinding.bind(viewHolder.itemView)
}
