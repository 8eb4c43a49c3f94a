/*
 * Builds a shop marker bitmap from one of two drawables, chosen by whether the shop is open.
 */
package app.cart.images

import ru.cynetro.petrovich.R

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.yandex.runtime.image.ImageProvider

class ShopImageProvider(
    private val context: Context?,
    private val isOpen: Boolean
) : ImageProvider() {

    /**
     * There are only two possible ids, SHOP_true and SHOP_false, so all shops with the same open
     * state share one id.
     */
    override fun getId(): String = "SHOP_$isOpen"

    override fun getImage(): Bitmap? {
        // No drawable can be loaded without a context, so in that case no image is returned.
        val ctx = context ?: return null
        val drawable = ContextCompat.getDrawable(ctx, when (isOpen) {
            true -> R.drawable.ic_pickup_shop_open
            else -> R.drawable.ic_pickup_shop_closed
        })
        return drawable?.toBitmap() ?: Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
    }
}
