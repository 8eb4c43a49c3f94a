/*
 * Fills a subdivision header with an icon and three text lines. bindSubdivision titles pickup
 * points by their carrier when one is set and other points by name. It picks the icon from the
 * type and carrier, and shows the distance line only when fast delivery is available and a
 * distance is known. The type title is hidden when it is null or empty.
 */
package ru.cynetro.petrovich.service.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.numeric.orDefault
import app.binding3.ImageThreeTextBinding
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionType
import ru.cynetro.petrovich.service.R

class SubdivisionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: ImageThreeTextBinding

    init {
        binding = ImageThreeTextBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bindSubdivision(subdivision: Subdivision, isFastDeliveryAvailable: Boolean) {
        binding.thirdText.apply {
            val carrierName = subdivision.carrierName
            // Pickup points are titled by their carrier when one is set
            text =
                subdivision.takeIf { it.type == SubdivisionType.PICKUP && !carrierName.isNullOrBlank() }?.carrierName
                    ?: subdivision.name
        }
        binding.imageView.run {
            setImageResource(
                when (subdivision.type) {
                    // Carrier names must match the companion constants exactly. Any other carrier,
                    // including null, gets the bus icon.
                    SubdivisionType.PICKUP -> when (subdivision.carrierName) {
                        SDEK -> R.drawable.ic_pickup_sdek
                        DPD -> R.drawable.ic_pickup_dpd
                        FIVE_POST -> R.drawable.ic_pickup_five_post
                        RUSSIAN_POST -> R.drawable.ic_pickup_russian_post
                        else -> R.drawable.ic_drawable_bus
                    }
                    SubdivisionType.UNKNOWN -> R.drawable.ic_drawable_bus
                    else -> R.drawable.service_ic_info
                }
            )
        }
        binding.secondText.apply {
            // A null distance is formatted as DEFAULT_VALUE. The text is then hidden anyway,
            // because visibility also requires a non-null distance.
            text =
                context.getString(R.string.service_current_shop_from_point, subdivision.distanceFromUserLocation.orDefault(DEFAULT_VALUE))
            isVisible = isFastDeliveryAvailable && subdivision.distanceFromUserLocation != null
        }
        binding.firstText.apply {
            val titleFromType = subdivision.titleFromType
            isVisible = titleFromType.isNullOrEmpty().not()
            text = titleFromType
        }
    }

    private companion object {
        const val SDEK = "СДЭК"
        const val DPD = "DPD"
        const val FIVE_POST = "5Post"
        const val RUSSIAN_POST = "Почта России"
        /**
         * Lets the format string always receive a number when the distance is null.
         */
        const val DEFAULT_VALUE = 0
    }
}
