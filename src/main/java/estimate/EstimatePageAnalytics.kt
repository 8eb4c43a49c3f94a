/*
 * Maps each estimate page to its analytics screen name, and the result is nullable because
 * WORK_TYPES gets none.
 */
package estimate

import ru.cynetro.petrovich.profile.presentation.estimate.EstimatePage
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

/**
 * There is no else branch, so a new page fails to compile until it is mapped here.
 */
fun EstimatePage.toAnalyticsScreenName() = when (this) {
    EstimatePage.LIST -> FbAmAnalyticScreenName.ESTIMATE_ITEM
    EstimatePage.CATEGORIES -> FbAmAnalyticScreenName.ESTIMATE_CATEGORIES
    EstimatePage.ROOMS -> FbAmAnalyticScreenName.ESTIMATE_ROOMS
    EstimatePage.WORK_TYPES -> null // No analytics for this page
}
