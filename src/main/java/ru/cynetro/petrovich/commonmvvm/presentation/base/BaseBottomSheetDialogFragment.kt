/*
 * Base bottom sheet fragment that injects dependencies, inflates the given layout under a fixed
 * bottom sheet theme and passes lifecycle stages as UiEvent objects to EventHandler plugins, by
 * default a ViewBindingLifecycle. Subclasses supply initArguments during onCreate, and initViews
 * and observeViewModel once the view exists. The dialog draws edge to edge, and
 * observeNavigationCommands turns a view model's navigation LiveData into NavController or
 * startActivity calls.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.delegates.ViewBindingLifecycle
import ui.events.EventHandler
import ui.events.UiEvent
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import androidx.core.view.WindowCompat
import logging.ErrorLogger
import ru.cynetro.petrovich.commonmvvm.R
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager

abstract class BaseBottomSheetDialogFragment(
    @LayoutRes private val layoutId: Int
) : BottomSheetDialogFragment() {

    private val plugin = ViewBindingLifecycle()

    private val plugins = mutableListOf<EventHandler>()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    open fun onContainerViewReady(containerView : View) = Unit

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory and analyticsManager are set
        // before onCreate and every later callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // An override that skips the super call leaves ViewBindingLifecycle unregistered.
        addLifecyclePlugin()
        UiEvent.SavedStateEvent(savedInstanceState).notify()
        super.onCreate(savedInstanceState)
        UiEvent.RestoreStateEvent(savedInstanceState).notify()
        initArguments()

        ErrorLogger.debug("onCreate $this")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Once attached to the window, the decor and the Material container and coordinator views
        // stop fitting system windows, so the sheet draws behind the system bars. Subclasses
        // receive the container through onContainerViewReady to apply their own insets.
        val dialog = object: BottomSheetDialog(requireContext(), theme) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                window?.let {
                    WindowCompat.setDecorFitsSystemWindows(it, false)
                }
                findViewById<View?>(com.google.android.material.R.id.container)?.let {
                    it.fitsSystemWindows = false
                    onContainerViewReady(it)
                }
                findViewById<View?>(com.google.android.material.R.id.coordinator)?.let {
                    it.fitsSystemWindows = false
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cloning the inflater with the bottom sheet theme makes layout attributes resolve against
        // that style whatever the host activity's theme. attachToRoot is false because the
        // fragment adds the view itself.
        val contextThemeWrapper =
            ContextThemeWrapper(activity, R.style.Theme_Vitamins_BottomSheet)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return localInflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rounded-top background is set before initViews, so a subclass can still replace it
        // there.
        view.setBackgroundResource(R.drawable.bg_top_round_corners_16)
        UiEvent.ViewCreatedEvent(view, savedInstanceState).notify()
        initViews(savedInstanceState)
        observeViewModel()
    }

    abstract fun initArguments()

    abstract fun initViews(savedInstanceState: Bundle?)

    abstract fun observeViewModel()

    open fun addLifecyclePlugin() {
        plugins.add(plugin)
    }

    @CallSuper
    override fun onDestroyView() {
        // The event goes out while the view still exists, before super.onDestroyView tears it
        // down.
        UiEvent.FragmentAttachEvent(this).notify()
        super.onDestroyView()
    }

    @CallSuper
    override fun onDestroy() {
        UiEvent.ResumeEvent.notify()
        plugins.clear()
        super.onDestroy()
    }

    fun UiEvent.notify(){
        val clazz = this@BaseBottomSheetDialogFragment.javaClass
        ErrorLogger.tag("LifeCircle")
        ErrorLogger.debug("${clazz.name}(${clazz.simpleName}.kt:1) $this")
        plugins.forEach { it.handle(this) }
    }

    fun <T> LiveData<T>.observeData(block: (T) -> Unit) {
        // Binding to viewLifecycleOwner means the call must come between onCreateView and
        // onDestroyView. Observers are removed with the view and added again when observeViewModel
        // runs for the next view.
        observe(viewLifecycleOwner) { block(it) }
    }

    @JvmName("observeDataOf")
    fun <T> observeData(liveData: LiveData<T>, block: (T) -> Unit) = liveData.observeData(block)

    fun BaseViewModel.observeNavigationCommands() {
        navigation.observeData {
            // NoneCommand is filtered out here, so its branch in the when below is never reached.
            if (it != NavigationCommand.NoneCommand) {
                when (it) {
                    is NavigationCommand.DirectionsCommand -> {
                        findNavController().navigate(it.directions.actionId, it.directions.arguments, it.navOptions)
                    }
                    is NavigationCommand.BackCommand -> {
                        // With no destinationId it pops one entry. Otherwise it pops back to that
                        // destination and, when inclusive is null, removes the destination too.
                        if (it.destinationId == null) findNavController().popBackStack()
                        else findNavController().popBackStack(it.destinationId, it.inclusive ?: true)
                    }
                    is NavigationCommand.DeepLinkCommand -> {
                        findNavController().navigate(it.navDeepLinkRequest, it.navOptions)
                    }
                    is NavigationCommand.StackCommand -> throw NullPointerException()
                    NavigationCommand.NoneCommand -> Unit
                    is NavigationCommand.ActivityCommand -> {
                        startActivity(it.intent)
                    }
                    is NavigationCommand.ChooserCommand -> {
                        // Wraps the intent in a system chooser that shows the command's title.
                        startActivity(Intent.createChooser(it.intent, it.title))
                    }
                }
            }
        }
    }
}

/** A view model of this sheet, made by the injected factory. */
inline fun <reified VM : ViewModel> BaseBottomSheetDialogFragment.appViewModels(): Lazy<VM> =
    viewModels { viewModelFactory }
