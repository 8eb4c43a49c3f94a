/*
 * Review sort orders, each pairing a field:direction key string with the string resource used for
 * its title.
 */
package ru.cynetro.petrovich.catalog.domain.data

import androidx.annotation.StringRes
import ru.cynetro.petrovich.catalog.R

enum class ReviewSort(val key: String, @StringRes val titleResId: Int) {
    CREATED_AT_DESC("created_at:desc", R.string.catalog_product_review_sort_new_first),
    CREATED_AT_ASC("created_at:asc", R.string.catalog_product_review_sort_old_first),
    HELPFULNESS_DESC("helpfulness:desc", R.string.catalog_product_review_sort_popular),
}
