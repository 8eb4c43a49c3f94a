/*
 * Wraps the YandexMetrica SDK for AppMetrica. init activates it with a config and turns on
 * activity auto-tracking. trackEvent then dispatches on the event's runtime type to private
 * reporters. E-commerce events are converted by their own to… methods, mostly with the common
 * params handed in. Custom events go out under their name with a merged parameter map. Event types
 * that no branch names are ignored.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.ecommerce.ECommerceEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.AMAppOpenWithActivityEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.AMAppOpenWithIntentEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.cart.AmAddCartItemEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.cart.AmCartItemRemoveEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.checkout.AmBeginCheckoutEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.checkout.AmPurchaseEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.commom.AmShowProductCardEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.commom.AmShowScreenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.product.AmProductViewEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.Analytics
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CommonParamsAnalyticManager

class AppMetricaAnalytics(
    private val application: Application,
    private val commonParamsAnalyticManager: CommonParamsAnalyticManager
) : Analytics {

    /**
     * Common params are fetched again on each call, so every event carries their current values.
     */
    private fun reportCustomEvent(event: BaseFireBaseAndAppMetricaEvent) {
        val commonParams = commonParamsAnalyticManager.getCommonParams()
        // Event-specific params are merged with the common ones; common params win on equal keys
        val newParams: Map<String, Any?> = if (event.appMetricaParams.isEmpty()) {
            commonParams
        } else {
            // For example, appMetricaParams {a=1, b=2} with common {b=3, c=4} gives {a=1, b=3,
            // c=4}. The copy leaves the event's own map unchanged.
            event.appMetricaParams.toMutableMap().apply { putAll(commonParams) }
        }
        YandexMetrica.reportEvent(event.eventName, newParams)
    }

    /**
     * Like the other e-commerce reporters, this fetches common params for each event and passes
     * them into the event's conversion before reporting.
     */
    private fun reportBeginCheckoutEvent(event: AmBeginCheckoutEvent) {
        YandexMetrica.reportECommerce(
            ECommerceEvent.beginCheckoutEvent(
                event.toECommerceOrder(
                    commonParamsAnalyticManager.getCommonParams()
                )
            )
        )
    }

    private fun reportPurchaseEvent(event: AmPurchaseEvent) {
        YandexMetrica.reportECommerce(
            ECommerceEvent.purchaseEvent(
                event.toECommerceOrder(
                    commonParamsAnalyticManager.getCommonParams()
                )
            )
        )
    }

    private fun reportRemoveCartItemEvent(event: AmCartItemRemoveEvent) {
        YandexMetrica.reportECommerce(
            ECommerceEvent.removeCartItemEvent(
                event.toECommerceCartItem(
                    commonParamsAnalyticManager.getCommonParams()
                )
            )
        )
    }

    private fun reportAddCartItemEvent(event: AmAddCartItemEvent) {
        YandexMetrica.reportECommerce(
            ECommerceEvent.addCartItemEvent(
                event.toECommerceCartItem(
                    commonParamsAnalyticManager.getCommonParams()
                )
            )
        )
    }

    private fun reportShowScreen(event: AmShowScreenEvent) {
        YandexMetrica.reportECommerce(
            ECommerceEvent.showScreenEvent(
                event.toECommerceScreen(
                    commonParamsAnalyticManager.getCommonParams()
                )
            )
        )
    }

    /**
     * Unlike the other reporters, this attaches common params as the product's payload through
     * setPayload. The screen is built without them.
     */
    private fun reportShowProductCardEvent(event: AmShowProductCardEvent) {
        val commonParams = commonParamsAnalyticManager.getCommonParams()
        YandexMetrica.reportECommerce(
            ECommerceEvent.showProductCardEvent(
                event.toECommerceProduct().setPayload(
                    commonParams
                ),
                event.toECommerceScreen()
            )
        )
    }

    /**
     * Common params go only into the product conversion; the referrer is built without them.
     */
    private fun reportShowProductDetailsEvent(event: AmProductViewEvent) {
        YandexMetrica.reportECommerce(
            ECommerceEvent.showProductDetailsEvent(
                event.toECommerceProduct(commonParamsAnalyticManager.getCommonParams()),
                event.toECommerceReferrer()
            )
        )
    }

    fun reportAppOpen(activity: Activity, savedInstanceState: Bundle?) {
        // Android passes a null Bundle on first creation, so an activity recreated from saved
        // state is not reported again.
        if (savedInstanceState == null) {
            YandexMetrica.reportAppOpen(activity)
        }
    }

    /**
     * A null intent, or one without a link, reports nothing.
     */
    fun reportAppOpen(intent: Intent?) {
        intent?.dataString?.let {
            YandexMetrica.reportAppOpen(it)
        }
    }

    /**
     * A new config is built on every read of this property; init is its only reader here.
     */
    val yandexMetricaConfig: YandexMetricaConfig
        get() = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()

    override fun init() {
        // Activation comes first; auto-tracking is enabled on the same application afterwards.
        YandexMetrica.activate(application, yandexMetricaConfig)
        YandexMetrica.enableActivityAutoTracking(application)
    }

    override fun trackEvent(event: BaseAnalyticsEvent) {
        // Branches are tested top to bottom, so the specific event classes match before the
        // general BaseFireBaseAndAppMetricaEvent branch. Any other event falls through and nothing
        // is reported.
        when (event) {
            is AMAppOpenWithActivityEvent -> reportAppOpen(event.activity, event.savedInstanceState)
            is AMAppOpenWithIntentEvent -> reportAppOpen(event.intent)
            is AmShowScreenEvent -> reportShowScreen(event)
            is AmCartItemRemoveEvent -> reportRemoveCartItemEvent(event)
            is AmShowProductCardEvent -> reportShowProductCardEvent(event)
            is AmProductViewEvent -> reportShowProductDetailsEvent(event)
            is AmAddCartItemEvent -> reportAddCartItemEvent(event)
            is AmBeginCheckoutEvent -> reportBeginCheckoutEvent(event)
            is AmPurchaseEvent -> reportPurchaseEvent(event)
            is BaseFireBaseAndAppMetricaEvent -> reportCustomEvent(event)
        }
    }

    override fun updateAfServerUninstallToken(refreshedToken: String) {
        super.updateAfServerUninstallToken(refreshedToken)
    }
}
