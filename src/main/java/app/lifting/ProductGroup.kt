/*
 * A titled group of lifting products that the list diffing helper can compare.
 */
package app.lifting

import app.diffutil.DiffItem

class ProductGroup(
    val title: String,
    products: ArrayList<ProductItem>
) : DiffItem<ProductGroup> {
  val products: List<ProductItem> = products

  /**
   * Uses identity, since equals isn't overridden. Content equality depends on the title alone, and
   * no change payload is produced.
   */
  override fun isSameAs(other: ProductGroup): Boolean {
    return this == other
  }

  override fun hasSameContentAs(other: ProductGroup): Boolean {
    return this.title == other.title
  }

  override fun computeChangePayload(other: ProductGroup): Any? = null
}
