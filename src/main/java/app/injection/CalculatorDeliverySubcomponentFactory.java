/*
 * Turns a CalculatorDeliveryFragment into an injector for it. create rejects a null fragment, then
 * builds a CalculatorDeliveryFragmentMembersInjector from the shared component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.calculator.presentation.delivery.CalculatorDeliveryFragment;

public final class CalculatorDeliverySubcomponentFactory implements AndroidInjector.Factory<CalculatorDeliveryFragment> {
    public final AppComponentImpl component;
    public CalculatorDeliverySubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<CalculatorDeliveryFragment> create(CalculatorDeliveryFragment instance) {
        // Preconditions.checkNotNull throws NullPointerException on null. The fragment is only
        // checked here and is not passed on to the injector.
        Preconditions.checkNotNull(instance);
        return new CalculatorDeliveryFragmentMembersInjector(component);
    }
}
