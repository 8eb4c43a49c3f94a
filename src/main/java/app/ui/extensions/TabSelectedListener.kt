package app.ui.extensions

import com.google.android.material.tabs.TabLayout

/**
 * Each lambda is forwarded unchanged: the first to a, the second to b, the third to c.
 */
class TabSelectedListener(
    private val onTabSelected: (TabLayout.g_2) -> Unit,
    private val onTabReselected: (TabLayout.g_2) -> Unit,
    private val onTabUnselected: (TabLayout.g_2) -> Unit
): TabLayout.d_2 {
    override fun a(tab: TabLayout.g_2) = onTabSelected.invoke(tab)
    override fun b(tab: TabLayout.g_2) = onTabReselected.invoke(tab)
    override fun c(tab: TabLayout.g_2) = onTabUnselected.invoke(tab)
}
