/*
 * Pager pages, one for each CartOnboardingType in the order given to setTypes, each showing that
 * type's title and text resources. A fresh page is inflated in instantiateItem and the view itself
 * serves as the page's key. destroyItem removes that view, and isViewFromObject compares by
 * identity.
 */
package ru.cynetro.petrovich.ui.cart.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import javax.inject.Inject
import ru.cynetro.petrovich.R

class CartOnboardingAdapter @Inject constructor() : PagerAdapter() {

    private val types = ArrayList<CartOnboardingType>()

    /**
     * Copies the entries, so later changes to the caller's list do not reach the pager until
     * setTypes is called again.
     */
    fun setTypes(types: List<CartOnboardingType>) {
        this.types.clear()
        this.types.addAll(types)
        notifyDataSetChanged()
    }

    override fun getCount() = types.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(container.context).inflate(R.layout.item_cart_onboarding, container, false)
        page.findViewById<TextView>(R.id.textViewOnboardingTitle).setText(types[position].titleRes)
        page.findViewById<TextView>(R.id.textViewOnboardingText).setText(types[position].textRes)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any) = view === item
}
