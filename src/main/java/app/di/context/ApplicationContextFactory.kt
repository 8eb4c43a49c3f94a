package app.di.context

import android.content.Context
import dagger.internal.Factory

/** Provides the application [Context] to the HTTP client factories. */
class ApplicationContextFactory(private val context: Context) : Factory<Context> {
    override fun get(): Context = context.applicationContext
}
