/*
 * Binds the cart's list rows and totals views to typed fields, using the child extension declared
 * here. child calls findViewById on the receiver and, on null, throws a NullPointerException whose
 * message carries the id's resource name. Each class runs these lookups in its property
 * initializers, so constructing one either yields every view or fails on the first missing id, in
 * declaration order. bind only casts the root to the expected class first. Included layouts are
 * wrapped by ImageItemBinding.bind, and the company row keeps three texts in a nested Content
 * holder built from the same root.
 */
package ru.cynetro.petrovich.cart.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ImageItemBinding
import com.daimajia.swipe.SwipeLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterView
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton

/** The child of [id], which the layout must hold. */
internal fun <T : View> View.child(id: Int): T = findViewById(id)
    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

/** Binding of layout/item_cart_product_available.xml: a cart line with its counter, swiped open to delete. */
class ItemCartProductAvailableBinding(private val root: SwipeLayout) : ViewBinding {
    // The root itself under its own name, typed as SwipeLayout like getRoot's result.
    val swipeLayoutCart = root
    val checkBox: MaterialCheckBox = root.child(R.id.checkBox)
    val viewCheckboxClickableArea: View = root.child(R.id.viewCheckboxClickableArea)
    val imageViewProduct: ImageView = root.child(R.id.imageViewProduct)
    val textViewTitle: TextView = root.child(R.id.textViewTitle)
    val textViewPrice: TextView = root.child(R.id.textViewPrice)
    val textViewUnitPrice: TextView = root.child(R.id.textViewUnitPrice)
    val textViewQty: TextView = root.child(R.id.textViewQty)
    // Each property's declared type is what child's generic result is cast to, so a view of
    // another class under this id throws ClassCastException during construction.
    val productCounterView: ProductCartCounterView = root.child(R.id.productCounterView)
    val recyclerView: RecyclerView = root.child(R.id.recyclerView)
    // child only ensures the included view exists; the binding of its inner views comes from
    // ImageItemBinding.bind.
    val layoutActionButtons = ImageItemBinding.bind(root.child(R.id.layoutActionButtons))
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCartProductAvailableBinding(view as SwipeLayout)
    }
}

/** Binding of layout/item_cart_product_absent.xml: a line that can't be ordered now. */
class ItemCartProductAbsentBinding(private val root: SwipeLayout) : ViewBinding {
    /**
     * The root again under the same name the available-product row uses.
     */
    val swipeLayoutCart = root
    val checkBox: MaterialCheckBox = root.child(R.id.checkBox)
    val textViewTitle: TextView = root.child(R.id.textViewTitle)
    val actionButton: MaterialButton = root.child(R.id.actionButton)
    val layoutActionButtons = ImageItemBinding.bind(root.child(R.id.layoutActionButtons))
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCartProductAbsentBinding(view as SwipeLayout)
    }
}

/** Binding of layout/item_checkout_cart_product_absent.xml. */
class ItemCheckoutCartProductAbsentBinding(private val root: SwipeLayout) : ViewBinding {
    /**
     * swipeLayout and swipeLayoutCart both hold the root, so either name refers to the same
     * SwipeLayout.
     */
    val swipeLayout = root
    val swipeLayoutCart = root
    val imageViewProduct: ImageView = root.child(R.id.imageViewProduct)
    val productCodeView: TextView = root.child(R.id.productCodeView)
    val titleView: TextView = root.child(R.id.titleView)
    val totalPriceView: TextView = root.child(R.id.totalPriceView)
    val textViewPriceSecond: TextView = root.child(R.id.textViewPriceSecond)
    val unitPriceView: TextView = root.child(R.id.unitPriceView)
    val quantityUnitView: TextView = root.child(R.id.quantityUnitView)
    /**
     * frameItem is bound from the view with id layoutActionButtons; the field name differs from
     * the id, unlike the other two row bindings.
     */
    val frameItem = ImageItemBinding.bind(root.child(R.id.layoutActionButtons))
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCheckoutCartProductAbsentBinding(view as SwipeLayout)
    }
}

/** Binding of layout/item_cart_summary.xml: the totals' list. */
class ItemCartSummaryBinding(private val root: RecyclerView) : ViewBinding {
    /**
     * The root is the RecyclerView itself, so no child lookups happen and recyclerView is just
     * another name for it.
     */
    val recyclerView = root
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCartSummaryBinding(view as RecyclerView)
    }
}

/** Binding of layout/item_cart_selecte_all_products.xml. */
class ItemCartSelecteAllProductsBinding(private val root: FrameLayout) : ViewBinding {
    /**
     * The root FrameLayout is exposed as frameLayout; only the checkbox is looked up.
     */
    val frameLayout = root
    val checkBox: MaterialCheckBox = root.child(R.id.checkBox)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCartSelecteAllProductsBinding(view as FrameLayout)
    }
}

