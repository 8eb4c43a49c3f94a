/*
 * Maps the API promo mobile block to PromoMobileData, passing the text fields through
 * stringOrEmpty and parsing the color string with ColorParser.
 */
package common.mapper

import android.graphics.Color
import app.numeric.stringOrEmpty

class PromoMobileDataMapper(private val colorMapper: ColorParser) {

  fun toPromoMobileData(mobileData: api.promo.ApiPromoMobileData?): ru.cynetro.petrovich.commoncore.data.model.PromoMobileData {
     val modelIcon = mobileData?.getIcon().stringOrEmpty()
     val modelBanner = mobileData?.getBanner().stringOrEmpty()
     // When parseColorOrNull returns null after catching a parse exception, the color falls back
     // to Color.WHITE.
     val modelColor = colorMapper.parseColorOrNull(mobileData?.getColor()) ?: Color.WHITE
     val modelHomeBanner = mobileData?.getHomePageBanner().stringOrEmpty()

    return ru.cynetro.petrovich.commoncore.data.model.PromoMobileData(modelIcon, modelBanner, modelColor, modelHomeBanner)
  }
}
