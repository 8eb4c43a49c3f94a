/*
 * Pairs each API fast-link type with the domain fast-link type of the same name, for section,
 * brand and brand-section links.
 */
package app.product.mapping

import app.diffutil.biMapOf
import ru.cynetro.petrovich.catalogcore.data.model.ProductFastLinkType
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductFastLinkType

class ProductFastLinkMapper(
    private val filterMapper: FilterMapper
) {
    /**
     * Built once per mapper instance, so a fast-link type not listed here has no entry.
     */
    val fastLinkTypes = biMapOf(
        ApiProductFastLinkType.SECTION to ProductFastLinkType.SECTION,
        ApiProductFastLinkType.BRAND to ProductFastLinkType.BRAND,
        ApiProductFastLinkType.BRAND_SECTION to ProductFastLinkType.BRAND_SECTION
    )
}
