/*
 * Supplies the estimate screen's ViewPager2 pages as fragments. The item count comes from pages,
 * while createFragment matches each position against EstimatePage ordinals.
 * EstimateTabConfigurationListener reads pages and context from this adapter to set tab titles.
 */
package estimate.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference
import ru.cynetro.petrovich.profile.presentation.estimate.EstimateFragment
import ru.cynetro.petrovich.profile.presentation.estimate.EstimatePage
import ru.cynetro.petrovich.profile.presentation.estimate.pages.categories.EstimateCategoriesFragment
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateListFragment
import ru.cynetro.petrovich.profile.presentation.estimate.pages.rooms.EstimateRoomsFragment
import ru.cynetro.petrovich.profile.presentation.estimate.pages.worktypes.EstimateWorkTypesFragment

class EstimatePagerAdapter : FragmentStateAdapter {

    val pages = arrayListOf(EstimatePage.LIST, EstimatePage.CATEGORIES)

    /**
     * The context is held weakly, so the adapter does not keep it alive. The tab listener gets
     * null once the reference is cleared.
     */
    val context: WeakReference<Context?>

    /**
     * This is read only when a rooms or work-types fragment is created. It must therefore be set
     * before those pages are built; fragments that already exist keep the old value.
     */
    var bottomPadding = 0

    constructor(fragment: EstimateFragment) : super(fragment) {
        this.context = WeakReference(fragment.context)
    }

    /**
     * A position that equals none of the listed ordinals falls to the else branch and gets a
     * work-types fragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        EstimatePage.LIST.ordinal -> EstimateListFragment()
        EstimatePage.CATEGORIES.ordinal -> EstimateCategoriesFragment()
        EstimatePage.ROOMS.ordinal -> EstimateRoomsFragment().apply {
            arguments = Bundle().apply { putInt("paddingBottom", bottomPadding) }
        }
        EstimatePage.WORK_TYPES.ordinal -> EstimateWorkTypesFragment().apply {
            arguments = Bundle().apply { putInt("paddingBottom", bottomPadding) }
        }
        else -> EstimateWorkTypesFragment().apply {
            arguments = Bundle().apply { putInt("paddingBottom", bottomPadding) }
        }
    }

    /**
     * There are two pages by default, so only positions 0 and 1 are requested unless pages is
     * changed.
     */
    override fun getItemCount(): Int = pages.size

}
