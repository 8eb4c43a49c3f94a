package ru.cynetro.petrovich.ui.product;

import ru.cynetro.petrovich.data.model.AssocBundle;
import ru.cynetro.petrovich.data.model.Category;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder;

/**
 * The old product card as its presenter sees it. The card's product row hands its clicks here; the
 * card shows no promos, special terms or supply days of its own, so those clicks do nothing.
 */
public interface ProductView extends ProductViewHolder.ProductClickListener {
    void closeScreen();

    void showDescription();

    void showRemainsTab();

    void showProperties();

    void showError();

    void showErrorMessage(String message);

    void openLink(String partName, String productCode);

    void showProduct(Product product);

    /** The loading state. */
    void showAmountControls();

    void showProductNoCard(Product product);

    void showProductWithCard(Product product);

    void showSuggestion(Product product);

    void hideSuggestion();

    void openCategory(Category category);

    void onAssocBundleAdded(AssocBundle assocBundle);

    @Override
    default void onPromoClick(Promo promo) {
    }

    @Override
    default void onSpecialTermClick(SpecialTermAndService specialTermAndService) {
    }

    @Override
    default void onSupplyDaysClick(int supplyDays) {
    }
}
