/*
 * Converts a campaign model into the cart's CartActionCampaign.
 */
package cart.mapper.campaign

import app.campaign2.ActionCampaign
import common.mapper.ActionCampaignTypeMapper
import ru.cynetro.petrovich.cartcore.data.model.cart.CartActionCampaign

class CartActionCampaignMapper(private val actionCampaignTypeMapper: ActionCampaignTypeMapper) {

    fun toCartActionCampaign(apiModel: ActionCampaign): CartActionCampaign {
        // A null id, name or description becomes an empty string; the type is passed to
        // ActionCampaignTypeMapper as it is.
        return CartActionCampaign(
                id = apiModel.id ?: "",
                type = actionCampaignTypeMapper.toActionCampaignType(apiModel.type),
                name = apiModel.name ?: "",
                description = apiModel.description ?: "",
        )
    }

}
