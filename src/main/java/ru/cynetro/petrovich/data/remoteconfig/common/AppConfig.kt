/*
 * Typed key-value reads of remote configuration plus an asynchronous refresh. The companion holds
 * fetch interval and timeout constants.
 */
package ru.cynetro.petrovich.data.remoteconfig.common

interface AppConfig {

    fun getBoolean(key: String): Boolean

    fun getLong(key: String): Long

    fun getDouble(key: String): Double

    fun getString(key: String): String

    fun updateAsync()

    companion object {
        const val MIN_FETCH_INTERVAL_RELEASE = 3600L
        const val MIN_FETCH_INTERVAL_DEBUG = 30L
        const val FETCH_TIMEOUT = 60L
    }

}
