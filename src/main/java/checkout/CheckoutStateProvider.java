/*
 * Returns a new CheckoutCartInDestinations on every get; one shared provider instance sits in a
 * nested holder.
 */
package checkout;

import app.estimate.api.ObjectFactory;

public final class CheckoutStateProvider implements ObjectFactory {
    @Override
    public final Object get() {
        return new CheckoutCartInDestinations();
    }

    /**
     * The JVM creates INSTANCE once, when the holder is first accessed.
     */
    public static final class InstanceHolder {
        public static final CheckoutStateProvider INSTANCE = new CheckoutStateProvider();
    }

}
