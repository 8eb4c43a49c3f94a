/*
 * Hand-written bindings for the rows of the order details screen. Each class takes a view that is
 * already inflated and whose root is a LinearLayout, looks up its children by id in bind, and
 * exposes them as properties. The documents, payment, services and cart rows each hold a
 * RecyclerView, while ItemOrderServiceBinding and ItemOrderProductBinding bind single entries.
 * None of these classes inflates its layout, so callers must inflate first.
 */
package ru.cynetro.petrovich.orders.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import ru.cynetro.petrovich.orders.R

/** Binding of layout/item_order_status.xml: the order's status with its delivery title. */
class ItemOrderStatusBinding(private val root: LinearLayout, val statusText: TextView, val imageViewInfo: ImageView, val groupStatusInfo: LinearLayout, val statusIcon: ImageView, val deliveryTitleText: TextView) : ViewBinding {
    /**
     * groupStatusInfo is a LinearLayout inside the root. Kotlin checks the non-null parameters of
     * this public constructor, so any of these ids missing from the view fails while binding.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderStatusBinding(view as LinearLayout, view.findViewById(R.id.statusText), view.findViewById(R.id.imageViewInfo), view.findViewById(R.id.groupStatusInfo), view.findViewById(R.id.statusIcon), view.findViewById(R.id.deliveryTitleText))
    }
}

/** Binding of layout/item_order_comment.xml: the order's comment. */
class ItemOrderCommentBinding(private val root: LinearLayout, val textView: TextView) : ViewBinding {
    /**
     * The comment and contact rows have the same shape: one TextView under R.id.textView, looked
     * up in each class's own view.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderCommentBinding(view as LinearLayout, view.findViewById(R.id.textView))
    }
}

/** Binding of layout/item_order_contact_details.xml: the contact phone. */
class ItemOrderContactDetailsBinding(private val root: LinearLayout, val textView: TextView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderContactDetailsBinding(view as LinearLayout, view.findViewById(R.id.textView))
    }
}

/** Binding of layout/item_order_delivery_time.xml: a title and its value (delivery time or address). */
class ItemOrderDeliveryTimeBinding(private val root: LinearLayout, val firstText: TextView, val secondText: TextView) : ViewBinding {
    /**
     * The type argument of each findViewById call is inferred from the constructor parameter, so a
     * view of another class under firstText or secondText throws ClassCastException.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderDeliveryTimeBinding(view as LinearLayout, view.findViewById(R.id.firstText), view.findViewById(R.id.secondText))
    }
}

/** Binding of layout/item_order_documents.xml: the order's documents. */
class ItemOrderDocumentsBinding(private val root: LinearLayout, val recyclerView: RecyclerView, val showAllButton: MaterialButton) : ViewBinding {
    /**
     * The documents row holds a list and a separate showAllButton, and bind requires both.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderDocumentsBinding(view as LinearLayout, view.findViewById(R.id.recyclerView), view.findViewById(R.id.showAllButton))
    }
}

/** Binding of layout/item_order_payment.xml: the payment block's rows. */
class ItemOrderPaymentBinding(private val root: LinearLayout, val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderPaymentBinding(view as LinearLayout, view.findViewById(R.id.recyclerView))
    }
}

/** Binding of layout/item_order_pickup.xml: the pickup shop, its hours, route and warehouse navigation. */
class ItemOrderPickupBinding(private val root: LinearLayout, val titleText: TextView, val footerText: TextView, val textViewComment: TextView, val primaryButton: MaterialButton, val secondaryButton: MaterialButton) : ViewBinding {
    /**
     * Five views are looked up. The two MaterialButtons differ only by id, primaryButton and
     * secondaryButton.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderPickupBinding(view as LinearLayout, view.findViewById(R.id.titleText), view.findViewById(R.id.footerText), view.findViewById(R.id.textViewComment), view.findViewById(R.id.primaryButton), view.findViewById(R.id.secondaryButton))
    }
}

/** Binding of layout/item_order_services.xml: the order's services. */
class ItemOrderServicesBinding(private val root: LinearLayout, val itemList: RecyclerView) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderServicesBinding(view as LinearLayout, view.findViewById(R.id.itemList))
    }
}

/** Binding of layout/item_order_service.xml: a service and its price. */
class ItemOrderServiceBinding(private val root: LinearLayout, val secondTextView: TextView, val firstTextView: TextView) : ViewBinding {
    /**
     * The constructor takes secondTextView before firstTextView, and bind passes them in that same
     * order, so each id reaches the property of the same name. Keep both orders in step when
     * editing.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderServiceBinding(view as LinearLayout, view.findViewById(R.id.secondTextView), view.findViewById(R.id.firstTextView))
    }
}

/** Binding of layout/item_order_cart.xml: the ordered (or returned) products. */
class ItemOrderCartBinding(private val root: LinearLayout, val textViewBlockTitle: TextView, val itemList: RecyclerView) : ViewBinding {
    /**
     * The title and the list are bound together. bind sets no text, so the caller fills the title.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderCartBinding(view as LinearLayout, view.findViewById(R.id.textViewBlockTitle), view.findViewById(R.id.itemList))
    }
}

/** Binding of layout/order_product.xml: an ordered product. */
class ItemOrderProductBinding(private val root: LinearLayout, val imageViewProduct: ImageView, val textViewGiftBadge: TextView, val textViewCode: TextView, val textViewTitle: TextView, val textViewQuantity: TextView, val textViewPriceUnit: TextView, val textViewPrice: TextView, val textViewPriceSecond: TextView) : ViewBinding {
    /**
     * The widest binding here binds eight children of the product row, all resolved at bind time,
     * so each of those ids must exist in the product layout.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderProductBinding(view as LinearLayout, view.findViewById(R.id.imageViewProduct), view.findViewById(R.id.textViewGiftBadge), view.findViewById(R.id.textViewCode), view.findViewById(R.id.textViewTitle), view.findViewById(R.id.textViewQuantity), view.findViewById(R.id.textViewPriceUnit), view.findViewById(R.id.textViewPrice), view.findViewById(R.id.textViewPriceSecond))
    }
}
