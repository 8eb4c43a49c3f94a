/*
 * Wraps a SharedPreferences instance that a subclass supplies through createPreferences, with
 * typed getters, editor helpers and a suspending clear.
 */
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
     * Lazy, so createPreferences runs on first access rather than inside the base constructor,
     * before subclass properties such as a key holder are initialised.
     */
    private val prefs = lazy { createPreferences() }

    val preferences: SharedPreferences get() = prefs.value

    abstract fun createPreferences(): SharedPreferences

    fun getBoolean(key: String, defValue: Boolean): Boolean =
        preferences.getBoolean(key, defValue)

    fun getStringSet(key: String, defValue: Set<String> = emptySet()): Set<String>? =
        preferences.getStringSet(key, defValue)

    fun getString(key: String, defValue: String?): String? =
        preferences.getString(key, defValue)

    @SuppressLint("ApplySharedPref")
    suspend fun clear() = suspendCoroutine<Unit> { continuation ->
        preferences.edit().clear().commit()
        continuation.resume(Unit)
    }

    fun edit(): SharedPreferences.Editor = preferences.edit()

    /**
     * The block only fills the editor; the caller still has to call apply or commit.
     */
    fun edit(block: SharedPreferences.Editor.() -> Unit): SharedPreferences.Editor = edit().apply(block)

    fun string(key: String): String? = getString(key, null)
}
