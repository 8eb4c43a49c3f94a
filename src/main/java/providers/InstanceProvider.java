package providers;

import h8.c_2;

public final class InstanceProvider implements c_2 {

    /**
     * Created once, on first access to Holder.
     */
    public static final class Holder {
        public static final InstanceProvider instance = new InstanceProvider();
    }

    @Override
    public final Object get() {
        return new CartTotalsMapper();
    }
}
