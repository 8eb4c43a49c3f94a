/*
 * Creates a DocumentWebViewFragmentInjector bound to this factory's app component on every create
 * call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.documents.presentation.webview.DocumentWebViewFragment;

public final class DocumentWebViewFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponentImpl appComponent;

    public DocumentWebViewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A null or non-DocumentWebViewFragment argument throws here; the fragment is not kept.
        Objects.requireNonNull((DocumentWebViewFragment) obj);
        return new DocumentWebViewFragmentInjector(this.appComponent);
    }
}
