/*
 * Casts the object to LinksWebViewFragment and fills its factory and analytics fields from the
 * component's providers on each call, so every injection reads the providers again.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.presentation.webview.LinksWebViewFragment;

/**
 * Injects LinksWebViewFragment with the app's view model factory and analytics.
 */
public final class LinksWebViewFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public LinksWebViewFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        // A different object type throws ClassCastException at this cast.
        LinksWebViewFragment fragment = (LinksWebViewFragment) obj;
        fragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
    }
}
