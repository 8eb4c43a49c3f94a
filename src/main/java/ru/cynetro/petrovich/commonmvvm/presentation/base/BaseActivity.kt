/*
 * Base activity that pins the font scale to 1.0, injects dependencies, records app-open analytics
 * and passes its lifecycle stages as UiEvent objects to a list of EventHandler plugins. Plugins
 * are added at the very start of onCreate, before the first event. Each event goes through
 * UiEvent.notify, and onDestroy sends one last event before emptying the list.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import dispatch.InjectingActivity
import ui.events.EventHandler
import ui.events.UiEvent
import ui.events.WindowFlagsHandler
import javax.inject.Inject
import logging.ErrorLogger
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.AMAppOpenWithActivityEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.AMAppOpenWithIntentEvent
import app.screen.getScreenHeight
import app.screen.getScreenWidth
import app.viewholder.LoopingPositions

abstract class BaseActivity : InjectingActivity(), LoopingPositions {

    protected val plugins = mutableListOf<EventHandler>()

    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun attachBaseContext(newBase: Context) {
        // The override must be applied before the base context is attached, so it comes before the
        // super call and changes only fontScale on a copy of the current configuration.
        val configuration = Configuration(newBase.resources?.configuration)
        // Ignore the system font scale
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }

    /**
     * Order matters here: SavedStateEvent goes out before injection, analyticsManager is usable
     * only after AndroidInjection.inject, and onBindViewModel and init run after super.onCreate.
     */
    override fun onCreate(savedInstanceState : android.os.Bundle?) {
        addLifecyclePlugin()
        UiEvent.SavedStateEvent(savedInstanceState).notify()
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        analyticsManager.trackEvent(AMAppOpenWithActivityEvent(this, savedInstanceState))
        UiEvent.RestoreStateEvent(savedInstanceState).notify()
        onBindViewModel()
        init()
    }

    open fun init() {}

    open fun onBindViewModel() {}

    override fun onStart() {
        super.onStart()
        UiEvent.HideEvent.notify()
    }

    override fun onResume() {
        UiEvent.ShowEvent.notify()
        super.onResume()
    }

    override fun onPause() {
        UiEvent.PauseEvent.notify()
        super.onPause()
    }

    override fun onDestroy() {
        UiEvent.ResumeEvent.notify()
        // Clearing after the last event means no plugin receives anything once the activity is
        // destroyed.
        plugins.clear()
        super.onDestroy()
    }

    /**
     * Both values are measured once, on first access, and cached by the lazy delegates below.
     */
    override fun getSize(): Int = screenHeight

    override fun getCurrentPosition(): Int = screenWidth

    /**
     * Logs the event under the LifeCircle tag with the activity's full and simple class names,
     * then hands it to every plugin in insertion order; with no plugins it only logs.
     */
    fun UiEvent.notify(){
        val clazz = this@BaseActivity.javaClass
        ErrorLogger.tag("LifeCircle")
        ErrorLogger.debug("${clazz.name}(${clazz.simpleName}.kt:1) $this")
        plugins.forEach { it.handle(this) }
    }

    fun <T> LiveData<T>.observeData(block: (T) -> Unit) {
        observe(this@BaseActivity) { block(it) }
    }

    /**
     * JvmName keeps this overload apart from the extension above, which would otherwise compile to
     * the same JVM signature.
     */
    @JvmName("observeDataOf")
    fun <T> observeData(liveData: LiveData<T>, block: (T) -> Unit) = liveData.observeData(block)

    open fun addLifecyclePlugin() {
        plugins.add(WindowFlagsHandler(this))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        analyticsManager.trackEvent(AMAppOpenWithIntentEvent(intent))
    }

    private val screenWidth : Int by lazy {
        getScreenWidth()
    }

    private val screenHeight : Int by lazy {
        getScreenHeight()
    }
}
