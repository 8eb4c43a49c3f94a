/*
 * Builds a SwipeItemBinding for an absent-product cart row by finding its children in a fixed
 * order: action button, checkbox, content layout, delete icon, delete container, subtitle, title
 * and divider. Each lookup runs only when the previous one succeeded, and the first missing view
 * ends the call with a NullPointerException naming its resource id. The item view must itself be a
 * SwipeLayout.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.daimajia.swipe.SwipeLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import app.binding.ImageItemBinding
import app.binding.SwipeItemBinding
import ru.cynetro.petrovich.cart.R

/**
 * Holds no state, so one instance can bind any number of holders; as a Function1 it fits any
 * (RecyclerView.ViewHolder) -> SwipeItemBinding parameter.
 */
public class CartProductAbsentBinder : Function1<RecyclerView.ViewHolder, SwipeItemBinding> {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): SwipeItemBinding {
        // Set to each id just before its lookup, so any else branch names the view not found. For
        // example, if only the checkbox is missing, the action button is found, id becomes
        // R.id.checkBox, and the message reports that id.
        var id: Int
        val itemView = viewHolder.itemView
        id = R.id.actionButton
        // Null when no descendant of itemView has the id; a view with the id but of another type
        // fails this cast with ClassCastException instead of reaching the else branch.
        val actionButton = ViewBindings.findChildViewById(itemView, id) as MaterialButton?
        if (actionButton != null) {
            id = R.id.checkBox
            val checkBox = ViewBindings.findChildViewById(itemView, id) as MaterialCheckBox?
            if (checkBox != null) {
                id = R.id.cl_base_cart_product_content_layout
                val contentLayout = ViewBindings.findChildViewById(itemView, id) as ConstraintLayout?
                if (contentLayout != null) {
                    id = R.id.delete_icon
                    val iconView = ViewBindings.findChildViewById(itemView, id) as ImageView?
                    if (iconView != null) {
                        id = R.id.delete_layout
                        // Looked up as a plain View because it is only wrapped in a nested
                        // binding, not used directly.
                        val imageItemView = ViewBindings.findChildViewById<android.view.View>(itemView, id)
                        if ((imageItemView != null)) {
                            val imageItemBinding = ImageItemBinding.bind(imageItemView)
                            // Throws ClassCastException if the row's root is not a SwipeLayout;
                            // the cast leaves id unchanged.
                            val root = itemView as SwipeLayout
                            id = R.id.tv_absent_product_subtitle
                            val subtitleView = ViewBindings.findChildViewById(itemView, id) as TextView?
                            if (subtitleView != null) {
                                id = R.id.tv_absent_product_title
                                val titleView = ViewBindings.findChildViewById(itemView, id) as TextView?
                                if (titleView != null) {
                                    id = R.id.view_divider
                                    val divider = ViewBindings.findChildViewById<android.view.View>(itemView, id)
                                    if ((divider != null)) {
                                        // Arguments are positional in the constructor's order, and
                                        // the two TextViews can be swapped without a compile
                                        // error.
                                        val binding = SwipeItemBinding(root, actionButton, checkBox, contentLayout, iconView, imageItemBinding, root, subtitleView, titleView, divider)
                                        return binding
                                    } else {
                                        // Reached only when view_divider is missing;
                                        // getResourceName gives its package-qualified name and
                                        // itself throws Resources.NotFoundException for an id the
                                        // resources do not know.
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
            // The very first lookup failed, so the message names actionButton and no other child
            // was searched.
            val resourceName = itemView.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
