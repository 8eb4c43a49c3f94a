/*
 * Handles a tap on a dashboard banner: it records the click, then acts on the banner's type,
 * reading the banner value as a section id, a promo or a link. A SECTION value that does not parse
 * as a Long shows an error snackbar instead of navigating. Types other than the three handled are
 * ignored.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import app.dashboard.DashboardBannerItem
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.extensions.openExternalLink
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarDefaults
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBannerType

internal class BannerItemClickHandler(private val fragment: DashboardFragment) : (DashboardBannerItem) -> Unit {
    override fun invoke(banner: DashboardBannerItem) {
        // The click is tracked at position 0 for every banner and before the type is checked, so
        // ignored types and unparsable sections are still recorded.
        fragment.trackBannerClick(0, banner.key)
        banner.run {
            value.run {
                when (type) {
                    DashboardBannerType.SECTION -> {
                        // For example "42" navigates to section 42, while "abc" or an empty value
                        // gives null and takes the error path.
                        toLongOrNull().let { sectionId ->
                            if (sectionId == null) {
                                val message = fragment.getString(R.string.dashboard_promo_open_error)
                                // The snackbar is anchored above the bottom navigation.
                                fragment.showErrorSnackbarDefaults(message, anchorId = fragment.snackbarAnchorId)
                            } else {
                                sectionId
                                    .let {
                                        fragment.getDashboardViewModel().run {
                                            navigate(outDestinations.toSection(it))
                                        }
                                    }
                            }
                        }
                    }
                    DashboardBannerType.PROMO -> fragment.openPromo(this)
                    DashboardBannerType.URL -> {
                        // The URL the callback receives is the one handed to the view model's
                        // openUrl, not the raw banner value.
                        fragment.openExternalLink(this) { normalizedUrl ->
                            fragment.getDashboardViewModel().openUrl(normalizedUrl)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
