/*
 * Supplies a RecyclerView with at most one header row, inflated from the promo products title
 * layout; two flags decide whether that row exists.
 */
package promo.nav

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.inflate
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.promos.R
import ru.cynetro.petrovich.promos.databinding.ItemPromoProductsTitleBinding

class PromoProductsTitleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Setting either flag does not notify the adapter; the list picks up the change only after a
   * notify call.
   */
  var hidden = false
  var titleVisible = true

  override fun getItemCount(): Int {
    // The row appears only when hidden is false and titleVisible is true; every other pair of
    // values yields an empty adapter.
    return if (hidden || !titleVisible) 0 else 1
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return PromoProductsTitleViewHolder(parent)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val view = holder as PromoProductsTitleViewHolder
    view.binding.root.visibility = if (hidden) View.GONE else View.VISIBLE
  }

  class PromoProductsTitleViewHolder(parent: ViewGroup) :
      RecyclerView.ViewHolder(parent.inflate(R.layout.item_promo_products_title)) {

    val binding: ItemPromoProductsTitleBinding by viewBinding(ItemPromoProductsTitleBinding::bind)
  }
}
