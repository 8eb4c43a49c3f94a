/*
 * A base Fragment that screens extend with a layout id; it injects dependencies, forwards each
 * lifecycle callback to a list of EventHandler plugins, runs a view model's navigation commands,
 * tracks screen analytics and offers a route chooser for external map apps. The calls run in a
 * fixed order: onAttach injects and finds the host, onCreate builds the plugins before the first
 * event, onViewCreated runs initViews and then bindViewModel, and onDestroy clears the plugins.
 * The fragment keeps at most one dialog, one bottom sheet and one back-press callback at a time,
 * and onDestroyView releases all three.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.navGraphViewModels
import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.date.BottomNavigationProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import app.delegates.ViewBindingLifecycle
import app.viewholder.LoopingPositions
import ui.events.EventHandler
import ui.events.KeyboardHideHandler
import ui.events.UiEvent
import androidx.navigation.fragment.NavHostFragment
import dagger.android.support.AndroidSupportInjection
import app.intents.IntentFactory
import javax.inject.Inject
import logging.ErrorLogger
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commonmvvm.R
import ru.cynetro.petrovich.commonmvvm.presentation.bottommenu.BottomMenuItem
import ru.cynetro.petrovich.commonmvvm.presentation.bottommenu.BottomMenuSettings
import ru.cynetro.petrovich.commonmvvm.presentation.bottommenu.MenuBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarDefaults
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.commom.AmShowScreenEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.common.FbAmValidationErrorEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.common.FbScreenViewEvent
import app.screen.getScreenHeight
import app.screen.getScreenWidth
import app.screen.navigateToDeepLink
import app.screen.navigateToDirection
import app.systembar.SystemBarsController
import app.numeric.canResolveIntent
import app.numeric.doubleOrZero
import app.numeric.intOrDefault
import app.network.error.ValidationErrors

/**
 * Базовый класс для фрагментов.
 */
abstract class BaseFragment(contentLayoutId: Int) : Fragment(contentLayoutId), LoopingPositions {

    /**
     * Filled by AndroidSupportInjection in onAttach, so it must not be read before the fragment is
     * attached.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Also injected in onAttach; trackScreenView reads it from onStart, after injection has run.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /** A view model of this fragment, made by the injected factory. */
    inline fun <reified VM : ViewModel> appViewModels(): Lazy<VM> = viewModels { viewModelFactory }

    fun showErrorSnackbar(message: String) = showErrorSnackbarDefaults(message)

    /**
     * Set only in onAttach, and only when the attaching context implements
     * BottomNavigationProvider; while it is null, every host?. call here does nothing.
     */
    var host: BottomNavigationProvider? = null
        private set

    fun errorSnackbar(message: String, duration: Int = Snackbar.LENGTH_LONG, action: () -> Unit = {}) {
        showErrorSnackbarDefaults(message, null, duration, action = action)
    }

    /**
     * Computed once, on first access, and then kept for the fragment's life; the activity must be
     * attached at that first access.
     */
    private val screenWidthLazy = lazy {
        (activity as? LoopingPositions)?.getCurrentPosition()
            ?: activity.getScreenWidth()
    }
    private val screenHeightLazy = lazy {
        (activity as? LoopingPositions)?.getSize()
            ?: activity.getScreenHeight()
    }

    override fun getSize(): Int = screenHeightLazy.value

    override fun getCurrentPosition(): Int = screenWidthLazy.value

    //жизненный цикл фрагмента
    private val stateTracker = ViewBindingLifecycle()
    /**
     * Plugins get each event in the order they were added; the three defaults from initPlugins
     * come first.
     */
    val plugins: MutableList<EventHandler> = mutableListOf()

    fun addPlugin(plugin: EventHandler) {
        plugins.add(plugin)
    }

    fun setHostProgress(visible: Boolean) {
        host?.setBottomNavigationVisible(visible)
    }

