/*
 * Groups six collaborators as public constructor properties: five mappers or holders and a
 * resource provider. The class itself has no body and no logic.
 */
package app.dashboard2

import app.product.mapping.ProductDetailsMapper
import app.resources.ResourceProvider
import presentation.resources.ArticleMapper
import presentation.resources.ColorItemMapper
import presentation.resources.PropositionMapper
import presentation.resources.ResourcesHolder

class DashboardBlockMapper(
    val specialOfferTypeTwoMapper: ResourcesHolder,
    val categoryMapper: ColorItemMapper,
    val articleMapper: ArticleMapper,
    val propositionMapper: PropositionMapper,
    val productShortMapper: ProductDetailsMapper,
    val resourcesRepository: ResourceProvider
)
