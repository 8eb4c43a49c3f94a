/*
 * Converts the API campaign type enum into the domain ActionCampaignType, mapping the five known
 * values one to one.
 */
package common.mapper

import ru.cynetro.petrovich.commoncore.data.model.ActionCampaignType
import ru.cynetro.petrovich.commoncore.data.network.api.ApiActionCampaignType

object ActionCampaignTypeMapper {

  fun toActionCampaignType(type: ApiActionCampaignType?): ActionCampaignType {
    return when (type) {
      ApiActionCampaignType.POINTS -> ActionCampaignType.POINTS
      ApiActionCampaignType.DISCOUNT -> ActionCampaignType.DISCOUNT
      ApiActionCampaignType.PRICE -> ActionCampaignType.PRICE
      ApiActionCampaignType.AB -> ActionCampaignType.AB
      // GIFT maps here, and any other value, null included, also ends up as GIFT through the else
      // branch.
      ApiActionCampaignType.GIFT -> ActionCampaignType.GIFT
      else -> ActionCampaignType.GIFT
    }
  }
}