    /**
     * Logs the event with the concrete class, e.g. "a.b.LoginFragment(LoginFragment.kt:1)
     * <event>", and then hands it to each plugin in list order.
     */
    fun dispatchLifecycleEvent(event: UiEvent) {
        val fragmentClass = this::class.java
        val logger = ErrorLogger.writer
        logger.withTag("LifeCircle")
        logger.log("${fragmentClass.name}(${fragmentClass.simpleName}.kt:1) $event")
        plugins.forEach {
            it.handle(event)
        }
    }

    private var lightStatusBar = false

    /**
     * The view that this screen's snackbars show above: the main screen's bottom navigation.
     */
    val snackbarAnchorId: Int = R.id.bottomNavigationView

    /**
     * The flag is always stored; the decor view is styled only when a SystemBarsController plugin
     * is present, and only its first instance is used.
     */
    fun applyStatusBarStyle(isLight: Boolean) {
        setLightStatusBar(isLight)
        val controller = plugins.filterIsInstance<SystemBarsController>().firstOrNull()
        if (controller != null) {
            val root = controller.activityRef.get()?.window?.decorView
            SystemBarsController.applyLightStatusBar(root, isLight)
        }
    }

    open fun getAnalyticsScreenName(): FbAmAnalyticScreenName? {
        return null
    }

    /**
     * Height of the host's bottom navigation view, with 0 handed to intOrDefault as the default.
     */
    fun getHostHeight(): Int {
        return host?.getBottomNavigationView()?.height.intOrDefault(0)
    }

    open fun isLightStatusBar(): Boolean {
        return lightStatusBar
    }

    /**
     * Asks each BaseFragment parent in turn; unless a subclass overrides it, the chain ends at the
     * first parent that is not a BaseFragment, or at no parent, and yields false.
     */
    open fun hasVisibleParent(): Boolean = (parentFragment as? BaseFragment)?.hasVisibleParent() ?: false

    open fun injectDependencies() {}

    private var backPressCallback: BackPressCallback? = null

    /**
     * Holds the dialog given to showDialog; onDestroyView dismisses it and drops the reference so
     * it does not outlive the view.
     */
    private var progressDialog: AlertDialog? = null

    /** Keeps a shown dialog so that it is dismissed with the view. */
    fun showDialog(dialog: AlertDialog) {
        // Only one dialog is kept, so any earlier one is dismissed before it is replaced.
        progressDialog?.dismiss()
        progressDialog = dialog
    }

    private var bottomSheetDialog: BottomSheetDialogFragment? = null

    /**
     * Called from onCreate, after attach, so requireActivity has an activity; an override should
     * call super to keep the default plugins.
     */
    open fun initPlugins() {
        addPlugin(stateTracker)
        addPlugin(SystemBarsController(requireActivity(), this@BaseFragment))
        addPlugin(KeyboardHideHandler())
    }

    /**
     * Runs in onViewCreated after initViews, so observers are attached once the views are set up.
     */
    open fun bindViewModel() = onBindViewModel()

    /** Binds the view model where a screen does not override bindViewModel. */
    open fun onBindViewModel() {}

    open fun initViews(savedInstanceState: Bundle?) = onSetupLayout(savedInstanceState)

    /** Sets up the views, for screens that name this step so rather than initViews. */
    open fun onSetupLayout(savedInstanceState: Bundle?) {}

    /** Starts the screen's first load, once, when the fragment is first created. */
    open fun onLoadData() {}

    /**
     * Tied to viewLifecycleOwner, so it may only be called while the view exists; LiveData removes
     * the observer when the view is destroyed.
     */
    fun <T> LiveData<T>.observeLiveData(body: (T) -> Unit) {
        observe(viewLifecycleOwner) { body(it) }
    }

    @JvmName("observeLiveDataOf")
    fun <T> observeLiveData(liveData: LiveData<T>, body: (T) -> Unit) = liveData.observeLiveData(body)

    /** Observes while the view lives; several screens name observeLiveData so. */
    fun <T> LiveData<T>.observe(body: (T) -> Unit) = observeLiveData(body)

