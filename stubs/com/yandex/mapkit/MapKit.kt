// Stand-in for the Yandex MapKit SDK (com.yandex.android:maps.mobile, not served here): the entry
// point, animation and screen types that the app calls. A plain stand-in: it keeps state in memory,
// draws no map and loads no tiles.
package com.yandex.mapkit

import android.content.Context

class MapKit internal constructor() {
    var started = false
        private set

    fun onStart() { started = true }

    fun onStop() { started = false }
}

object MapKitFactory {
    private var apiKey: String? = null
    private var instance: MapKit? = null

    @JvmStatic
    fun setApiKey(key: String) { apiKey = key }

    @JvmStatic
    fun initialize(context: Context) {
        if (instance == null) instance = MapKit()
    }

    /** Like the SDK, it must be initialized first. */
    @JvmStatic
    fun getInstance(): MapKit = checkNotNull(instance) { "MapKitFactory.initialize was not called" }
}

class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}

class ScreenPoint(val x: Float, val y: Float)

class ScreenRect(val topLeft: ScreenPoint, val bottomRight: ScreenPoint)
