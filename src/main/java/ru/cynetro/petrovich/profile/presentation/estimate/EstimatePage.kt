/*
 * Estimate screen pages in declaration order, each paired with the string resource used as its
 * title.
 */
package ru.cynetro.petrovich.profile.presentation.estimate

import androidx.annotation.StringRes
import ru.cynetro.petrovich.profile.R

enum class EstimatePage(@StringRes val titleResId: Int) {
    LIST(R.string.estimate),
    CATEGORIES(R.string.estimate_categories),
    ROOMS(R.string.estimate_rooms),
    WORK_TYPES(R.string.estimate_work_types),
}
