/*
 * Lays out items with flexbox wrapping but reports that neither axis can scroll, so the list never
 * scrolls itself.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager

class NonScrollingFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {
    override fun canScrollHorizontally(): Boolean = false
    override fun canScrollVertically(): Boolean = false
}
