package ru.cynetro.petrovich.ui.catalog;

import java.util.List;

import ru.cynetro.petrovich.data.model.Category;

/** The catalog's top level as its presenter sees it. */
public interface CatalogView {
    void showCategories(List<Category> categories);

    void showProgress();

    void showError();

    void openCategory(Category category);
}
