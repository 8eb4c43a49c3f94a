/*
 * Hand-written view bindings for the scanner's layouts. Each class takes the inflated root and
 * looks up its child views by id in its property initialisers, so every lookup runs once, when the
 * binding is built. The companion's bind wraps a view that is already inflated. A lookup that
 * returns null fails right away, because each property has a non-null type.
 */
package ru.cynetro.petrovich.scanbarcode.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView
import ru.cynetro.petrovich.scanbarcode.R
import ru.cynetro.petrovich.scanbarcode.presentation.views.FinderPreviewView

/** Binding of layout/fragment_camera_scan.xml: the camera preview, its finder, the code field and the onboarding. */
class FragmentCameraScanBinding(private val root: FrameLayout) : ViewBinding {
    /**
     * Each findViewById searches the whole tree under the root and returns the first view with
     * that id.
     */
    val previewView: PreviewView = root.findViewById(R.id.previewView)
    val finderPreviewView: FinderPreviewView = root.findViewById(R.id.finderPreviewView)
    val imageViewClose: ImageView = root.findViewById(R.id.imageViewClose)
    val imageViewTorch: ImageView = root.findViewById(R.id.imageViewTorch)
    val viewBgSearch: View = root.findViewById(R.id.viewBgSearch)
    val barcodeLayout: TextInputLayout = root.findViewById(R.id.barcodeLayout)
    val barcodeInput: TextInputEditText = root.findViewById(R.id.barcodeInput)
    val groupOnboarding: View = root.findViewById(R.id.groupOnboarding)
    val hintText: TextView = root.findViewById(R.id.hintText)
    val resultText: TextView = root.findViewById(R.id.resultText)
    val button: MaterialButton = root.findViewById(R.id.button)
    val emptyViewCameraAccessDenied: EmptyView = root.findViewById(R.id.emptyViewCameraAccessDenied)
    /**
     * Returns the same FrameLayout that bind cast, so callers get the concrete root type.
     */
    override fun getRoot() = root

    companion object {
        /**
         * bind casts the view to FrameLayout, so a layout with any other root type fails here with
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = FragmentCameraScanBinding(view as FrameLayout)
    }
}

/** Binding of layout/fragment_product_not_found.xml: the two lines of the not-found sheet. */
class FragmentProductNotFoundBinding(private val root: View) : ViewBinding {
    val firstText: TextView = root.findViewById(R.id.firstText)
    val secondText: TextView = root.findViewById(R.id.secondText)
    override fun getRoot() = root

    companion object {
        /**
         * Here bind takes any View with no cast, because this binding's root is declared as a
         * plain View.
         */
        @JvmStatic
        fun bind(view: View) = FragmentProductNotFoundBinding(view)
    }
}

/** Binding of layout/dialog_product_in_cart.xml: the product put in the cart, its quantity there and the button adding one more step. */
class DialogProductInCartBinding(private val root: View) : ViewBinding {
    val textViewTitle: TextView = root.findViewById(R.id.textViewTitle)
    val textViewPrice: TextView = root.findViewById(R.id.textViewPrice)
    /**
     * ProductInCartDialog sets this text at start and again on each successful cart state.
     */
    val textViewQuantity: TextView = root.findViewById(R.id.textViewQuantity)
    /**
     * ProductInCartDialog turns this button off while a cart state is loading.
     */
    val buttonAddMore: MaterialButton = root.findViewById(R.id.buttonAddMore)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogProductInCartBinding(view)
    }
}