    /**
     * Must be called once the view exists, because it observes through viewLifecycleOwner; each
     * command value is mapped to one NavController or startActivity call.
     */
    protected fun BaseViewModel.observeNavigationCommands() {
        navigation.observeLiveData { navigationCommand: NavigationCommand ->
            when (navigationCommand) {
                is NavigationCommand.NoneCommand -> Unit

                is NavigationCommand.DirectionsCommand -> {
                    findController().navigateToDirection(
                        direction = navigationCommand.directions,
                        navOptions = navigationCommand.navOptions
                    )
                }
                is NavigationCommand.BackCommand -> {
                    // With no destination, only the top entry is popped; otherwise the stack pops
                    // back to that destination, and inclusive defaults to true, so the destination
                    // itself is removed too.
                    if (navigationCommand.destinationId == null) {
                        findController().popBackStack()
                    } else {
                        findController().popBackStack(navigationCommand.destinationId, navigationCommand.inclusive ?: true)
                    }
                }
                is NavigationCommand.DeepLinkCommand -> {
                    findController().navigateToDeepLink(
                        navDeepLinkRequest = navigationCommand.navDeepLinkRequest,
                        navOptions = navigationCommand.navOptions
                    )
                }
                is NavigationCommand.ActivityCommand -> startActivity(navigationCommand.intent)

                is NavigationCommand.ChooserCommand -> {
                    startActivity(Intent.createChooser(navigationCommand.intent, navigationCommand.title))
                }
                is NavigationCommand.StackCommand -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Walks up the fragment hierarchy to the nearest NavHostFragment; it throws
     * IllegalStateException when there is none.
     */
    private fun findController() = NavHostFragment.findNavController(this)

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The plugins get the event before the framework's handling.
        dispatchLifecycleEvent(UiEvent.ResetEvent)
        super.onActivityResult(requestCode, resultCode, data)
    }

    @CallSuper
    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the injected fields are set before anything
        // else in the lifecycle can read them.
        AndroidSupportInjection.inject(this)
        if (context is BottomNavigationProvider) {
            host = context
        }
        super.onAttach(context)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // The plugins must exist before the first dispatch, or they would miss the saved-state
        // events.
        initPlugins()
        // One event goes out before super.onCreate and one after, so plugins can act on either
        // side of the framework's state restore.
        dispatchLifecycleEvent(UiEvent.SavedStateEvent(savedInstanceState))
        super.onCreate(savedInstanceState)
        dispatchLifecycleEvent(UiEvent.RestoreStateEvent(savedInstanceState))
        injectDependencies()
        // A null bundle means a fresh creation, so data loads once and not again after recreation
        // from saved state.
        if (savedInstanceState == null) onLoadData()
        ErrorLogger.writer.log("onCreate $this")
    }

    @CallSuper
    override fun onDestroy() {
        dispatchLifecycleEvent(UiEvent.ResumeEvent)
        ErrorLogger.writer.log("onDestroy $this")
        // After this, later dispatches reach no plugin.
        plugins.clear()
        super.onDestroy()
    }

    @CallSuper
    override fun onDestroyView() {
        // Both dialogs are dismissed here so that none is left showing over a view that no longer
        // exists.
        progressDialog?.dismiss()
        progressDialog = null
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        dispatchLifecycleEvent(UiEvent.FragmentAttachEvent(this))

        // The callback was added to the dispatcher with no lifecycle owner, so it stays until
        // removed; disabling it and calling remove() stops it acting for a destroyed view.
        backPressCallback?.isEnabled = false
        backPressCallback?.remove()
        backPressCallback = null
        ErrorLogger.writer.log("onDestroyView $this")
        super.onDestroyView()
    }

    @CallSuper
    override fun onPause() {
        dispatchLifecycleEvent(UiEvent.PauseEvent)
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        dispatchLifecycleEvent(UiEvent.ShowEvent)
        super.onResume()
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        // super runs first so that plugins can write into outState after the framework has.
        super.onSaveInstanceState(outState)
        dispatchLifecycleEvent(UiEvent.SaveStateEvent(outState))
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen tracks it again.
        trackScreenView()
        dispatchLifecycleEvent(UiEvent.HideEvent)
    }

    @CallSuper
    override fun onStop() {
        dispatchLifecycleEvent(UiEvent.FragmentFocusEvent(this))
        super.onStop()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ErrorLogger.writer.log("onViewCreated $this")
        dispatchLifecycleEvent(UiEvent.ViewCreatedEvent(view, savedInstanceState))
        // The bottom navigation is shown or hidden before the screen's own setup runs.
        host?.setBottomNavigationVisible(hasVisibleParent())
        initViews(savedInstanceState)
        bindViewModel()
    }

    //установка стилей статус бара
    open fun setLightStatusBar(isLight: Boolean) {
        lightStatusBar = isLight
    }

    //установка колбека на событие назад
    fun setBackPressCallback(callback: () -> Unit) {
        backPressCallback?.isEnabled = false
        backPressCallback?.remove()
        backPressCallback = null
        val newCallback = BackPressCallback(callback)
        backPressCallback = newCallback
        // If the fragment has no activity, the new callback is kept but never registered.
        activity?.onBackPressedDispatcher?.addCallback(newCallback)
    }

    /**
     * Shown through childFragmentManager, so the sheet belongs to this fragment; any earlier sheet
     * is dismissed first.
     */
    fun showBottomSheet(bottomSheetDialogFragment: BaseBottomSheetDialogFragment, tag: String) {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = bottomSheetDialogFragment
        bottomSheetDialogFragment.show(childFragmentManager, tag)
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun showRouteChooser(position: GeoPoint, point: GeoPoint?) {
        val list = mutableListOf<BottomMenuItem>()
        with(position) {
            val gMaps =
                IntentFactory.create("google.navigation:q=" + this.lat + "," + this.lng, "com.google.android.apps.maps")
            if (context.canResolveIntent(gMaps)) {
                list.add(BottomMenuItem(title = getString(R.string.route_chooser_title_gmaps), intent = gMaps))
            }
            val yaNavi =
                IntentFactory.create(
                    "yandexnavi://build_route_on_map?lat_to=" + this.lat + "&lon_to=" + this.lng,
                    "ru.yandex.yandexnavi"
                )
            if (context.canResolveIntent(yaNavi)) {
                list.add(BottomMenuItem(title = getString(R.string.route_chooser_title_yandexnavi), intent = yaNavi))
            }
            // The path puts longitude before latitude. With position lat 10.0, lng 20.0 and no
            // point, it ends "routeSearch/rsType/car/to/20.0,10.0"; a point adds "from/lng,lat/"
            // before "to".
            val gis = IntentFactory.create(
                "dgis://2gis.ru/routeSearch/rsType/car/" + (point?.let { "from/${it.lng},${it.lat}/" }
                    ?: "") + "to/${this.lng},${this.lat}",
                "ru.dublgis.dgismobile"
            )
            if (context.canResolveIntent(gis)) {
                list.add(BottomMenuItem(title = getString(R.string.route_chooser_title_gis), intent = gis))
            }
            // Built as an explicit action with extras, not a URI; the start extras are added only
            // when point is given.
            val orgMaps = Intent("com.mapswithme.maps.pro.action.BUILD_ROUTE").apply {
                setPackage("com.mapswithme.maps.pro")
                point?.let {
                    putExtra("lat_from", it.lat)
                    putExtra("lon_from", it.lng)
                    putExtra("saddr", "Start point")
                }
                putExtra("lat_to", lat)
                putExtra("lon_to", lng)
                putExtra("daddr", "End point")
                putExtra("router", "vehicle")
            }
            if (context.canResolveIntent(orgMaps)) {
                list.add(BottomMenuItem(title = getString(R.string.route_chooser_title_orgmaps), intent = orgMaps))
            }
            // With a start point, it asks for a car route
            // "rtext=startLat,startLng~lat,lng&rtt=auto"; without one, it only marks the
            // destination as "pt=lng,lat".
            val yandexMaps =
                IntentFactory.create(
                    "yandexmaps://maps.yandex.ru/?" + (point?.let { "rtext=${it.lat},${it.lng}~$lat,$lng&rtt=auto" }
                        ?: "pt=$lng,$lat"),
                    "ru.yandex.yandexmaps"
                )
            if (context.canResolveIntent(yandexMaps)) {
                list.add(BottomMenuItem(title = getString(R.string.route_chooser_title_yandexmaps), intent = yandexMaps))
            }
            if (list.isEmpty()) {
                // The geo URI uses the start point, passed through doubleOrZero, as the map
                // centre, and the destination as the query.
                val gmm = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("geo:${point?.lat.doubleOrZero()},${point?.lng.doubleOrZero()}?q=$lat,$lng")
                )
                // Platform package-visibility rules from API 30 can make resolveActivity miss
                // installed apps, so on R and above the launch is tried and a failure shows a
                // snackbar; older versions check resolveActivity first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        startActivity(gmm)
                    } catch (e: Exception) {
                        errorSnackbar(getString(R.string.route_chooser_error_title))
                    }
                } else {
                    val ctx = context
                    if (ctx == null) {
                        errorSnackbar(getString(R.string.route_chooser_error_title))
                    } else {
                        gmm.resolveActivity(ctx.packageManager)?.let {
                            startActivity(gmm)
                        } ?: run {
                            errorSnackbar(getString(R.string.route_chooser_error_title))
                        }
                    }
                }
            } else {
                when (list.size) {
                    1 -> list.firstOrNull()?.intent?.let { startActivity(it) }
                    else -> {
                        // The settings are passed as fragment arguments, so they survive
                        // recreation of the sheet.
                        val settings = BottomMenuSettings(list)
                        showBottomSheet(
                            MenuBottomSheetDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable(
                                        "ru.cynetro.petrovich.commonmvvm.presentation.bottommenu.bottom.menu.settings",
                                        settings
                                    )
                                }
                            },
                            "MenuBottomSheetDialogFragment"
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends nothing when getAnalyticsScreenName returns null, its default; a screen opts in by
     * overriding it. The two events go in one trackEvent call.
     */
    protected open fun trackScreenView() {
        val screenName = getAnalyticsScreenName() ?: return

        val screenViewEvent = FbScreenViewEvent(screenName)
        val pushScreenEvent = AmShowScreenEvent(screenName)

        analyticsManager.trackEvent(screenViewEvent, pushScreenEvent)
    }

    fun trackValidationError(compositeValidationError: ValidationErrors) {
        val screenName = getAnalyticsScreenName() ?: return
        // A screen with no analytics name, or an empty error list, sends no event.
        if (compositeValidationError.errors.isEmpty()) return

        // Only the first name of each field is sent; an empty list gives null, and the template
        // turns that into the text "null". The fields and errors lists stay the same length and in
        // the same order.
        val fields = compositeValidationError.errors.map { "${it.field.fields.firstOrNull()}" }
        val errors = compositeValidationError.errors.map { it.errorType }

        analyticsManager.trackEvent(
            FbAmValidationErrorEvent(
                screenName,
                fields,
                errors
            )
        )
    }

    /**
     * Enabled from the start. While it is registered it takes the back press, so the default back
     * handling runs only if the lambda does it.
     */
    private class BackPressCallback(val callback: () -> Unit) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed(): Unit = callback()
    }
}

/** A view model of this fragment, made by the injected factory. */
inline fun <reified VM : ViewModel> BaseFragment.appViewModels(): Lazy<VM> = viewModels { viewModelFactory }

/** The view model that the parent fragment holds, so that both share it. */
inline fun <reified VM : ViewModel> BaseFragment.parentFragmentViewModels(): Lazy<VM> =
    viewModels({ requireParentFragment() }) { viewModelFactory }

/** The view model shared by the destinations of the navigation graph [navGraphId]. */
inline fun <reified VM : ViewModel> BaseFragment.navigationScopedViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    navGraphViewModels(navGraphId) { viewModelFactory }
