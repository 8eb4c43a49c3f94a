/*
 * Returns the owner's product details; an owner that is not a ProductViewModel throws
 * ClassCastException.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class ProductFragmentSwipeListEventHelperGetter(private val owner: Any?) : () -> Any? {
  override fun invoke(): Any? {
              return (owner as ProductViewModel).requireProductDetails()
            
  }
}
