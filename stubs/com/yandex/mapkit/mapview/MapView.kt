// Stand-in for the Yandex MapKit SDK (not served here): the map view, an empty frame that holds
// the in-memory map; a tap on it goes to the map window (placemark or map tap).
package com.yandex.mapkit.mapview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapWindow

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mapWindow = MapWindow(this)
    val map: Map get() = mapWindow.map
    var noninteractive = false
        private set

    fun onStart() = Unit

    fun onStop() = Unit

    fun setNoninteractive(value: Boolean) { noninteractive = value }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (noninteractive) return false
        if (event.actionMasked == MotionEvent.ACTION_UP) mapWindow.tap(ScreenPoint(event.x, event.y))
        return true
    }
}
