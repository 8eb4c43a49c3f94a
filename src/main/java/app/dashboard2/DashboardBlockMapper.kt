package app.dashboard2

import app.product.mapping.ProductDetailsMapper
import app.resources.ResourceProvider
import presentation.resources.ArticleMapper
import presentation.resources.ColorItemMapper
import presentation.resources.PropositionMapper
import presentation.resources.ResourcesHolder

/**
 * Holds only injected mappers and resources; declares no mapping of its own.
 */
class DashboardBlockMapper(
    private val specialOfferTypeTwoMapper: ResourcesHolder,
    private val categoryMapper: ColorItemMapper,
    private val articleMapper: ArticleMapper,
    private val propositionMapper: PropositionMapper,
    private val productShortMapper: ProductDetailsMapper,
    private val resourcesRepository: ResourceProvider
)
