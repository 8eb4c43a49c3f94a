/*
 * Decides which app store to report for the device by asking Google Play services about
 * availability, using the context supplied by ContextHolder.
 */
package ru.cynetro.petrovich.cart.domain.cart

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import app.context2.ContextHolder
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class GetMarketTypeUseCase(
        private val servicesAvailability: ContextHolder
): UseCaseUnary<NoParams, GetMarketTypeUseCase.MarketType>() {
    /**
     * Returns PLAY_MARKET only when Google reports SUCCESS. Every other case yields APP_GALLERY,
     * whether Huawei services report success or not, so the Huawei check never changes the result.
     */
    override suspend fun execute(params: NoParams): MarketType {
        val context = servicesAvailability.context
        val googleAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        return when {
            googleAvailable -> MarketType.PLAY_MARKET
            // Huawei services are only checked when Google Play services are unavailable
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS -> MarketType.APP_GALLERY
            else -> MarketType.APP_GALLERY
        }
    }

    /**
     * The only two store kinds this use case can return.
     */
    enum class MarketType {
        PLAY_MARKET, APP_GALLERY
    }

}
