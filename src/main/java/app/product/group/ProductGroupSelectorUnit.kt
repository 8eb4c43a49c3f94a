/*
 * Plain holder for a selector unit title. It has no equals override, so instances are compared by
 * identity.
 */
package app.product.group

class ProductGroupSelectorUnit(
    slug: String,
    val title: String
)
