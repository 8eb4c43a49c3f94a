/*
 * Implements the shared city-picker screen: subclasses supply the view model, the search hint and
 * how a selection outcome is rendered, and this class wires the common layout. initViews connects
 * the search field, close button, retry action and adapter clicks to the view model. bindViewModel
 * renders the view model's LiveData into the state flipper, list, empty view and alphabet
 * decoration. A successful selection carries the city code that showMessage reports to analytics.
 * citiesAdapter must be assigned before initViews runs, because it is used there and in the list
 * observer.
 */
package ru.cynetro.petrovich.eltatra.presentation.city.base

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import by.kirich1409.viewbindingdelegate.viewBinding
import city.select.ScrollToTopRunnable
import app.ui.extensions.removeAllItemDecorations
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding
import ru.cynetro.petrovich.commonui.extensions.onTextChanged
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.presentation.views.alphabetpointer.AlphabetPointerItemDecoration
import ru.cynetro.petrovich.eltatra.R
import ru.cynetro.petrovich.eltatra.databinding.FragmentSelectCityBinding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile.FbAmProfileCityChoiceEvent

@Suppress("TooManyFunctions")
abstract class BaseSelectCityFragment : BaseFragment(R.layout.fragment_select_city) {

    val binding by viewBinding(FragmentSelectCityBinding::bind)
    lateinit var citiesAdapter: SelectCityAdapter

    abstract val viewModel: BaseSelectCityViewModel

    @StringRes
    abstract fun getSearchHintRes(): Int

    abstract fun renderResult(result: Result<*>)

    /**
     * Overrides should call super to keep the city-choice analytics event.
     */
    open fun showMessage(cityCode: String) {
        analyticsManager.trackEvent(FbAmProfileCityChoiceEvent(cityCode))
    }

    final override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.CITY

    /**
     * Starts the city load here rather than injecting anything; the state flipper's retry calls
     * the same getData.
     */
    final override fun injectDependencies() {
        viewModel.getData()
    }

    override fun bindViewModel() {
        val vm = viewModel
        observeNavigationCommands(vm)

        observeLiveData(vm.citiesStatus) { result -> binding.stateViewFlipper.setStateFromResult(result) }
        observeLiveData(vm.filteredData) { cities ->
            citiesAdapter.submitList(cities, ScrollToTopRunnable(this))
            // A search with no matches hides the cities layout and shows emptyViewSearch instead.
            val isEmpty = cities.isEmpty()
            with(binding) {
                constraintLayoutCities.isVisible = !isEmpty
                emptyViewSearch.isVisible = isEmpty
            }
        }
        // False removes all decorations. True adds the alphabet pointer only when none is
        // attached, so repeated true values, or the one already added in initViews, never stack a
        // second copy.
        observeLiveData(vm.isEmptyList) { loading ->
            with(binding) {
                if (!loading) {
                    recyclerViewCities.removeAllItemDecorations()
                } else if (recyclerViewCities.itemDecorationCount == 0) {
                    recyclerViewCities.addItemDecoration(AlphabetPointerItemDecoration(requireContext()))
                }
            }
        }
        // renderResult sees every state, including Partial. The snackbar and showMessage react
        // only to final Failure or Success. Success data is cast to String, so any other payload
        // throws ClassCastException.
        observeLiveData(vm.openPropertiesScreen) { result ->
            renderResult(result)
            if (result !is Result.Partial<*>) {
                when (result) {
                    is Result.Failure -> showParsedErrorSnackbar(result.trace)
                    else -> {
                    }
                }
            }
            if (result !is Result.Partial<*>) {
                when (result) {
                    is Result.Success -> showMessage(result.data as String)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * citiesAdapter is a fragment field that outlives the view, so detaching it releases the
     * destroyed RecyclerView; this happens before super while binding is still usable.
     */
    final override fun onDestroyView() {
        with(binding) {
            recyclerViewCities.adapter = null
        }
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            // The root takes the system bar top and bottom as padding. The list and empty view
            // take the keyboard height as bottom padding so their ends stay above it. For example,
            // system bars of (0, 24, 0, 48) reach the children as (0, 0, 0, 0).
            root.applyInsetsPadding() { _, insets, _ ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                root.updatePadding(
                    top = systemBarsInsets.top,
                    bottom = systemBarsInsets.bottom
                )
                recyclerViewCities.updatePadding(bottom = imeInsets.bottom)
                emptyViewSearch.updatePadding(bottom = imeInsets.bottom)
                // Insets already applied as padding are consumed for the children
                WindowInsetsCompat.Builder()
                    .setInsets(
                        WindowInsetsCompat.Type.systemBars(),
                        Insets.of(systemBarsInsets.left, 0, systemBarsInsets.right, 0)
                    )
                    .setInsets(
                        WindowInsetsCompat.Type.ime(),
                        Insets.of(imeInsets.left, imeInsets.top, imeInsets.right, 0)
                    )
                    .build()
            }
            imageViewClose.setClickListener {
                viewModel.navigateBack(null, null)
            }
            with(stateViewFlipper) {
                // The local copy captures the current view model instance in the bound reference.
                val viewModel = viewModel
                setRetryMethod(viewModel::getData)
            }
            textInputEditTextSearch.hint = getString(getSearchHintRes())
            with(textInputEditTextSearch) {
                onTextChanged {
                    // Every edit writes the whole current text, not a delta.
                    viewModel.searchQuery.value = it
                }
            }
            citiesAdapter.onCitySelected = {
                viewModel.onCitySelected(it)
            }
            with(recyclerViewCities) {
                adapter = citiesAdapter
                // This is the first decoration; the isEmptyList observer later adds or removes it.
                addItemDecoration(AlphabetPointerItemDecoration(requireContext()))
            }
        }
    }
}
