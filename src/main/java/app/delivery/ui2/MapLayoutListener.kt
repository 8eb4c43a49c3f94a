/*
 * Keeps the map's focus area and location pin matched to the part of the map above the bottom
 * sheet. On each global layout it measures where the sheet starts on screen, and only when that
 * height changes does it reset the focus rect, request a layout and move the pin.
 */
package app.delivery.ui2

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import ru.cynetro.petrovich.calculator.presentation.delivery.CalculatorDeliveryFragment

class MapLayoutListener(
    val fragment: CalculatorDeliveryFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Last height applied; it starts at 0, so the first positive measure is always applied.
     */
    private var visibleHeight = 0

    override fun onGlobalLayout() = with(fragment.binding) {
        val deliveryInfoMapScrollViewLocation = Rect()
        scrollView.getGlobalVisibleRect(
            deliveryInfoMapScrollViewLocation
        )
        // The sheet's top on screen, capped by the map's height: top 600 on a 900-pixel map gives
        // 600, top 1000 gives 900.
        val deliveryInfoMapScrollViewVisibleHeight = minOf(
            deliveryInfoMapScrollViewLocation.top,
            mapView.measuredHeight
        )
        // Zero means the sheet covers the map top, so the focus rect and pin stay unchanged; so does an unchanged
        // height (the layout requested below would otherwise call this again without end).
        if (deliveryInfoMapScrollViewVisibleHeight > 0 && deliveryInfoMapScrollViewVisibleHeight != visibleHeight) {
            visibleHeight = deliveryInfoMapScrollViewVisibleHeight
            mapView.mapWindow.focusRect =
                ScreenRect(
                    ScreenPoint(0f, 0f),
                    ScreenPoint(
                        mapView.measuredWidth.toFloat(),
                        deliveryInfoMapScrollViewVisibleHeight.toFloat()
                    )
                )
            mapView.requestLayout()

            // Bottom padding equals the hidden strip of the map, so map height 900 and visible
            // height 600 give 300 pixels of padding, keeping the pin inside the visible part.
            imageViewUserLocationPin.setPadding(
                imageViewUserLocationPin.paddingLeft,
                imageViewUserLocationPin.paddingTop,
                imageViewUserLocationPin.paddingRight,
                mapView.height - deliveryInfoMapScrollViewVisibleHeight
            )
        }
    }
}
