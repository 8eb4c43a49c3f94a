/*
 * Drives the v2 product card. init checks that a city is chosen, starts following the local cart,
 * then either shows the product it was given or loads one by code. showProduct then fans out: it
 * reads the loyalty-card price from the stored user, toggles the estimate and video consultation
 * buttons, loads the kits, and opens a push's page. The other methods answer clicks, mostly by
 * forwarding them to the view. Each async callback that touches the view first checks that one is
 * still attached.
 */
package ru.cynetro.petrovich.ui.productv2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.analytics.tracking.CartEvent;
import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.model.AssocBundle;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.eyezon.EyezonPushModel;
import ru.cynetro.petrovich.data.model.kits.AlnoBex;
import ru.cynetro.petrovich.data.remote.requestsparams.MultiplyChangeFavoritesParams;
import ru.cynetro.petrovich.data.repository.CartRepository;
import ru.cynetro.petrovich.data.repository.ProductRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import rx.Observable;

/**
 * The v2 product card: loads the product by its code (a city is picked first), shows it with the
 * price of a buyer with a loyalty card or without one, its kits, the products of its "you may need"
 * bundles, the cart's amounts, the price suggestion once; favorites, sharing, the special terms'
 * pager, the video consultation and the card's links.
 */
public class ProductV2Presenter extends BasePresenter<ProductV2View> {

    private final ProductRepository productRepository;
    private final CartRepository cartRepository;
    /**
     * Favorites go through dataManager; products, kits and bundles go through productRepository.
     */
    private final DataManager dataManager;
    private final PreferencesHelper preferencesHelper;
    private final DatabaseHelper databaseHelper;
    private final AnalyticsManager analyticsManager;

    /**
     * The view sets this before onServiceClick. While it is still 0, the terms' pager gets no
     * padding and no margin.
     */
    private int screenWidth;

    @Inject
    public ProductV2Presenter(ProductRepository productRepository, CartRepository cartRepository, DataManager dataManager,
                              PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper, AnalyticsManager analyticsManager) {
        this.productRepository = productRepository;
        this.cartRepository = cartRepository;
        this.dataManager = dataManager;
        this.preferencesHelper = preferencesHelper;
        this.databaseHelper = databaseHelper;
        this.analyticsManager = analyticsManager;
    }

    /** With a whole product it is shown at once, else it loads by its code; the cart's amounts follow the local cart. */
    public void init(Product product, String productCode, String productTitle, EyezonPushModel eyezonPushModel) {
        // Without a chosen city nothing else runs: no cart read and no product load.
        if (!preferencesHelper.isCitySelected()) {
            view.openDifferentStart();
            return;
        }
        // A failed cart read is ignored, and setCartItems is never called.
        subscribe(cartRepository.getLocalCartItems(), items -> {
            if (view != null) view.setCartItems(items);
        }, error -> { });
        if (product != null) {
            // A product passed in comes with no push, so no consultation page opens for it.
            showProduct(product, null);
        } else {
            loadProduct(productCode, eyezonPushModel);
        }
    }

    public void loadProduct(String productCode, EyezonPushModel eyezonPushModel) {
        // showLoading runs before the request; the outcome is either showProduct or showError.
        view.showLoading();
        subscribe(productRepository.getProduct(productCode), product -> {
            if (view != null) showProduct(product, eyezonPushModel);
        }, error -> {
            if (view != null) view.showError(errorMessage(error));
        });
    }

