/*
 * Creates a ChooseLoyaltyInjector for a ChooseLoyaltyFragment after a null check.
 * ResolverDependencyProvider also constructs this factory from component.self.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.loyalty.presentation.choose.ChooseLoyaltyFragment;

public final class ChooseLoyaltySubcomponentFactory implements AndroidInjector.Factory<ChooseLoyaltyFragment> {
    public final AppComponentImpl component;
    public ChooseLoyaltySubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<ChooseLoyaltyFragment> create(ChooseLoyaltyFragment instance) {
        // A null fragment stops here with a NullPointerException.
        Preconditions.checkNotNull(instance);
        return new ChooseLoyaltyInjector(component);
    }
}
