package ru.cynetro.petrovich.ui.product;

import javax.inject.Inject;

import ru.cynetro.petrovich.analytics.tracking.CartEvent;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.model.AssocBundle;
import ru.cynetro.petrovich.data.model.Category;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.user.User;
import ru.cynetro.petrovich.data.repository.ProductRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import rx.Observable;

/**
 * The old product card: loads the product by its code, shows it with the cart controls of a buyer
 * with a loyalty card or without one, the price suggestion once (until it is confirmed), the tab
 * picked, and opens the product's section or a "you may need" bundle.
 */
public class ProductPresenter extends BasePresenter<ProductView> {

    private final ProductRepository productRepository;
    private final PreferencesHelper preferencesHelper;
    private final DatabaseHelper databaseHelper;
    private final AnalyticsManager analyticsManager;

    @Inject
    public ProductPresenter(ProductRepository productRepository, PreferencesHelper preferencesHelper,
                            DatabaseHelper databaseHelper, AnalyticsManager analyticsManager) {
        this.productRepository = productRepository;
        this.preferencesHelper = preferencesHelper;
        this.databaseHelper = databaseHelper;
        this.analyticsManager = analyticsManager;
    }

    /** With a whole product it is shown at once; with a code and a title those show while it loads. */
    public void init(Product product, String productCode, String productTitle) {
        view.showDescription();
        if (product != null) {
            showProduct(product);
        } else {
            view.openLink(productTitle, productCode);
            loadProductByCode(productCode);
        }
    }

    public void loadProductByCode(String productCode) {
        view.showAmountControls();
        subscribe(productRepository.getProduct(productCode), product -> {
            if (view != null) showProduct(product);
        }, error -> {
            if (view == null) return;
            view.showError();
            view.showErrorMessage(errorMessage(error));
        });
    }

    private void showProduct(Product product) {
        view.showProduct(product);
        subscribe(Observable.fromCallable(() -> databaseHelper.getUser().executeAsBlocking()), user -> {
            if (view == null) return;
            if (hasCard(user)) view.showProductWithCard(product);
            else view.showProductNoCard(product);
        }, error -> {
            if (view != null) view.showProductNoCard(product);
        });
        if (!preferencesHelper.isSuggestionShown() && product.getPriceAlt() != null) view.showSuggestion(product);
    }

    private static boolean hasCard(User user) {
        return user != null && user.getCard() != null;
    }

    public void onSuggestionOk() {
        preferencesHelper.setSuggestionShown(true);
        view.hideSuggestion();
    }

    public void onDescriptionTab() {
        view.showDescription();
    }

    public void onPropertiesTab() {
        view.showProperties();
    }

    public void onRemainsTab() {
        view.showRemainsTab();
    }

    public void openSection(Category category) {
        view.openCategory(category);
    }

    /** A bundle is the listing of the category it names. */
    public void openAssocBundle(AssocBundle assocBundle) {
        view.onAssocBundleAdded(assocBundle);
        view.openCategory(new Category(assocBundle.getExternalId(), true));
    }

    public void onCartEvent(CartEvent event) {
        analyticsManager.trackEvent(event);
    }

    public void goBack() {
        view.closeScreen();
    }

    public void detach() {
        detachView();
    }
}
