/*
 * Wraps a single ShortCategoryMapper in a read-only property, with no other behavior.
 */
package app.category

import app.product.mapping.ShortCategoryMapper

class ShortCategoryHolder(
    val shortCategoryMapper: ShortCategoryMapper
) {
}
