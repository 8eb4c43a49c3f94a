/*
 * Connects child-fragment attachment to the owner's state. A tag that is still pending gets the
 * owner's lifecycle observer, and the tag's map entry is cleared.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class ChildFragmentCleanupCallback(
    private val owner: HeaderBinding
) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, childFragment: Fragment) {
        with(owner) {
            // The observer is added only when the tag was still in childFragmentTags, and that
            // removal uses up the pending entry.
            if (childFragmentTags.remove(childFragment.tag)) {
                childFragment.lifecycle.addObserver(lifecycleObserver)
            }
            childFragmentMap.remove(childFragment.tag)
        }
    }
}
