/*
 * Binds a row's item view to the layout for a city entry, used as a factory function.
 */
package ru.cynetro.petrovich.eltatra.presentation.city.base

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSelectCityBinding

class CityBindingFactory :
  (RecyclerView.ViewHolder) -> ItemSelectCityBinding {

  override fun invoke(viewHolder: RecyclerView.ViewHolder) = ItemSelectCityBinding.bind(viewHolder.itemView)
}
