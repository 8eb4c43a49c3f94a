/*
 * Ties a review-operations view model to a fragment and sends review states on to the given
 * listeners. The view model is built once at construction, from the fragment's own ViewModelStore
 * and the supplied factory. It stays null if the fragment is already gone. The fragment is held
 * weakly, so each later use checks that it is still there. Observation starts only on a
 * ViewCreatedEvent and is bound to the view lifecycle owner.
 */
package ru.cynetro.petrovich.catalog.presentation.reviewoperations

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import review.listener.ReviewStateListener
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbar
import ui.events.EventHandler
import ui.events.UiEvent
import java.lang.ref.WeakReference

class ReviewOperationsPlugin(
    fragment: BaseFragment,
    viewModelFactory: ViewModelProvider.Factory,
    val adapters: Array<ReviewStateListener>,
    val snackbarMarginBottomProvider: () -> Int,
) : EventHandler {

    /**
     * For callers with no snackbar offset: the bottom margin provider then always yields 0.
     */
    constructor(fragment: BaseFragment, viewModelFactory: ViewModelProvider.Factory, adapter: Array<ReviewStateListener>) : this(
        fragment,
        viewModelFactory,
        adapter,
        { 0 }
    )

    private val fragmentRef = WeakReference<Fragment>(fragment)

    val reviewOperationsViewModel : ReviewOperationsViewModel?
    val clickListener = ReviewActionListener(this)

    init {
        reviewOperationsViewModel = fragmentRef.get()?.let {
            // Reading value right away creates or fetches the view model now rather than on first
            // use.
            it.createViewModelLazy(
                ReviewOperationsViewModel::class,
                storeProducer = { it.viewModelStore },
                factoryProducer = { viewModelFactory }
            ).value
        }

    }

    override fun handle(event: UiEvent) {
        when (event) {
            is UiEvent.ViewCreatedEvent -> {
                fragmentRef.get()?.let { fragment ->
                    reviewOperationsViewModel?.let {
                        fragment.observeNavigationCommands(it)
                        // Using viewLifecycleOwner stops these observers with the fragment's view,
                        // so a recreated view registers fresh ones.
                        it.reviewStates.observe(fragment.viewLifecycleOwner, Observer(ReviewStateFanOut(it, this)))
                        it.events.observe(fragment.viewLifecycleOwner, Observer(ReviewStateConsumer(this, fragment)))
                    }
                }

            }
            else -> Unit
        }
    }

    private fun onEvent(event: ReviewStateEvent?) {
        // Emit and null events change nothing on screen; only Failure shows an error snackbar,
        // offset by the margin provider, and only while the fragment is still reachable.
        when (event) {
            is ReviewStateEvent.Emit, null -> {
            }
            is ReviewStateEvent.Failure -> fragmentRef.get()?.let { it.showErrorSnackbar(event.error.message, timeTranslationY = snackbarMarginBottomProvider()) }
        }
    }

    private fun onStateChanged(t: ReviewState?) {
        // Every listener gets the same state; a null one (the storage's reset) reaches none.
        adapters.forEach { it.onStateChanged(t ?: return) }
    }
}
