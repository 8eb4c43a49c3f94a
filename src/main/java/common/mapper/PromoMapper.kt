/*
 * Turns a nullable API promo into the domain Promo, sending each nullable getter through the
 * app.numeric helpers, with booleans given false as their default. The mobile block is delegated
 * to PromoMobileDataMapper. A null apiPromo still yields a Promo assembled from those helper
 * results.
 */
package common.mapper

import app.numeric.booleanOrDefault
import app.numeric.listOrEmpty
import app.numeric.longOrZero
import app.numeric.stringOrEmpty

class PromoMapper(
    private val promoMobileDataMapper: PromoMobileDataMapper
) {
  fun toPromo(apiPromo: api.promo.ApiPromo?): ru.cynetro.petrovich.commoncore.data.model.Promo {
    val promoId = apiPromo?.getPromoId().longOrZero()
    val promoIdGuid = apiPromo?.getPromoGuid().stringOrEmpty()
    val title = apiPromo?.getTitle().stringOrEmpty()
    val titleShort = apiPromo?.getTitleShort().stringOrEmpty()
    val titleActivity = apiPromo?.getTitleActivity().stringOrEmpty()
    val description = apiPromo?.getDescription().stringOrEmpty()
    val isUnlimited = apiPromo?.getIsUnlimited().booleanOrDefault(false)
    val descriptionLink = apiPromo?.getDescLink().stringOrEmpty()
    // Scaled by 1000, so 1500 becomes 1500000. Unlike the other fields, this stays null when the
    // promo or the value is absent.
    val beginDateTimestamp = apiPromo?.getBeginDateTs()?.toLong()?.times(1000)
    val endDateTimestamp = apiPromo?.getEndDateTs()?.toLong()?.times(1000)
    val color = apiPromo?.getColor().stringOrEmpty()
    val promoSteps = apiPromo?.getPromoSteps().listOrEmpty()
    val isOnlyFizUser = apiPromo?.getIsOnlyFizUser().booleanOrDefault(false)
    val descriptionForOnlyFizUser = apiPromo?.getDescriptionForOnlyFizUser().stringOrEmpty()
    // Called even when apiPromo is null, in which case null mobile data is passed on.
    val mobileData = promoMobileDataMapper.toPromoMobileData(apiPromo?.getMobileData())
    val imageTop = apiPromo?.getImageTop().stringOrEmpty()
    val isGift = apiPromo?.getIsGift().booleanOrDefault(false)

    // The first two arguments are positional, so their order must match the Promo constructor.
    return ru.cynetro.petrovich.commoncore.data.model.Promo(
        promoId,
        promoIdGuid,
        title = title,
        titleShort = titleShort,
        titleActivity = titleActivity,
        description = description,
        isUnlimited = isUnlimited,
        descLink = descriptionLink,
        beginDate = beginDateTimestamp,
        endDate = endDateTimestamp,
        color = color,
        promoSteps = promoSteps,
        isOnlyFizUser = isOnlyFizUser,
        descriptionForOnlyFizUser = descriptionForOnlyFizUser,
        mobileData = mobileData,
        imageTop = imageTop,
        isGift = isGift
    )
  }
}
