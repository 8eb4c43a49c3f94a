/*
 * A single-method source that creates an ErrorDescriptor.
 */
package reflection;

import app.errors.ErrorDescriptor;

public interface TypedReflectionSource {
    ErrorDescriptor<?> create();
}
