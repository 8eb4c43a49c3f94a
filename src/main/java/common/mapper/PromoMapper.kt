package common.mapper

import app.numeric.booleanOrDefault
import app.numeric.listOrEmpty
import app.numeric.longOrZero
import app.numeric.stringOrEmpty

class PromoMapper(
    private val promoMobileDataMapper: PromoMobileDataMapper
) {
  fun toPromo(apiPromo: api.promo.ApiPromo?): ru.cynetro.petrovich.commoncore.data.model.Promo {
    // Every field has a default, so a null apiPromo still yields a Promo with empty, zero or false
    // values.
    val promoId = apiPromo?.promoId.longOrZero()
    val promoIdGuid = apiPromo?.promoGuid.stringOrEmpty()
    val title = apiPromo?.title.stringOrEmpty()
    val titleShort = apiPromo?.titleShort.stringOrEmpty()
    val titleActivity = apiPromo?.titleActivity.stringOrEmpty()
    val description = apiPromo?.description.stringOrEmpty()
    val isUnlimited = apiPromo?.isUnlimited.booleanOrDefault(false)
    val descriptionLink = apiPromo?.descLink.stringOrEmpty()
    // Seconds become milliseconds, e.g. 1500 becomes 1500000; unlike the other fields, these stay
    // null when absent.
    val beginDateTimestamp = apiPromo?.beginDateTs?.toLong()?.times(1000)
    val endDateTimestamp = apiPromo?.endDateTs?.toLong()?.times(1000)
    val color = apiPromo?.color.stringOrEmpty()
    val promoSteps = apiPromo?.promoSteps.listOrEmpty()
    val isOnlyFizUser = apiPromo?.isOnlyFizUser.booleanOrDefault(false)
    val descriptionForOnlyFizUser = apiPromo?.descriptionForOnlyFizUser.stringOrEmpty()
    val mobileData = promoMobileDataMapper.toPromoMobileData(apiPromo?.mobileData)
    val imageTop = apiPromo?.imageTop.stringOrEmpty()
    val isGift = apiPromo?.isGift.booleanOrDefault(false)

    // The first two arguments are positional, so their order must match the constructor.
    return ru.cynetro.petrovich.commoncore.data.model.Promo(
        promoId,
        promoIdGuid,
        title = title,
        titleShort = titleShort,
        titleActivity = titleActivity,
        description = description,
        isUnlimited = isUnlimited,
        descriptionLink = descriptionLink,
        beginDateTimestamp = beginDateTimestamp,
        endDateTimestamp = endDateTimestamp,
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
