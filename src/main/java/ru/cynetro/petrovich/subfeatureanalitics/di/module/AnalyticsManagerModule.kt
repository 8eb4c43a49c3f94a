/*
 * Creates an AnalyticsManager on demand from an Application and a CommonParamsAnalyticManager; the
 * module keeps no state between calls.
 */
package ru.cynetro.petrovich.subfeatureanalitics.di.module

import android.app.Application
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CommonParamsAnalyticManager

class AnalyticsManagerModule {

    fun provideAnalyticsManager(
            application: Application,
            commonParamsAnalyticManager: CommonParamsAnalyticManager
    ): AnalyticsManager {
        // Each call builds a new instance; nothing is cached here.
        return AnalyticsManager(application, commonParamsAnalyticManager)
    }
}
