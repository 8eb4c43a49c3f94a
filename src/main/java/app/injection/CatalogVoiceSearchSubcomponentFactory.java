/*
 * Builds the CatalogVoiceSearchInjector used for a CatalogVoiceSearchFragment, after first
 * checking that the fragment reference is not null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.catalog.presentation.search.voice.CatalogVoiceSearchFragment;

public final class CatalogVoiceSearchSubcomponentFactory implements AndroidInjector.Factory<CatalogVoiceSearchFragment> {
    public final AppComponentImpl component;
    public CatalogVoiceSearchSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<CatalogVoiceSearchFragment> create(CatalogVoiceSearchFragment instance) {
        Preconditions.checkNotNull(instance);
        // Every call returns a fresh injector over the same component, and no per-fragment state
        // is kept.
        return new CatalogVoiceSearchInjector(component);
    }
}
