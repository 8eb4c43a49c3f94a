/*
 * Drives a category's product listing, or the favorites, for its view. loadCategory records the
 * category, sort and mode, attaches a scroll listener to the list and starts the first page.
 * loadPage picks the favorites request or the category request. showPage or pageFailed then update
 * the shared paging state (loadedCount, loading, lastPage), which loadNextPage checks before
 * asking for more. The filters handler is refilled from each category response and read when the
 * next request is built. Favorites are added and removed in bulk behind a progress dialog.
 */
package ru.cynetro.petrovich.ui.catalogcategory;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.model.Category;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.filter.CategoryTopFilter;
import ru.cynetro.petrovich.data.model.filter.Filter;
import ru.cynetro.petrovich.data.model.filter.FiltersHandler;
import ru.cynetro.petrovich.data.remote.GetCategoryQueryBuilder;
import ru.cynetro.petrovich.data.remote.requestsparams.GetProductsQueryBuilder;
import ru.cynetro.petrovich.data.remote.requestsparams.MultiplyChangeFavoritesParams;
import ru.cynetro.petrovich.data.repository.CatalogRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import ru.cynetro.petrovich.utils.paging.PagingFooterState;
import ru.cynetro.petrovich.util.SubscriptionUtils;

/**
 * A category's listing (screen mode 0: its subcategories, then its products a page at a time as the
 * list scrolls to its end, in the sort and with the filters picked) or the favorites (mode 6, where
 * products are added and removed in bulk); breadcrumbs, the price suggestion once.
 */
public class CatalogCategoryPresenter extends BasePresenter<CatalogCategoryView> {

    /**
     * The screen mode compared against to choose the favorites. Any other mode with a non-null
     * category is a category listing.
     */
    private static final int FAVORITES = 6;
    /**
     * Products asked for per page. A page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;

    private final CatalogRepository catalogRepository;
    private final DataManager dataManager;
    private final PreferencesHelper preferencesHelper;
    private final AnalyticsManager analyticsManager;

    private final FiltersHandler filtersHandler = new FiltersHandler();
    private Category category;
    private String sortOrder;
    private int screenMode;
    /**
     * Subcategories of the loaded category, kept so a reload can show them again without a
     * request. This stays null until they arrive.
     */
    private List<Category> childCategories;
    private boolean categoriesCollapsed = true;
    /**
     * Products shown so far, used as the next page's offset. While it is zero, loadNextPage asks
     * for nothing.
     */
    private int loadedCount;
    /**
     * True while a page request is in flight, so scrolling cannot start a second one.
     */
    private boolean loading;
    private boolean lastPage;
    /**
     * The current page request, kept so that a new load can cancel it.
     */
    private Subscription pageRequest;
    /**
     * The list the scroll listener is attached to.
     */
    private RecyclerView pagedList;

    @Inject
    public CatalogCategoryPresenter(CatalogRepository catalogRepository, DataManager dataManager,
                                    PreferencesHelper preferencesHelper, AnalyticsManager analyticsManager) {
        this.catalogRepository = catalogRepository;
        this.dataManager = dataManager;
        this.preferencesHelper = preferencesHelper;
        this.analyticsManager = analyticsManager;
    }

    public void loadCategory(RecyclerView recyclerView, Category category, String sortOrder, int screenMode) {
        this.category = category;
        this.sortOrder = sortOrder;
        this.screenMode = screenMode;
        listenForPageEnd(recyclerView);
        view.showLoadingState(true);
        // Favorites, or a null category, get no filter menu and no subcategories; only products
        // are loaded.
        if (screenMode == FAVORITES || category == null) {
            view.hideFilterMenu();
            loadPage(0);
            return;
        }
        view.setCurrentCategory(category);
        view.setCatalogTitle(category.getTitle());
        view.showFilterMenu();
        // Subcategories load alongside the first page, and a failure here only shows a snackbar. A
        // collapsed list passes the category's display limit, and an expanded one passes 0.
        subscribe(catalogRepository.getSubcategories(category.getId()).toObservable(), categories -> {
            if (view == null) return;
            childCategories = categories;
            view.showChildCategories(categories, categoriesCollapsed ? category.getDisplayLimit() : 0);
        }, error -> {
            if (view != null) view.showSnackbar(errorMessage(error));
        });
        loadPage(0);
    }

