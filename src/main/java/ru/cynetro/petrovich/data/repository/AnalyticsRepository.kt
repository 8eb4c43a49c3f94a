/*
 * Exposes install source, device id, user authorization and HMS status for analytics.
 */
package ru.cynetro.petrovich.data.repository

import ru.cynetro.petrovich.data.model.AppInstallSource

interface AnalyticsRepository {
    val appInstallSource: AppInstallSource
    val deviceUuid: String
    fun isUserAuthorized(): Boolean
    fun isHMS(): Boolean
}
