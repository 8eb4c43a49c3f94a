/*
 * The static initializer tries to create Kotlin's ReflectionFactoryImpl by reflection. If the
 * cast, instantiation or access fails, it falls back to a plain ReflectionFactory. It also sets up
 * one shared zero-length KType array.
 */
package reflection;

import reflect.KType;

public final class ReflectionRegistry {
    public static final ReflectionFactory reflectionFactory;

    public static final KType[] emptyTypeArray;

    static {
        ReflectionFactory implementation = null;

        try {
            implementation = (ReflectionFactory) kotlin.reflect.jvm.internal.ReflectionFactoryImpl.class.newInstance();
        } catch (ClassCastException e) {}
        catch (InstantiationException e) {}
        catch (IllegalAccessException e) {}

        reflectionFactory = implementation != null ? implementation : new ReflectionFactory();

        emptyTypeArray = new KType[0];
    }
}
