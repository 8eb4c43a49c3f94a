package ru.cynetro.petrovich.ui.catalogcategory;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.Category;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.cart.CartItemDb;
import ru.cynetro.petrovich.data.model.filter.CategoryTopFilter;
import ru.cynetro.petrovich.data.model.filter.Filter;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.utils.paging.PagingFooterState;

/**
 * A category's listing, or the favorites, as their presenter sees them. A product row's tap opens
 * the product; the listing's rows show no promo, special term or supply days of their own to tap.
 */
public interface CatalogCategoryView extends ProductViewHolder.ProductClickListener, CatalogCategoryListener {
    void setCurrentCategory(Category category);

    void showFilterMenu();

    void hideFilterMenu();

    void handleBack();

    void showChildCategories(List<Category> childCategories, int displayLimit);

    void showProducts(List<Product> products, boolean isFiltered);

    /** The cart's items, for the rows' amounts. */
    void updateCartItems(List<CartItemDb> items);

    void showProgress();

    void showLoadingState(boolean loadWholeScreen);

    void showErrorState();

    void hideLoadingState();

    void showEmptyState();

    void showProductSuggestion(Product product);

    void showCatalogContent();

    void openCatalogRoot();

    void openCategory(Category category);

    void openFilters(ArrayList<Filter> appliedFilters);

    void openProduct(Product product);

    void refreshProduct(Product product);

    void notifyProductChanged(Product product);

    void onFavoriteAdded();

    void onFlagChanged(boolean added);

    void startActionMode();

    void showProgressDialog();

    void hideProgressDialog();

    void setCatalogTitle(String title);

    void showSnackbar(String message);

    /** Takes the products of these codes off the list. */
    void setSelectedFilterNames(List<String> names);

    void showTopFilters(List<CategoryTopFilter> topFilters);

    void updateFilterIcon(boolean active);

    void finishActionMode();

    void clearAdapterItems();

    void showPromo(PagingFooterState state);

    @Override
    default void onProductClick(Product product) {
        openProduct(product);
    }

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
