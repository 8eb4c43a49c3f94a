/*
 * Shows favorites as tabs: a ViewPager2 fed by FavoritesPagerAdapter is tied to a TabLayout
 * labelled from a string array, and the navigation argument picks the page that opens first. All
 * view setup happens in initViews, while bindViewModel only starts navigation observation and the
 * back button forwards to the view model.
 */
package ru.cynetro.petrovich.fav.presentation

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import app.di.misc.FavoritesFragmentArgs
import app.di.misc.FavoritesPagerAdapter
import app.di.misc.FavoritesViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.fav.R
import ru.cynetro.petrovich.fav.databinding.FragmentFavoritesBinding

class FavoritesFragment : BaseFragment(R.layout.fragment_favorites) {
    val showSnackbar: Boolean = true
    private val binding by viewBinding(FragmentFavoritesBinding::bind)
    private val viewModel by appViewModels<FavoritesViewModel>()
    private val args by navArgs<FavoritesFragmentArgs>()

    private val tabsTitles by lazy { resources.getStringArray(R.array.favorites_tabs) }

    override fun injectDependencies() {
    }

    override fun bindViewModel() {
        viewModel.observeNavigationCommands()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            root.fitTopInsetsWithPadding()
            toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
            with(viewPager) {
                // Swiping is off, so pages change only through tab taps or setCurrentItem.
                isUserInputEnabled = false
                if (adapter == null) {
                    adapter = FavoritesPagerAdapter(this@FavoritesFragment)
                }
            }
            // Titles are looked up by position, so the string array needs an entry for every
            // adapter page, or indexing throws.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabsTitles[position]
            }.attach()

            // The enum ordinal is the page index, so PRODUCTS opens page 0 and CATEGORIES page 1,
            // with no scroll animation.
            viewPager.setCurrentItem(args.favoritesPage.ordinal, false)
        }
    }
}
