/*
 * Groups three injected mappers and exposes only the campaign mapper publicly; it defines no
 * behavior.
 */
package cart.mapper

import cart.mapper.campaign.CartActionCampaignMapper

class DiscountsMapper(
    private val totalsMapper: DiscountsResponseMapper,
    private val pointsMapper: PointsMapper,
    val campaignMapper: CartActionCampaignMapper
)
