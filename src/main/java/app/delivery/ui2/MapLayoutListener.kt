package app.delivery.ui2

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.ScreenRect
import ru.cynetro.petrovich.calculator.presentation.delivery.CalculatorDeliveryFragment

class MapLayoutListener(
    val fragment: CalculatorDeliveryFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = with(fragment.binding) {
        val deliveryInfoMapScrollViewLocation = Rect()
        deliveryInfoMapAnimatedScrollView.getGlobalVisibleRect(
            deliveryInfoMapScrollViewLocation
        )
        // Visible map height is the sheet's top edge, capped at the map height; sheet top 600 with
        // map height 800 gives 600.
        val deliveryInfoMapScrollViewVisibleHeight = minOf(
            deliveryInfoMapScrollViewLocation.top,
            deliveryInfoMapView.measuredHeight
        )
        // Zero means the sheet covers the map top, so the focus rect and pin stay unchanged.
        if (deliveryInfoMapScrollViewVisibleHeight > 0) {
            deliveryInfoMapView.mapWindow.setFocusRect(
                ScreenRect(
                    ScreenPoint(0f, 0f),
                    ScreenPoint(
                        deliveryInfoMapView.measuredWidth.toFloat(),
                        deliveryInfoMapScrollViewVisibleHeight.toFloat()
                    )
                )
            )
            deliveryInfoMapView.requestLayout()

            // Bottom padding equals the hidden map part, keeping the pin centred in the visible
            // area: 800 - 600 = 200.
            imageViewUserLocationPin.setPadding(
                imageViewUserLocationPin.paddingLeft,
                imageViewUserLocationPin.paddingTop,
                imageViewUserLocationPin.paddingRight,
                deliveryInfoMapView.height - deliveryInfoMapScrollViewVisibleHeight
            )
        }
    }
}