    private void listenForPageEnd(RecyclerView recyclerView) {
        // Passing the same list again adds no second listener.
        if (pagedList == recyclerView) return;
        pagedList = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
                // Fires when the last visible row is within three rows of the end. With 40 rows,
                // that happens once row 37 is visible. The check applies only to a
                // LinearLayoutManager or a subclass of it.
                if (layoutManager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3) {
                    // The listener reads the fields at scroll time, so it follows whatever
                    // category and sort the latest load or reload set.
                    loadNextPage(list, category, sortOrder);
                }
            }
        });
    }

    public void loadNextPage(RecyclerView recyclerView, Category category, String sortOrder) {
        // Nothing is loaded while a page is in flight, after the last page, or when the first page
        // was empty or failed.
        if (loading || lastPage || loadedCount == 0) return;
        loadPage(loadedCount);
    }

    public void reloadProducts(int screenMode, RecyclerView recyclerView, Category category, String sortOrder) {
        this.screenMode = screenMode;
        this.category = category;
        this.sortOrder = sortOrder;
        // Old rows are cleared, then the kept subcategories are shown again, with the display
        // limit or 0 depending on the collapsed flag.
        view.clearAdapterItems();
        if (childCategories != null && category != null) {
            view.showChildCategories(childCategories, categoriesCollapsed ? category.getDisplayLimit() : 0);
        }
        view.showLoadingState(false);
        loadPage(0);
    }

    private void loadPage(int offset) {
        loading = true;
        // A page asked for earlier, as before a reload, is cancelled so it cannot land in the new list.
        SubscriptionUtils.unsubscribe(pageRequest);
        // Offset 0 restarts paging by resetting the count and the last-page flag. A later page
        // instead shows the loading footer.
        if (offset == 0) {
            loadedCount = 0;
            lastPage = false;
        } else {
            view.showPromo(PagingFooterState.LOADING);
        }
        if (screenMode == FAVORITES || category == null) {
            // Favorites use the sort and paging but no filters.
            pageRequest = subscribe(dataManager.getFavoritesProducts(new GetProductsQueryBuilder().sort(sortOrder).offset(offset).limit(PAGE_SIZE)),
                    products -> showPage(offset, products), error -> pageFailed(offset));
            return;
        }
        // The handler's applied filters go into the request as one string.
        GetCategoryQueryBuilder params = new GetCategoryQueryBuilder()
                .filter(filtersHandler.getAppliedFiltersString()).sort(sortOrder).offset(offset).limit(PAGE_SIZE);
        pageRequest = subscribe(catalogRepository.getCategoryById(category.getId(), params).toObservable(), data -> {
            // The response's filters replace the handler's before the view is checked, so they
            // stay current even with no view.
            filtersHandler.setFilters(data.getFilters());
            if (view != null) {
                view.showTopFilters(data.getTopFilters());
                view.updateFilterIcon(filtersHandler.isFiltersApplied());
            }
            // showPage is reached even without a view; it clears loading and then returns early.
            showPage(offset, data.getList());
        }, error -> pageFailed(offset));
    }

    private void showPage(int offset, List<Product> products) {
        loading = false;
        if (view == null) return;
        // Example: a first page of 20 gives loadedCount 20 and lastPage false. A second page of 7
        // then gives 27 and lastPage true, so paging stops.
        loadedCount += products.size();
        lastPage = products.size() < PAGE_SIZE;
        view.showPromo(PagingFooterState.IDLE);
        view.hideLoadingState();
        view.showProducts(products, filtersHandler.isFiltersApplied());
        // The empty state needs an empty first page and no subcategories. Subcategories not yet
        // loaded (null) count as none.
        if (offset == 0 && products.isEmpty() && (childCategories == null || childCategories.isEmpty())) view.showEmptyState();
        // The suggestion appears on the first page of a category listing that has products, until
        // onSuggestionConfirmed records it in preferences.
        if (offset == 0 && screenMode != FAVORITES && !products.isEmpty() && !preferencesHelper.isSuggestionShown()) {
            view.showProductSuggestion(products.get(0));
        }
    }

    private void pageFailed(int offset) {
        loading = false;
        if (view == null) return;
        // A failed first page shows the full error state. A failed later page only sets the footer
        // to error, and the rows already shown stay.
        if (offset == 0) view.showErrorState();
        else view.showPromo(PagingFooterState.ERROR);
    }

    public void setFilters(List<Filter> filters) {
        // A null list leaves the current filters as they are.
        if (filters != null) filtersHandler.setFilters(filters);
    }

    public void resetFilters() {
        // This and toggleTopFilter change only the handler; the next loadPage sends the result.
        filtersHandler.clearSelectedFilters();
    }

    public void toggleTopFilter(CategoryTopFilter filter) {
        filtersHandler.handleCatalogTopFilter(filter);
    }

    public void onFilterMenuClicked(int screenMode) {
        // The view gets a new list of the filters, so adding to or removing from it leaves the
        // handler's list alone. The favorites open no filter screen.
        if (screenMode != FAVORITES) view.openFilters(new ArrayList<>(filtersHandler.getFilters()));
    }

    public void setCategoriesCollapsed(boolean collapsed) {
        categoriesCollapsed = collapsed;
    }

    public void onBackClicked() {
        view.handleBack();
    }

    /**
     * A breadcrumb names the category itself or one above it (among {@code breadcrumbs}, whose
     * first is the catalog's root); anything else is a subcategory.
     */
    public void onBreadcrumbSelected(int screenMode, Category selected, List<Category> breadcrumbs) {
        // The breadcrumbs collapse on every pick, even one that goes no further.
        view.collapseBreadcrumbsOnSelect(selected);
        // Picking the category already shown stops here. A pick with a null id always goes on to
        // the checks below.
        if (category != null && selected.getId() != null && selected.getId().equals(category.getId())) return;
        // The root is matched by identity with the first entry, while contains below uses equals.
        if (!breadcrumbs.isEmpty() && breadcrumbs.get(0) == selected) {
            view.openCatalogRoot();
        } else if (breadcrumbs.contains(selected)) {
            view.openCategory(selected);
        } else {
            // Anything not in the trail is opened as a subcategory.
            view.openSubcategory(selected);
        }
    }

    /** The product's row is marked as seen. */
    public void onProductOpened(Product product, int screenMode, Category category) {
        view.refreshProduct(product);
    }

    public void onSelectionStarted() {
        view.startActionMode();
    }

    public void onSuggestionConfirmed() {
        preferencesHelper.setSuggestionShown(true);
        view.showCatalogContent();
    }

    public void addToFavorites(List<String> codes) {
        view.showProgressDialog();
        subscribe(dataManager.addFavorites(new MultiplyChangeFavoritesParams(new ArrayList<>(codes))), result -> {
            if (view == null) return;
            view.hideProgressDialog();
            view.finishActionMode();
            view.onFavoriteAdded();
        }, this::favoritesFailed);
    }

    public void deleteFromFavorites(List<String> codes) {
        // The copy is kept so that, on success, the same codes can be taken off the list.
        List<String> removed = new ArrayList<>(codes);
        view.showProgressDialog();
        subscribe(dataManager.deleteFavorites(new MultiplyChangeFavoritesParams(removed)), result -> {
            if (view == null) return;
            view.hideProgressDialog();
            view.finishActionMode();
            // setSelectedFilterNames takes the products with these codes off the list.
            view.setSelectedFilterNames(removed);
        }, this::favoritesFailed);
    }

    /**
     * Shared failure path for adding and removing: the dialog closes and the error shows, but
     * action mode is not finished.
     */
    private void favoritesFailed(Throwable error) {
        if (view == null) return;
        view.hideProgressDialog();
        view.showSnackbar(errorMessage(error));
    }

    /** Back on the favorites after they changed elsewhere: the removed ones go, anything else reloads the list. */
    public void checkFavoritesChanged(int screenMode, boolean changed, List<String> removedIds) {
        // Only the favorites screen reacts, and only when something changed.
        if (screenMode != FAVORITES || !changed) return;
        if (removedIds != null && !removedIds.isEmpty()) {
            // Known removals are taken off the list in place. Otherwise the whole list reloads,
            // but only if a list was attached earlier.
            view.setSelectedFilterNames(removedIds);
        } else if (pagedList != null) {
            reloadProducts(screenMode, pagedList, category, sortOrder);
        }
    }

    public void trackEvent(BaseAnalyticsEvent event) {
        analyticsManager.trackEvent(event);
    }
}
