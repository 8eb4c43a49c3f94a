/*
 * Shows a QR code image in a bottom sheet and brightens the screen while it is visible. The image
 * arrives as a Base64 string navigation argument and is decoded to a bitmap. The view is sized to
 * two-thirds of the screen width. onResume saves the window brightness once and sets it to full.
 * onPause restores the saved value and clears it.
 */
package ru.cynetro.petrovich.orders.presentation.order.qrcode

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.navArgs
import order.qrcode.OrderQrCodeBottomSheetDialogArgs
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.DialogOrderQrCodeBinding
import app.screen.getScreenWidth
import by.kirich1409.viewbindingdelegate.dialogViewBinding

class OrderQrCodeBottomSheetDialog : BaseBottomSheetDialogFragment(R.layout.avatar) {

    private val binding: DialogOrderQrCodeBinding by dialogViewBinding(DialogOrderQrCodeBinding::bind)
    private val navArgs: OrderQrCodeBottomSheetDialogArgs by navArgs()

    /**
     * Null means no brightness is saved. onResume fills it and onPause clears it after restoring.
     */
    private var savedScreenBrightness: Float? = null

    override fun initArguments() = Unit
    override fun initViews(savedInstanceState: Bundle?) {
        // Base64.decode throws on malformed input. If the bytes are not a decodable image,
        // decodeByteArray returns null and the view shows no bitmap.
        val imageBytes = Base64.decode(navArgs.qrCode, Base64.DEFAULT)
        val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        binding.avatarImage.apply {
            updateLayoutParams {
                width = getQrSize()
                height = getQrSize()
            }
            setImageBitmap(decodedImage)
        }
    }

    override fun observeViewModel() = Unit

    // Raises the screen brightness to maximum while the dialog is visible; onPause restores the saved value.
    override fun onResume() {
        super.onResume()
        activity?.window?.also { window ->
            val layoutParams = window.attributes
            // Saving only when empty stops a second onResume without an onPause from storing the
            // forced 1F as the value to restore.
            if (savedScreenBrightness == null) {
                savedScreenBrightness = layoutParams.screenBrightness
            }
            layoutParams.screenBrightness = 1F
            window.attributes = layoutParams
        }
    }

    override fun onPause() {
        // The saved value is cleared even when no activity window exists to restore it to.
        savedScreenBrightness?.let {
            activity?.window?.also { window ->
                val layoutParams = window.attributes
                layoutParams.screenBrightness = it
                window.attributes = layoutParams
            }
            savedScreenBrightness = null
        }
        super.onPause()
    }

    /**
     * For a 1080 px wide screen, the size is 1080 / 1.5 = 720 px. The dimension resource is used
     * only when the fragment has no context.
     */
    private fun getQrSize() = context?.let {
        it.getScreenWidth()
    }?.let {
        it / 1.5
    }?.toInt() ?: resources.getDimensionPixelOffset(R.dimen.order_qr_code_size)
}
