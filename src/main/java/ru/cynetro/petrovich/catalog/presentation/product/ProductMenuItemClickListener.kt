/*
 * Runs the bind-product action on a menu click only while the keyboard handler is marked visible,
 * then clears that flag; the click always counts as consumed.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import android.view.MenuItem
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails

class ProductMenuItemClickListener(private val fragment: ProductFragment, private val product: ProductDetails) : MenuItem.OnMenuItemClickListener {
  override fun onMenuItemClick(item: android.view.MenuItem): Boolean {
              with(fragment.keyboardVisibilityHandler) {
                val action = ProductFragmentBindProductAction(fragment, product)
                if (visible) action.invoke()
                visible = false
              }
              return true
            
  }
}
