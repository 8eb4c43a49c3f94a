/*
 * Forwards the holder's position at click time to onClick, so recycled holders report their
 * current item.
 */
package ru.cynetro.petrovich.catalog.presentation.product.adapters

import android.view.View

class ProductImageViewHolderClick(private val onClick: (Int) -> Unit, private val holder: ProductImageViewHolder) : (View) -> Unit {
  override fun invoke(it: View) {
                onClick(holder.currentPosition())
              }
}
