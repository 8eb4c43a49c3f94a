/*
 * Builds a CartProductAvailableBinding for an available-product cart row by looking up every
 * required child of the item view in a fixed order: checkbox, content layout, delete icon and
 * container, counter, badge list, then the price, term, title, remains and warning texts and the
 * divider. Each lookup runs only if the previous one succeeded. The first missing view ends the
 * chain with a NullPointerException naming its resource id. The item view must be a SwipeLayout,
 * and nothing is cached, so every call repeats all lookups.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings as ViewLookup
import com.daimajia.swipe.SwipeLayout
import com.google.android.material.checkbox.MaterialCheckBox
import app.binding.CartProductAvailableBinding
import app.binding.ImageItemBinding
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterView

/**
 * Holds no state, so one instance can serve any number of holders; as a Function1 it can be passed
 * wherever a (RecyclerView.ViewHolder) -> CartProductAvailableBinding function is expected.
 */
public class CartProductAvailableBinder : Function1<RecyclerView.ViewHolder, CartProductAvailableBinding> {
    /**
     * Returns a binding only when all eighteen lookups find their view and every cast holds; there
     * is no partial result.
     */
    override fun invoke(viewHolder: RecyclerView.ViewHolder): CartProductAvailableBinding {
        // Always holds the id of the lookup in progress, assigned right before each
        // findChildViewById, so whichever else branch runs can name the missing view. A new lookup
        // added without first updating id would report the previous view's name.
        var id: Int
        // findChildViewById searches the descendants of this view and returns null when none has
        // the id.
        val itemView = viewHolder.itemView
        id = R.id.checkBox
        // The nullable cast turns a missing view into null and the last else branch; a view with
        // this id that is not a MaterialCheckBox throws ClassCastException instead.
        val checkBox = ViewLookup.findChildViewById(itemView, id) as MaterialCheckBox?
        if (checkBox != null) {
            id = R.id.cl_base_cart_product_content_layout
            val contentLayout = ViewLookup.findChildViewById(itemView, id) as ConstraintLayout?
            if (contentLayout != null) {
                id = R.id.delete_icon
                val imageView = ViewLookup.findChildViewById(itemView, id) as ImageView?
                if (imageView != null) {
                    id = R.id.delete_layout
                    // Untyped, since only its presence is checked before it is wrapped below.
                    val imageItemView = ViewLookup.findChildViewById(itemView, id)
                    if ((imageItemView != null)) {
                        // The nested binding is made as soon as the delete container is found; the
                        // lookups after it still search from itemView, not inside this container.
                        val imageItemBinding = ImageItemBinding.bind(imageItemView)
                        id = R.id.ll_cart_product_available_counter
                        // Required like the others: if it is absent, the whole binding fails and
                        // the message names ll_cart_product_available_counter.
                        val counterContainer = ViewLookup.findChildViewById(itemView, id) as LinearLayout?
                        if (counterContainer != null) {
                            id = R.id.pcv_cart_product_available_counter
                            // Cast to ProductCartCounterView, so the layout must declare that
                            // class or a subclass for this id.
                            val counterView = ViewLookup.findChildViewById(itemView, id) as ProductCartCounterView?
                            if (counterView != null) {
                                id = R.id.rv_cart_product_badge_list
                                // A RecyclerView nested inside the row; it is only found here, not
                                // configured.
                                val recyclerView = ViewLookup.findChildViewById(itemView, id) as RecyclerView?
                                if (recyclerView != null) {
                                    // This cast sits between lookups but does not change id. If
                                    // itemView is not a SwipeLayout, it throws ClassCastException
                                    // and no NullPointerException message is built.
                                    val root = itemView as SwipeLayout
                                    id = R.id.tv_base_cart_product_amount_title
                                    val amountView = ViewLookup.findChildViewById(itemView, id) as TextView?
                                    if (amountView != null) {
                                        id = R.id.tv_base_cart_product_price_title
                                        val priceView = ViewLookup.findChildViewById(itemView, id) as TextView?
                                        if (priceView != null) {
                                            id = R.id.tv_base_cart_product_old_price_title
                                            val oldPriceView = ViewLookup.findChildViewById(itemView, id) as TextView?
                                            if (oldPriceView != null) {
                                                id = R.id.tv_base_cart_product_title_term
                                                val termView = ViewLookup.findChildViewById(itemView, id) as TextView?
                                                if (termView != null) {
                                                    id = R.id.tv_base_cart_product_term_value
                                                    val termValueView = ViewLookup.findChildViewById(itemView, id) as TextView?
                                                    if (termValueView != null) {
                                                        id = R.id.tv_base_cart_product_price_unit_title
                                                        val priceUnitView = ViewLookup.findChildViewById(itemView, id) as TextView?
                                                        if (priceUnitView != null) {
                                                            id = R.id.tv_absent_product_subtitle
                                                            // The subtitle and title ids carry the
                                                            // absent-product prefix, yet this layout must
                                                            // contain them too, or binding fails here.
                                                            val subtitleView = ViewLookup.findChildViewById(itemView, id) as TextView?
                                                            if (subtitleView != null) {
                                                                id = R.id.tv_absent_product_title
                                                                val titleView = ViewLookup.findChildViewById(itemView, id) as TextView?
                                                                if (titleView != null) {
                                                                    id = R.id.tv_cart_amount_title
                                                                    val remainsView = ViewLookup.findChildViewById(itemView, id) as TextView?
                                                                    if ((remainsView != null)) {
                                                                        id = R.id.tv_cart_error_text
                                                                        val warningView = ViewLookup.findChildViewById(itemView, id) as TextView?
                                                                        if (warningView != null) {
                                                                            id = R.id.view_divider
                                                                            val divider = ViewLookup.findChildViewById(itemView, id)
                                                                            if ((divider != null)) {
                                                                                // All nineteen arguments are positional and ten are
                                                                                // TextViews, so reordering them still compiles but
                                                                                // puts text in the wrong view. The order must follow
                                                                                // the CartProductAvailableBinding constructor.
                                                                                return CartProductAvailableBinding(root, checkBox, contentLayout, imageView, imageItemBinding, counterView, recyclerView, root, amountView, priceView, oldPriceView, termView, termValueView, priceUnitView, subtitleView, titleView, remainsView, warningView, divider)
                                                                            } else {
                                                                                // Reached only when view_divider is missing; id
                                                                                // still holds R.id.view_divider. getResourceName
                                                                                // yields its package-qualified name and throws
                                                                                // Resources.NotFoundException for an id the
                                                                                // resources do not know.
                                                                                val resourceName = itemView.getResources().getResourceName(id)
                                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                            }
                                                                        } else {
                                                                            // Reached when tv_cart_error_text is missing after
                                                                            // every earlier view was found.
                                                                            val resourceName = itemView.getResources().getResourceName(id)
                                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                        }
                                                                    } else {
                                                                        // Reached when tv_cart_amount_title, the view kept
                                                                        // as remainsView, is missing.
                                                                        val resourceName = itemView.getResources().getResourceName(id)
                                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                    }
                                                                } else {
                                                                    val resourceName = itemView.getResources().getResourceName(id)
                                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                }
                                                            } else {
                                                                val resourceName = itemView.getResources().getResourceName(id)
                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                            }
                                                        } else {
                                                            val resourceName = itemView.getResources().getResourceName(id)
                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                        }
                                                    } else {
                                                        val resourceName = itemView.getResources().getResourceName(id)
                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                    }
                                                } else {
                                                    val resourceName = itemView.getResources().getResourceName(id)
                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                }
                                            } else {
                                                val resourceName = itemView.getResources().getResourceName(id)
                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                            }
                                        } else {
                                            // Example: if only tv_base_cart_product_price_title is
                                            // missing, the checkbox through amountView succeed, id
                                            // is set to the price id, the lookup returns null, and
                                            // this message ends with
                                            // id/tv_base_cart_product_price_title.
                                            val resourceName = itemView.getResources().getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        }
                                    } else {
                                        val resourceName = itemView.getResources().getResourceName(id)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    }
                                } else {
                                    // Reached when the badge list is missing; the counter views
                                    // before it were found.
                                    val resourceName = itemView.getResources().getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                            } else {
                                val resourceName = itemView.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                        } else {
                            val resourceName = itemView.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    } else {
                        // Reached when delete_layout is missing, before any nested binding is
                        // built.
                        val resourceName = itemView.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                } else {
                    val resourceName = itemView.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            } else {
                val resourceName = itemView.getResources().getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        } else {
            // The first lookup failed, so id is R.id.checkBox and nothing else was searched.
            val resourceName = itemView.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
