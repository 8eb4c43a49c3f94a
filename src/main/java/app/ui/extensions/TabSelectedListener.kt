package app.ui.extensions

import com.google.android.material.tabs.TabLayout

/**
 * Each lambda is forwarded unchanged: the first on selection, the second on reselection, the third on unselection.
 */
class TabSelectedListener(
    private val onTabSelected: (TabLayout.Tab) -> Unit,
    private val onTabReselected: (TabLayout.Tab) -> Unit,
    private val onTabUnselected: (TabLayout.Tab) -> Unit
): TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = onTabSelected.invoke(tab)
    override fun onTabReselected(tab: TabLayout.Tab) = onTabReselected.invoke(tab)
    override fun onTabUnselected(tab: TabLayout.Tab) = onTabUnselected.invoke(tab)
}