/** Binding of layout/item_cart_summary_field.xml: a totals' line, its title and sum. */
class ItemCartSummaryFieldBinding(private val root: LinearLayout) : ViewBinding {
    /**
     * rootLayout is the root, for callers that style or click the whole line.
     */
    val rootLayout = root
    val titleView: TextView = root.child(R.id.titleView)
    val subtitleView: TextView = root.child(R.id.subtitleView)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCartSummaryFieldBinding(view as LinearLayout)
    }
}

/** Binding of layout/item_cart_summary_loan.xml: one text (the total's row binds through TotalBindingFactory). */
class ItemCartSummaryTotalBinding(private val root: View) : ViewBinding {
    /**
     * root is typed View and bind performs no cast, so any root class works as long as it holds a
     * textView child.
     */
    val textView: TextView = root.child(R.id.textView)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCartSummaryTotalBinding(view)
    }
}

/**
 * An alias of the total binding, so the loan layout is bound by the same class and needs the same
 * textView id.
 */
typealias ItemCartSummaryLoanBinding = ItemCartSummaryTotalBinding

/** Binding of layout/item_cart_action_campaign.xml. */
class ItemCartActionCampaignBinding(private val root: LinearLayout) : ViewBinding {
    val iconView: ImageView = root.child(R.id.iconView)
    val titleView: TextView = root.child(R.id.titleView)
    val subtitleView: TextView = root.child(R.id.subtitleView)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCartActionCampaignBinding(view as LinearLayout)
    }
}

/** Binding of layout/item_cart_absent_header.xml: the title and the remove-all action. */
class ItemCartAbsentHeaderBinding(private val root: LinearLayout) : ViewBinding {
    val valueView: TextView = root.child(R.id.valueView)
    val subtitleView: TextView = root.child(R.id.subtitleView)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCartAbsentHeaderBinding(view as LinearLayout)
    }
}

/** Binding of layout/item_cart_loyalty_button.xml: the button is the root. */
class ItemCartLoyaltyButtonBinding(private val root: MaterialButton) : ViewBinding {
    /**
     * No children are looked up; the whole layout is the MaterialButton, and bind throws
     * ClassCastException for any other root.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCartLoyaltyButtonBinding(view as MaterialButton)
    }
}

/** Binding of layout/item_cart_input_loyalty_card.xml. */
class ItemCartInputLoyaltyCardBinding(private val root: LinearLayout) : ViewBinding {
    val textInputLayout: TextInputLayout = root.child(R.id.textInputLayout)
    /**
     * Typed as TextFieldEditText, so the inputField view must be that class or a subclass for the
     * cast on assignment to pass.
     */
    val inputField: ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText = root.child(R.id.inputField)
    val textViewChange: TextView = root.child(R.id.textViewChange)
    val textViewInfo: TextView = root.child(R.id.textViewInfo)
    val buttonForward: StatefulMaterialButton = root.child(R.id.buttonForward)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCartInputLoyaltyCardBinding(view as LinearLayout)
    }
}

/** Binding of layout/item_cart_input_coupon.xml. */
class ItemCartInputCouponBinding(private val root: LinearLayout) : ViewBinding {
    val textInputLayoutCouponNumber: TextInputLayout = root.child(R.id.textInputLayoutCouponNumber)
    val textInputEditTextCouponNumber: TextInputEditText = root.child(R.id.textInputEditTextCouponNumber)
    val imageViewClose: ImageView = root.child(R.id.imageViewClose)
    val buttonForward: StatefulMaterialButton = root.child(R.id.buttonForward)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCartInputCouponBinding(view as LinearLayout)
    }
}

/** Binding of layout/item_cart_loyalty_card_ub.xml and item_cart_coupon.xml: title, subtitle, detail and icon. */
class ItemCartLoyaltyCardUbBinding(private val root: LinearLayout) : ViewBinding {
    val titleView: TextView = root.child(R.id.titleView)
    val subtitleView: TextView = root.child(R.id.subtitleView)
    val detailView: TextView = root.child(R.id.detailView)
    val iconView: ImageView = root.child(R.id.iconView)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCartLoyaltyCardUbBinding(view as LinearLayout)
    }
}

/**
 * An alias, so the coupon row is bound by the loyalty-card class and needs the same four ids.
 */
typealias ItemCartCouponBinding = ItemCartLoyaltyCardUbBinding

/** Binding of layout/item_cart_contractor.xml: a company of the buyer, its INN and KPP, and the mark of the chosen one. */
class ItemCartCompaniesCompanyBinding(private val root: LinearLayout) : ViewBinding {
    /**
     * contentBinding is built first, so a missing text inside Content throws before
     * imageViewSelected is looked up.
     */
    val contentBinding = Content(root)
    val imageViewSelected: ImageView = root.child(R.id.imageViewSelected)
    override fun getRoot() = root

    /**
     * Content searches the row's own root; it groups the three texts without a separate include.
     */
    class Content(root: View) {
        val third: TextView = root.child(R.id.third)
        val textViewInn: TextView = root.child(R.id.textViewInn)
        val textViewKpp: TextView = root.child(R.id.textViewKpp)
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemCartCompaniesCompanyBinding(view as LinearLayout)
    }
}
