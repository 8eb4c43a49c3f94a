/*
 * Names the two kinds a simple item can be: promo or category.
 */
package ru.cynetro.petrovich.commoncore.domain.data.simpleitem

enum class SimpleItemType {
    PROMO, CATEGORY
}
