/*
 * Rejects any argument that is not a non-null SearchAndPayOrderFragment, through the cast and the
 * getClass call. Otherwise it returns a new SearchAndPayOrderFragmentInjector over the same
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.orders.presentation.search.SearchAndPayOrderFragment;

public final class SearchAndPayOrderFragmentInjectorFactory implements AndroidInjector.Factory {
    
    public final AppComponentImpl component;

    public SearchAndPayOrderFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((SearchAndPayOrderFragment) instance).getClass();
        return new SearchAndPayOrderFragmentInjector(component);
    }
}
