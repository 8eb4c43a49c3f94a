package base

import android.app.Application
import app.injection.AppComponentImpl
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Builds the app component in onCreate and injects the application before the subclass reads
 * its injected fields; activities, fragments and services are injected through androidInjector().
 */
abstract class BaseApplication : Application(), HasAndroidInjector {

    private lateinit var component: AppComponentImpl

    abstract fun createComponent(): AppComponentImpl

    override fun onCreate() {
        super.onCreate()
        // FirebaseInitProvider has started Firebase by now where the host runs manifest providers
        // (then this returns the running app); Robolectric's host does not run them.
        FirebaseApp.initializeApp(this)
        component = createComponent()
        @Suppress("UNCHECKED_CAST")
        (component as AndroidInjector<BaseApplication>).inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = component.androidInjector()

}
