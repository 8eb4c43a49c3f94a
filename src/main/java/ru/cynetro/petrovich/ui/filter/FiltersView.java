/*
 * The filter screen's calls: the filters, progress, the result count, an empty hint, errors and
 * applying.
 */
package ru.cynetro.petrovich.ui.filter;

import java.util.List;

import ru.cynetro.petrovich.data.model.filter.Filter;

public interface FiltersView {
    void showFilters(List<Filter> filters);
    void showEmptyHint();
    void hideEmptyHint();
    void showProgress();
    void hideProgress();
    void showResultCount(int resultCount);
    void showError(String error);
    void applyFilters();
}
