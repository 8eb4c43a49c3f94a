/*
 * Loads the catalog's top categories through the repository for its view: progress shows first,
 * then either the list or an error. A picked category goes straight back to the view to open, and
 * analytics events pass through to the manager.
 */
package ru.cynetro.petrovich.ui.catalog;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.model.Category;
import ru.cynetro.petrovich.data.repository.CatalogRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/** Loads the catalog's top categories and opens the one picked. */
public class CatalogPresenter extends BasePresenter<CatalogView> {

    private final CatalogRepository catalogRepository;
    private final AnalyticsManager analyticsManager;

    @Inject
    public CatalogPresenter(CatalogRepository catalogRepository, AnalyticsManager analyticsManager) {
        this.catalogRepository = catalogRepository;
        this.analyticsManager = analyticsManager;
    }

    public void loadCategories() {
        view.showProgress();
        // The repository's single result is turned into an observable for subscribe. The view is
        // checked again in both callbacks because it may have been detached before the answer
        // came.
        subscribe(catalogRepository.getCategories().toObservable(), categories -> {
            if (view != null) view.showCategories(categories);
        }, error -> {
            if (view != null) view.showError();
        });
    }

    public void onCategorySelected(Category category) {
        if (view != null) view.openCategory(category);
    }

    public void trackEvent(BaseAnalyticsEvent event) {
        analyticsManager.trackEvent(event);
    }
}
