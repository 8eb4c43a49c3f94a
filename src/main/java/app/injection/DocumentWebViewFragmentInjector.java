/*
 * Casts the incoming object to the document web view fragment and writes two of its fields from
 * the providers of the component held since construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.documents.presentation.webview.DocumentWebViewFragment;

/**
 * Injects DocumentWebViewFragment with the app's view model factory and analytics.
 */
public final class DocumentWebViewFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public DocumentWebViewFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        // Since the raw AndroidInjector accepts Object, any other type fails here with
        // ClassCastException.
        DocumentWebViewFragment fragment = (DocumentWebViewFragment) obj;
        fragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
    }
}
