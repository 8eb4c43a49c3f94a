/*
 * Binds the cart's dialog layouts to typed view fields. Each class takes the inflated root and
 * looks up its children once, in property initializers, through the package's child helper. If a
 * child is missing, construction fails at once with a NullPointerException naming that resource.
 * The static bind methods only cast the given view to the root class each binding expects, so a
 * root of another type fails that cast before any lookup. getRoot returns the same root that was
 * passed in.
 */
package ru.cynetro.petrovich.cart.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import ru.cynetro.petrovich.cart.R

/** Binding of layout/dialog_cart_more.xml: the cart's more sheet, its four actions. */
class DialogCartMoreBinding(private val root: LinearLayout) : ViewBinding {
    /**
     * Lookups run in declaration order, so the first missing id is the one the exception names.
     */
    val textViewShare: TextView = root.child(R.id.textViewShare)
    val textViewCreateEstimate: TextView = root.child(R.id.textViewCreateEstimate)
    val textViewGenerateBarcode: TextView = root.child(R.id.textViewGenerateBarcode)
    val textViewClearCart: TextView = root.child(R.id.textViewClearCart)
    override fun getRoot() = root

    companion object {
        /**
         * JvmStatic lets Java callers write DialogCartMoreBinding.bind(view), the same call shape
         * the Java bindings in this package use.
         */
        @JvmStatic
        fun bind(view: View) = DialogCartMoreBinding(view as LinearLayout)
    }
}

/** Binding of layout/dialog_cart_info.xml (and of dialog_item_cart_campaigns_info.xml's same views): a title and a text. */
class DialogCartInfoBinding(private val root: LinearLayout) : ViewBinding {
    val titleView: TextView = root.child(R.id.titleView)
    val subtitleView: TextView = root.child(R.id.subtitleView)
    /**
     * title and subtitle hold the same view objects as titleView and subtitleView, so a change
     * made through either name affects one view.
     */
    val title = titleView
    val subtitle = subtitleView
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogCartInfoBinding(view as LinearLayout)
    }
}

/**
 * An alias, not a new class: the campaigns-info name yields DialogCartInfoBinding, so any layout
 * bound through it must hold titleView and subtitleView.
 */
typealias DialogItemCartCampaignsInfoBinding = DialogCartInfoBinding

/** Binding of layout/dialog_cart_discount_info.xml: the title, the text and the discount's lines. */
class DialogCartDiscountInfoBinding(private val root: LinearLayout) : ViewBinding {
    val titleView: TextView = root.child(R.id.titleView)
    val subtitleView: TextView = root.child(R.id.subtitleView)
    val recyclerView: RecyclerView = root.child(R.id.recyclerView)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogCartDiscountInfoBinding(view as LinearLayout)
    }
}

/** Binding of layout/dialog_cart_absent_products_change_action.xml (and dialog_cart_absent_products.xml with its list). */
class DialogCartAbsentProductsChangeActionBinding(private val root: LinearLayout) : ViewBinding {
    val buttonUnselected: MaterialButton = root.child(R.id.buttonUnselected)
    val buttonDelete: MaterialButton = root.child(R.id.buttonDelete)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogCartAbsentProductsChangeActionBinding(view as LinearLayout)
    }
}

/**
 * Holds the same two buttons as the change-action binding plus recyclerView, so its layout needs
 * all three ids or construction throws.
 */
class DialogCartAbsentProductsBinding(private val root: LinearLayout) : ViewBinding {
    val recyclerView: RecyclerView = root.child(R.id.recyclerView)
    val buttonUnselected: MaterialButton = root.child(R.id.buttonUnselected)
    val buttonDelete: MaterialButton = root.child(R.id.buttonDelete)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogCartAbsentProductsBinding(view as LinearLayout)
    }
}
