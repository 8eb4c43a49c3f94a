/*
 * Reacts to warehouse pager page changes. It updates the arrow buttons and redraws every warehouse
 * marker with the selected one highlighted and on top. It then moves the camera there and asks the
 * adapter to refresh that page. Coordinates are used only when navigationInfo holds a Success with
 * a non-null value; otherwise markers and camera stay as they were. imageProvider.value supplies
 * the icons, paints and labelOffset for drawLabel.
 */
package fenvalin

import android.graphics.Bitmap
import androidx.core.view.isInvisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import geo.toLatLng
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.navigation.presentation.FenvaLinFragment
import util.result.Result2

class WarehousePageChangeListener(private val fragment: FenvaLinFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.run {
            // isInvisible hides the buttons but keeps their layout space: previous is hidden on
            // the first page and next on the last.
            binding.previousButton.isInvisible = position == 0
            binding.nextButton.isInvisible = position == warehouseAdapter.itemCount - 1
            var points: List<GeoPoint>? = null
            val result = viewModel.navigationInfo.value
            if (result is Result2.Success) {
                val info = result.value
                if (info != null) {
                    points = info.warehouses.map {
                        it.coordinates
                    }
                }
            }
            points?.let { list ->
                val currentPoint = list[position]
                // All old markers are removed before redrawing, so each page change leaves at most
                // one marker per point.
                for (marker in markers) {
                    marker.remove()
                }
                markers.clear()
                for ((realPosition, point) in list.withIndex()) {
                    var bitmap: Bitmap?
                    with(imageProvider.value) {
                        // The selected point uses the start icon with textPaint and labelOffset;
                        // every other point uses the end icon with selectedTextPaint and no
                        // offset. Labels count from 1.
                        if (realPosition == position) {
                            val start = startIcon
                            bitmap = if (start != null) {
                                WarehouseMarkerFactory.drawLabel(
                                    start,
                                    (realPosition + 1).toString(),
                                    textPaint,
                                    labelOffset
                                )
                            } else {
                                null
                            }
                        } else {
                            val end = endIcon
                            bitmap = if (end != null) {
                                WarehouseMarkerFactory.drawLabel(
                                    end,
                                    (realPosition + 1).toString(),
                                    selectedTextPaint,
                                    0
                                )
                            } else {
                                null
                            }
                        }
                    }
                    // A missing icon leaves the whole let block. Later markers and the camera move
                    // are skipped, while markers already added stay.
                    bitmap ?: return@let
                    with(map) {
                        val marker: Marker? = this?.addMarker(
                            MarkerOptions()
                                .position(point.toLatLng())
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        )
                        if (marker != null) {
                            // The marker's list index is stored as its tag.
                            marker.tag = realPosition
                            markers.add(marker)
                            // The selected marker is drawn above all others
                            marker.zIndex = when {
                                // With 4 points and position 2, the indexes get 0, 0.1, 8 and
                                // about 1.33, so points after the selection sit above those before
                                // it. The else branch always has an index of at least 1, so it
                                // never divides by zero.
                                realPosition < position -> 0.1f * (realPosition)
                                realPosition == position -> (list.size * 2).toFloat()
                                else -> list.size.toFloat() / realPosition
                            }.toFloat()
                        }
                    }
                }

                val currentPosition = list[position]
                val zoom = with(map) {
                    // The current zoom is kept; 19 is used only when the map or its camera
                    // position is null.
                    this?.cameraPosition?.zoom ?: 19f
                }
                with(map) {
                    this?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(currentPosition.toLatLng(), zoom)
                    )
                }
            }
            // Runs on every page change, even without data. The payload string lets the adapter
            // rebind only part of the item.
            warehouseAdapter.notifyItemChanged(position, "CHANGE_PRODUCT_VISIBLE")
        }
    }
}
