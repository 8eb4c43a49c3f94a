/*
 * Wraps a single ProductPropertyView that is both the only field and the getRoot result, so the
 * binding exposes no other views.
 */
package app.binding2;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.catalogcore.presentation.properties.ProductPropertyView;

public final class PropertyBinding implements ViewBinding {
    @NonNull
    public final ProductPropertyView property;

    public PropertyBinding(@NonNull ProductPropertyView property) {
        this.property = property;
    }

    @Override
    @NonNull
    public ProductPropertyView getRoot() {
        return property;
    }
}
