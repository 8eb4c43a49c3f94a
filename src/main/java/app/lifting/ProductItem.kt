/*
 * A single numbered product row that the list diffing helper can compare.
 */
package app.lifting

import app.diffutil.DiffItem

class ProductItem(
  val title: String,
  val position: Int,
  val description: String?
) : DiffItem<ProductItem> {

  override fun isSameAs(other: ProductItem): Boolean {
    return this == other
  }

  /**
   * Content matches on position only, so a change to the title or description alone is not treated
   * as changed content.
   */
  override fun hasSameContentAs(other: ProductItem): Boolean {
    return this.position == other.position
  }

  override fun computeChangePayload(other: ProductItem): Any? = null
}
