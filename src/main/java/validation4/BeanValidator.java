/*
 * Validates a bean against constraint metadata for its runtime class. A null bean throws
 * KfsValidationException, and metadata is cached per class in the static map for later calls.
 */
package validation4;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.concurrent.ConcurrentHashMap;

import metadata.BeanMetadata;

public final class BeanValidator {

    // metadata per bean class, built on first use
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public static <T> void validate(final T t) throws KfsValidationException {
        if (t == null)
            throw new KfsValidationException("validate bean is null");
        Class cls = t.getClass();

        BeanMetadata beanMetadata;
        if (cache.containsKey(cls))
            beanMetadata = (BeanMetadata) cache.get(cls);
        else {
            // Built with a null second argument and cached even when it holds no constraints.
            beanMetadata = new BeanMetadata<>(cls, null);
            cache.put(cls, beanMetadata);
        }
        // Classes without constraints skip validate entirely, so such beans always pass.
        if (beanMetadata.constraints.size() > 0)
            beanMetadata.validate(t);

    }

}
