/*
 * Base class for Firebase-only events. It reports EventType.FIREBASE as its single type. Its
 * companion supplies helpers that cap string values at 100 characters: one for a plain string and
 * one for the value of a key–value Pair. Each helper also has an extension form that delegates to
 * it.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events

import kotlin.math.min
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.EventType

abstract class BaseFirebaseEvent : BaseAnalyticsEvent {

    /**
     * Builds a new single-element list on each access.
     */
    override val types: List<EventType> get() {
        return listOf(EventType.FIREBASE)
    }

    companion object {

        /**
         * The limit is compared with String.length, so it counts UTF-16 code units.
         */
        private const val FIREBASE_PARAM_MAX_LENGTH = 100

        // Trims string parameter values to the Firebase length limit.
        fun cutStringIfNeeded(value: String): String {
            // A 150-character value comes back as its first 100 characters. A value of exactly 100
            // characters enters this branch but is returned with the same content. A 99-character
            // value is returned as it is.
            if (value.length >= FIREBASE_PARAM_MAX_LENGTH) {
                return value.substring(
                    0,
                    min(
                        value.length,
                        FIREBASE_PARAM_MAX_LENGTH
                    )
                )
            }
            return value
        }

        /**
         * JvmName keeps these extensions from compiling to the same JVM signatures as the
         * companion functions with the same name that take a String or a Pair.
         */
        @JvmName("cutString")
        fun String.cutStringIfNeeded(): String = cutStringIfNeeded(this)

        @JvmName("cutPair")
        fun Pair<String, Any?>.cutStringIfNeeded(): Pair<String, Any?> = cutStringIfNeeded(this)

        /**
         * Only a String value is cut, and the key is never changed. Null or non-String values
         * return the same Pair instance.
         */
        fun cutStringIfNeeded(pair: Pair<String, Any?>): Pair<String, Any?> {
            val value = pair.second
            if (value is String && value.length >= FIREBASE_PARAM_MAX_LENGTH) {
                return Pair(
                    pair.first,
                    value.substring(
                        0,
                        min(
                            value.length,
                            FIREBASE_PARAM_MAX_LENGTH
                        )
                    )
                )
            }
            return pair
        }
    }
}