    private void showProduct(Product product, EyezonPushModel eyezonPushModel) {
        // Read once, so the product display and the estimate button see the same login state.
        boolean authenticated = preferencesHelper.isAuthenticated();
        view.showProduct(product, authenticated, null);
        // The stored user is read from the database inside the observable, not at this call. A
        // user with a card gets the card price. No user, no card, or a failed read gets the
        // regular price.
        subscribe(Observable.fromCallable(() -> databaseHelper.getUser().executeAsBlocking()), user -> {
            if (view == null) return;
            if (user != null && user.getCard() != null) view.showCardPrice(product);
            else view.showNoCardPrice(product);
        }, error -> {
            if (view != null) view.showNoCardPrice(product);
        });
        // The suggestion shows only for a product with a priceAlt, and only until
        // onSuggestionOkClick records that it was seen.
        if (!preferencesHelper.isSuggestionShown() && product.getPriceAlt() != null) view.showSuggestion(product);
        // The estimate button needs both a logged-in user and an active product; otherwise it is
        // hidden.
        if (authenticated && !product.isInactive()) view.showAddToEstimate();
        else view.hideAddToEstimate();
        // The consultation button needs both the product's flag and a non-empty button id from the
        // preferences.
        if (product.isVideoConsultationAvailable() && !TextUtils.isEmpty(preferencesHelper.getEyezonButtonId())) {
            view.showVideoConsultation();
        } else {
            view.hideVideoConsultation();
        }
        // Kits load on their own. A failure is ignored and showKits is not called.
        subscribe(productRepository.getProductKits(product.getCode()), kits -> {
            if (view != null) view.showKits(kits);
        }, error -> { });
        // A consultation's push opens its page once the product is shown.
        if (eyezonPushModel != null && !TextUtils.isEmpty(eyezonPushModel.getProductUrl())) {
            view.openUrl(eyezonPushModel.getProductUrl());
        }
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /** The terms' pager shows a part of its neighbours' pages beside the one picked. */
    public void onServiceClick(List<SpecialTermAndService> specialTerms, SpecialTermAndService selected) {
        // Example: a 1080 px wide screen gives 135 px of side padding and a 33 px margin, since
        // 135 / 4 is integer division.
        int side = screenWidth / 8;
        view.setSpecialTermsPadding(side, 0, side, 0);
        view.setSpecialTermsMargin(side / 4);
        view.showSpecialTerms(specialTerms, selected);
    }

    public void onCloseClick() {
        view.hideSpecialTerms();
    }

    public void onSuggestionOkClick() {
        preferencesHelper.setSuggestionShown(true);
        view.hideSuggestion();
    }

    public void onFavoriteClick(Product product, boolean favorite) {
        // The request takes a list of codes; here the list holds only this product's code.
        MultiplyChangeFavoritesParams params = new MultiplyChangeFavoritesParams(new ArrayList<>(Collections.singletonList(product.getCode())));
        // favorite is the state before the click, so true means remove. The star flips before the
        // request is answered.
        if (favorite) view.setNotFavorite();
        else view.setFavorite();
        // On success, the change is broadcast. On failure, the view is asked to refresh the star
        // and the error is shown.
        subscribe(favorite ? dataManager.deleteFavorites(params) : dataManager.addFavorites(params), result -> {
            if (view != null) view.sendFavoriteBroadcast();
        }, error -> {
            if (view == null) return;
            view.refreshFavorite();
            view.showErrorText(errorMessage(error));
        });
    }

    public void loadAssocProducts(String productCode, AssocBundle assocBundle) {
        // Without a bundle nothing happens. The list is shown before its products arrive, and an
        // error replaces them with a message.
        if (assocBundle == null) return;
        view.showAssocProductsList();
        subscribe(productRepository.getProductForBundle(productCode, assocBundle.getExternalId()), products -> {
            if (view == null) return;
            view.showAssocProducts(products);
            view.showAssocBundlesProducts();
        }, error -> {
            if (view != null) view.showAssocProductsError(errorMessage(error));
        });
    }

    public void onVideoConsultationClick(Product product) {
        // The consultation opens the product's share link. With no product or an empty link, the
        // click does nothing.
        if (product != null && !TextUtils.isEmpty(product.getLinkToShare())) view.openUrl(product.getLinkToShare());
    }

    /** A delivery with a reservation shows it. */
    public void onDeliveryClick(String exception) {
        view.showErrorText(exception);
    }

    public void onShareClick(Product product) {
        view.shareLink(product.getLinkToShare());
    }

    public void onCategoryClick(Product product) {
        view.openCategory(product.getSection());
    }

    public void onAssocProductClick(Product product) {
        view.openSeeAlso(product);
    }

    public void onKitClick(AlnoBex kit) {
        view.openKitDetails(kit);
    }

    public void onReviewsClick(Product product) {
        // A null product ignores the click; otherwise the view opens the reviews.
        if (product != null) view.openReviews();
    }

    public void onAddToEstimateClick() {
        view.openEstimates();
    }

    public void onPickupHeaderClick() {
        view.togglePickupRemains();
    }

    public void onDescriptionClick() {
        view.openDescriptionProperties();
    }

    public void onDetailsClick() {
        view.openProductDetails();
    }

    public void onBackClick() {
        view.closeScreen();
    }

    public void trackEvent(CartEvent event) {
        analyticsManager.trackEvent(event);
    }
}
