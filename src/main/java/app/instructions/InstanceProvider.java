/*
 * Supplies a new ProductInstructionsFragment on every get call; the nested holder keeps one
 * provider instance, created when the holder class is first used.
 */
package app.instructions;

import javax.inject.Provider;
import ru.cynetro.petrovich.catalog.presentation.instructions.list.ProductInstructionsFragment;

public final class InstanceProvider implements Provider {
    public static final class SingletonHolder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }

    @Override
    public Object get() {
        return new ProductInstructionsFragment();
    }
}
