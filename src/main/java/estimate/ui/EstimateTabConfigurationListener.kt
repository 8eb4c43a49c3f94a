/*
 * Sets each tab's text from the title resource of the page at the same position in the adapter's
 * pages. If the weak context is gone, the text becomes null.
 */
package estimate.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class EstimateTabConfigurationListener(
        val adapter: EstimatePagerAdapter
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(adapter.context.get()?.getString(adapter.pages[position].titleResId))
    }

}
