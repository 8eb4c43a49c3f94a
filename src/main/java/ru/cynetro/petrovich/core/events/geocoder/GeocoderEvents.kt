/*
 * Five Firebase events: one for each kind of geocoder request and one for a failed request. Each
 * event has a fixed name. Each builds a new Bundle from its constructor values every time
 * eventParams is read, so a later read never reflects an earlier Bundle's changes.
 */
package ru.cynetro.petrovich.core.events.geocoder

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.BaseFirebaseEvent

/** The old data layer's requests to the geocoder, reported to Firebase. */
class AddressByCoordsEvent(private val latitude: Double, private val longitude: Double) : BaseFirebaseEvent() {
    override val eventName = "geocoder_address_by_coords"
    override val eventParams: Bundle get() = bundleOf("latitude" to latitude, "longitude" to longitude)
}

class AddressSuggestionEvent(private val prompt: String?) : BaseFirebaseEvent() {
    override val eventName = "geocoder_address_suggestion"
    override val eventParams: Bundle get() = bundleOf("prompt" to prompt)
}

class CoordsFromAddressEvent(private val address: String?) : BaseFirebaseEvent() {
    override val eventName = "geocoder_coords_from_address"
    override val eventParams: Bundle get() = bundleOf("address" to address)
}

/**
 * Takes no inputs, so its Bundle is empty.
 */
class CityByIpEvent : BaseFirebaseEvent() {
    override val eventName = "geocoder_city_by_ip"
    override val eventParams: Bundle get() = Bundle()
}

/**
 * Any of its five values may be null. bundleOf still writes every key, storing a null value for
 * the missing ones.
 */
class AnalyticsErrorEvent(
    private val error: String?,
    private val address: String?,
    private val latitude: Double?,
    private val longitude: Double?,
    private val prompt: String?
) : BaseFirebaseEvent() {
    override val eventName = "geocoder_error"
    override val eventParams: Bundle
        get() = bundleOf("error" to error, "address" to address, "latitude" to latitude, "longitude" to longitude, "prompt" to prompt)
}
