/*
 * Declares every call a presenter makes on the v2 product card screen. The calls cover navigation
 * (estimates, kits, reviews, categories, store map, URLs, sharing), showing and hiding blocks such
 * as special terms, the suggestion, add-to-estimate and video consultation, and pushing data: the
 * product, its kits, associated products, prices and cart state.
 */
package ru.cynetro.petrovich.ui.productv2;

import java.util.List;

import ru.cynetro.petrovich.data.model.Category;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.cart.CartItemDb;
import ru.cynetro.petrovich.data.model.cart.SmallCart;
import ru.cynetro.petrovich.data.model.kits.AlnoBex;

/** The v2 product card as its presenter sees it. */
public interface ProductV2View {
    void openDifferentStart();

    void setToolbarTitle(String toolbarTitle);

    void closeScreen();

    void openEstimates();

    /**
     * Favorite state is set through two separate calls rather than one boolean, so a presenter
     * must call exactly one of this pair.
     */
    void setNotFavorite();

    void setFavorite();

    void refreshFavorite();

    void sendFavoriteBroadcast();

    void openKitDetails(AlnoBex kit);

    /**
     * The whole list is passed with the chosen term, so one call both fills the terms and marks
     * which one is current.
     */
    void showSpecialTerms(List<SpecialTermAndService> specialTerms, SpecialTermAndService selected);

    void hideSpecialTerms();

    void setSpecialTermsMargin(int margin);

    /**
     * Arguments follow the left, top, right, bottom order of Android's View.setPadding.
     */
    void setSpecialTermsPadding(int left, int top, int right, int bottom);

    void showAddToEstimate();

    void hideAddToEstimate();

    void showAssocBundlesProducts();

    void showAssocProductsList();

    void showAssocProducts(List<Product> products);

    void showAssocProductsError(String message);

    void showNoCardPrice(Product product);

    void showCardPrice(Product product);

    void showSuggestion(Product product);

    void hideSuggestion();

    void togglePickupRemains();

    void showLoading();

    void showError(String error);

    void showErrorText(String message);

    /**
     * Whether the favorite control appears is decided by the caller and passed with the product,
     * rather than being read from the product itself.
     */
    void showProduct(Product product, boolean doShowFavorites, String basesForDeliveryPickup);

    void showKits(List<AlnoBex> kits);

    void showVideoConsultation();

    void hideVideoConsultation();

    void openReviews();

    void openSeeAlso(Product product);

    void openCategory(Category category);

    void openDescriptionProperties();

    void openProductDetails();

    /**
     * Coordinates arrive as strings, so any parsing to numbers happens on the implementing side.
     */
    void openStoreMap(String latitude, String longitude);

    void openUrl(String url);

    void shareLink(String link);

    void setCartItems(List<CartItemDb> cartItems);

    void setCartLoading(boolean loading);

    void showSmallCart(SmallCart cart);
}
