/*
 * Maps a tapped fast link to a navigation call on the view model. Brand links open
 * openProductQuestions with a brand slug. Section links open openMediaViewer with the link's
 * filters encoded as a query string after a fixed base.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.catalogcore.data.model.ProductFastLink
import ru.cynetro.petrovich.catalogcore.data.model.ProductFastLinkType

/**
 * Handles a tapped fast link by its type; types other than BRAND, SECTION and BRAND_SECTION are
 * ignored.
 */
internal class FastLinkClickAction(private val fragment: ProductFragment) :
    (ProductFastLink) -> Unit {
    override fun invoke(fastLink: ProductFastLink) {
        val vm = fragment.viewModel
        val estimateId = fragment.estimateId

        val navigation = fastLink.navigation
        when (fastLink.type) {
            // The brand page passes -1L as the section code, while BRAND_SECTION passes the section code
            // from the link.
            ProductFastLinkType.BRAND -> navigation.brandSlug.stringOrEmpty().let { brandSlug ->
                vm.navigate(vm.outDestinations.openProductQuestions(-1L, estimateId, brandSlug))
            }

            ProductFastLinkType.SECTION -> {
                val sectionCode = navigation.sectionCode.longOrZero()
                // Each filter becomes key=value1|value2. The first filter is prefixed with ? and
                // the rest with &. For example, color=[red, blue] and size=[L] give
                // base?color=red|blue&size=L.
                val filtersString = buildString {
                    append("app://shop.example/")
                    // With no filters only the base is passed, with no ? added.
                    navigation.filters.forEachIndexed { index, item ->
                        if (index == 0) append("?") else append("&")
                        append(item.key)
                        append("=")
                        // An empty values list leaves the key followed by = and nothing after it.
                        item.values.forEachIndexed { index, s ->
                            if (index > 0) append("|")
                            append(s)
                        }
                    }
                }

                vm.navigate(vm.outDestinations.openMediaViewer(sectionCode, estimateId, filtersString))
            }

            ProductFastLinkType.BRAND_SECTION -> {
                // The brand slug goes in the third argument, the same as for BRAND, but here the
                // section code comes from the link.
                val brandName = navigation.brandSlug.stringOrEmpty()
                val sectionCode = navigation.sectionCode.longOrZero()

                vm.navigate(vm.outDestinations.openProductQuestions(sectionCode, estimateId, brandName))
            }

            else -> Unit
        }
    }
}
