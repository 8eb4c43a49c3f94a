/*
 * Implements AnalyticsRepository by delegation: install source and device id come from
 * ResourceRepository, authorization from PreferencesHelper, and the HMS flag from a static
 * application field.
 */
package ru.cynetro.petrovich.data.repository

import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.common.services.mobile.MobileServicesType
import ru.cynetro.petrovich.data.local.PreferencesHelper
import ru.cynetro.petrovich.data.model.AppInstallSource

class AnalyticsRepositoryImpl(private val resourceRepository: ResourceRepository, private val preferencesHelper: PreferencesHelper) : AnalyticsRepository {
    /**
     * These custom getters re-read their source on every access, so nothing is cached here.
     */
    override val appInstallSource: AppInstallSource
        get() = resourceRepository.appInstallSource

    override val deviceUuid: String
        get() = resourceRepository.deviceUuid

    override fun isUserAuthorized(): Boolean {
        return preferencesHelper.isHasUserToken()
    }

    override fun isHMS(): Boolean {
        // Reads the process-wide mobileServices value at call time, so the result follows any
        // later reassignment of that field.
        return PetrovichApplication.mobileServices == MobileServicesType.HMS
    }
}
