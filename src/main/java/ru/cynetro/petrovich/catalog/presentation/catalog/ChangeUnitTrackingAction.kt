/*
 * Sends an analytics event when the unit changes, with the new unit string and the fragment's
 * category code read at call time.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.catalog.FbAmCatalogChangeUnitEvent

class ChangeUnitTrackingAction(private val fragment: CatalogFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.analyticsManager.trackEvent(
            FbAmCatalogChangeUnitEvent(
                unit = p1,
                categoryId = fragment.catalogArgs.categoryCode,
            ),
        )
    }
}
