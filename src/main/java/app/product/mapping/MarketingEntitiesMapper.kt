/*
 * Holds a ProductMapper and a public table pairing API marketing entity ids with domain ids. Both
 * are exposed as properties, so callers read the table directly. No conversion methods are
 * declared here.
 */
package app.product.mapping

import app.diffutil.ApiToDomainMap
import app.diffutil.biMapOf
import ru.cynetro.petrovich.catalogcore.data.model.MarketingEntitiesDataId
import ru.cynetro.petrovich.catalogcore.data.remote.model.ApiMarketingEntitiesDataId

class MarketingEntitiesMapper(
    val productMapper: ProductMapper
) {

    /**
     * Seven pairs, each linking an API id to the domain id of the same name. An API id outside
     * these pairs has no domain counterpart in this table.
     */
    val apiToMarketingIdMap: ApiToDomainMap<ApiMarketingEntitiesDataId, MarketingEntitiesDataId> =
        biMapOf(
            ApiMarketingEntitiesDataId.BURN to MarketingEntitiesDataId.BURN,
            ApiMarketingEntitiesDataId.NOVELTY to MarketingEntitiesDataId.NOVELTY,
            ApiMarketingEntitiesDataId.RECOMMENDATIONS_TOP to MarketingEntitiesDataId.RECOMMENDATIONS_TOP,
            ApiMarketingEntitiesDataId.PERSONAL_RECOMMENDATIONS to MarketingEntitiesDataId.PERSONAL_RECOMMENDATIONS,
            ApiMarketingEntitiesDataId.RECOMMENDATIONS_PROSMOTR to MarketingEntitiesDataId.RECOMMENDATIONS_PROSMOTR,
            ApiMarketingEntitiesDataId.CATEGORY_RECOMMENDATIONS to MarketingEntitiesDataId.CATEGORY_RECOMMENDATIONS,
            ApiMarketingEntitiesDataId.RECOMMENDED_PRODUCT to MarketingEntitiesDataId.RECOMMENDED_PRODUCT
        )

}
