/*
 * Reads and writes debug settings through PreferencesHelper: A/B test group and variant, endpoint,
 * two account settings and a test-analytics flag; every value lives in the helper, none here.
 */
package ru.cynetro.petrovich.data.repository

import ru.cynetro.petrovich.data.local.PreferencesHelper

class DebugRepository(private val preferencesHelper: PreferencesHelper) {

    fun getAbTestLocalGroup(): String {
        return preferencesHelper.abTestLocalGroup
    }

    fun isAbTestLocalVariant(): Boolean {
        return preferencesHelper.isAbTestLocalVariant
    }

    fun setAbTestLocalGroup(localTestGroup: String) {
        return preferencesHelper.setAbTestLocalGroup(localTestGroup)
    }

    fun setAbTestLocalVariant(isLocalVariant: Boolean) {
        preferencesHelper.setAbTestLocalVariant(isLocalVariant)
    }

    /**
     * A null endpoint is ignored, leaving the stored value unchanged.
     */
    fun setEndpoint(endpoint: String?) {
        endpoint?.let { preferencesHelper.setEndpoint(it) }
    }

    /**
     * A null account is likewise ignored.
     */
    fun setWebimAccount(webimAccount: String?) {
        webimAccount?.let { preferencesHelper.setWebimAccount(it) }
    }

    /**
     * Only the exact string "debug" counts; any other returned value reads as false.
     */
    fun isEyezonAccountDebug(): Boolean =
        preferencesHelper.getEyezonAccountType() == "debug"

    fun setIsEyezonAccountDebug(isEyezonAccountDebug: Boolean) {
        // Writes one of the two strings the check above compares against.
        val typeToSet = if (isEyezonAccountDebug) "debug" else "release"
        preferencesHelper.setEyezonAccountType(typeToSet)
    }

    /**
     * Only ever stores true; nothing here clears the flag.
     */
    fun setTestAnalyticsEventSent() = preferencesHelper.setTestAnalyticsEventSent(true)

    fun isTestAnalyticsEventSent(): Boolean = preferencesHelper.isTestAnalyticsEventSent()
}
