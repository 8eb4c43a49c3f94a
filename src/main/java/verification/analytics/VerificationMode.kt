/*
 * Maps each verification mode to the analytics screen it is reported under. EDIT_PHONE has no
 * screen and yields null, so callers must handle a missing name.
 */
package verification.analytics

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.verification.presentation.verification.VerificationMode

internal fun VerificationMode.toAnalyticsScreenName(): FbAmAnalyticScreenName? {
    // With no else branch, adding a VerificationMode constant stops compilation here until it is
    // mapped.
    return when (this) {
        VerificationMode.START_FLOW -> FbAmAnalyticScreenName.ONBOARDING_AUTH
        VerificationMode.NOT_AUTHORIZED_PROFILE -> FbAmAnalyticScreenName.PROFILE
        VerificationMode.ADD_TO_ESTIMATE -> FbAmAnalyticScreenName.PRODUCT
        VerificationMode.EDIT_PHONE -> null
        VerificationMode.CART -> FbAmAnalyticScreenName.CART
        VerificationMode.ESTIMATES -> FbAmAnalyticScreenName.ESTIMATE_LIST
    }
}
