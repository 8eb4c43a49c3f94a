/*
 * Writes a list of category ids into event parameters under fixed numbered keys, either into an
 * Android Bundle or into a key-value list; both overloads share one key table.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers

import android.os.Bundle

/**
 * Заполнение параметров добавления категорий к события в формате:
 * item_category, item_category2...
 */
object CategoriesFiller {
    private val categoriesKeys = arrayOf(
        "item_category",
        "item_category2",
        "item_category3",
        "item_category4",
        "item_category5"
    )

    fun fillCategories(bundle: Bundle, categories: List<Long>) {
        // Only as many ids as there are keys are used: seven categories fill item_category through
        // item_category5 and drop the last two, while an empty list writes nothing.
        categories.take(categoriesKeys.size).forEachIndexed { index, category ->
            bundle.putLong(categoriesKeys[index], category)
        }
    }

    /**
     * Same index-to-key mapping, but here each id is stored as its string form instead of a Long.
     */
    fun fillCategories(list: MutableList<Pair<String, Any>>, categories: List<Long>) {
        categories.take(categoriesKeys.size).forEachIndexed { index, category ->
            list.add(categoriesKeys[index] to category.toString())
        }
    }
}
