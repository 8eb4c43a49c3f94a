/*
 * Returns a new ReusableObject on each get call, through one shared instance held in
 * InstanceHolder.
 */
package providers.reusable;

import javax.inject.Provider;

public final class ReusableProvider implements Provider {
    @Override
    public final Object get() {
        return new ReusableObject();
    }

    public static final class InstanceHolder {
        public static final ReusableProvider INSTANCE = new ReusableProvider();
    }
}
