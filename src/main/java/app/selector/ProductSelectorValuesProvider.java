/*
 * Hands out a new adapter on every get() call, and SingletonHolder keeps one shared provider that
 * is created when that holder class is first initialized.
 */
package app.selector;

import javax.inject.Provider;

import ru.cynetro.petrovich.catalog.presentation.product.selectors.values.ProductSelectorValuesAdapter;

public final class ProductSelectorValuesProvider implements Provider<ProductSelectorValuesAdapter> {
    @Override
    public final ProductSelectorValuesAdapter get() {
        return new ProductSelectorValuesAdapter();
    }

    public static final class SingletonHolder {
        public static final ProductSelectorValuesProvider INSTANCE = new ProductSelectorValuesProvider();
    }
}
