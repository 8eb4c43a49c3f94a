package ru.cynetro.petrovich.commonstorage.data.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class BasePreferencesStorage(
    protected val context: Context
) {

    /**
     * Lazy creation defers createPreferences until first use, so it runs after subclass properties
     * are initialised.
     */
    private val prefs = lazy { createPreferences() }

    protected fun getPreferences(): SharedPreferences = prefs.value

    abstract fun createPreferences(): SharedPreferences

    fun getBoolean(key: String, defValue: Boolean): Boolean =
        getPreferences().getBoolean(key, defValue)

    fun getStringSet(key: String, defValue: Set<String> = emptySet()): Set<String>? =
        getPreferences().getStringSet(key, defValue)

    fun getString(key: String, defValue: String?): String? =
        getPreferences().getString(key, defValue)

    /**
     * commit writes synchronously on the calling thread, and the coroutine resumes only after the
     * write has finished.
     */
    @SuppressLint("ApplySharedPref")
    suspend fun clear() = suspendCoroutine<Unit> { continuation ->
        getPreferences().edit().clear().commit()
        continuation.resume(Unit)
    }

    fun edit(): SharedPreferences.Editor = getPreferences().edit()
}
