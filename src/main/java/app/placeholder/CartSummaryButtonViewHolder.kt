/*
 * Wraps a supplied view as a holder for campaigns-header cart items.
 */
package app.placeholder

import android.view.View
import app.cart.screen.CartScreenItem
import app.viewholder.BaseViewHolder

class CartSummaryButtonViewHolder(view: View) : BaseViewHolder<CartScreenItem.CampaignsHeader>(view)
