/*
 * Binds a row's item view to the letter header layout, so it can serve as a factory function.
 */
package ru.cynetro.petrovich.eltatra.presentation.city.base

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSelectCityLetterBinding

class LetterBindingFactory :
  (RecyclerView.ViewHolder) -> ItemSelectCityLetterBinding {

  override fun invoke(viewHolder: RecyclerView.ViewHolder) = ItemSelectCityLetterBinding.bind(
    viewHolder.itemView
  )
}
