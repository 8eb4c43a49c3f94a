/*
 * Returns a LinksWebViewFragmentInjector bound to this factory's app component from every create
 * call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.presentation.webview.LinksWebViewFragment;

public final class LinksWebViewFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponentImpl appComponent;

    public LinksWebViewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A wrong type or null throws here; only the component reaches the injector.
        Objects.requireNonNull((LinksWebViewFragment) obj);
        return new LinksWebViewFragmentInjector(this.appComponent);
    }
}
