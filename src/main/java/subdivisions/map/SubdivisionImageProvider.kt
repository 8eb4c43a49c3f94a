/*
 * Gives MapKit a pin bitmap for a subdivision, chosen from its type, its carrier name and whether
 * it is selected. getId and getImage must agree, because the id keys MapKit's image cache: every
 * input that changes the picture is part of the id.
 */
package subdivisions.map

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.yandex.runtime.image.ImageProvider
import androidx.core.graphics.drawable.toBitmap
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionType

/*
 * Иконка подразделения с зависимостью от своего наименования
 */
class SubdivisionImageProvider (private val context: Context,
                                private val subdivision: Subdivision,
                                val selected: Boolean
) : ImageProvider() {

    override fun getId(): String {
        // For example, a selected PICKUP with carrier DPD gives the id "PICKUPDPDtrue".
        return subdivision.type.name + subdivision.carrierName + selected
    }

    override fun getImage(): Bitmap {
        return ContextCompat.getDrawable(context, when(subdivision.type) {
            // Pickup points get a carrier pin for four exact carrier names, matched
            // case-sensitively, and the generic pin for any other name. UNKNOWN always gets the
            // generic pin, and every other type gets the courier icon. Each pair switches to its
            // _red drawable when selected.
            SubdivisionType.PICKUP -> when(subdivision.carrierName) {
                "5Post" -> if (selected) ru.cynetro.petrovich.serviceimpl.R.drawable.pin_5post_red else ru.cynetro.petrovich.serviceimpl.R.drawable.pin_5post
                "Почта России" -> if (selected) ru.cynetro.petrovich.serviceimpl.R.drawable.pin_rpost_red else ru.cynetro.petrovich.serviceimpl.R.drawable.pin_rpost
                "СДЭК" -> if (selected) ru.cynetro.petrovich.serviceimpl.R.drawable.pin_sdek_red else ru.cynetro.petrovich.serviceimpl.R.drawable.pin_sdek
                "DPD" -> if (selected) ru.cynetro.petrovich.serviceimpl.R.drawable.pin_dpd_red else ru.cynetro.petrovich.serviceimpl.R.drawable.pin_dpd
                else -> if (selected) ru.cynetro.petrovich.serviceimpl.R.drawable.pin_red else ru.cynetro.petrovich.serviceimpl.R.drawable.pin_blue
            }
            SubdivisionType.UNKNOWN -> if (selected) ru.cynetro.petrovich.serviceimpl.R.drawable.pin_red else ru.cynetro.petrovich.serviceimpl.R.drawable.pin_blue
            else -> if (selected) ru.cynetro.petrovich.serviceimpl.R.drawable.icon_courier_red else ru.cynetro.petrovich.serviceimpl.R.drawable.icon_courier_blue
        })?.toBitmap() ?: Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
    }
}
