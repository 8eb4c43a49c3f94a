/*
 * Hands out injectors for AlnoBexDialogFragment, and each new one shares this factory's app
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.product.kit.AlnoBexDialogFragment;

/**
 * Returns a new AlnoBexDialogFragment injector per create() call.
 */
public final class AlnoBexDialogFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponentImpl appComponent;

    public AlnoBexDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast rejects other types and requireNonNull rejects null; the fragment is then
        // dropped, as the injector needs only the component.
        Objects.requireNonNull((AlnoBexDialogFragment) obj);
        return new AlnoBexDialogFragmentInjector(this.appComponent);
    }
}
