package ru.cynetro.petrovich.ui.catalogcategory;

import ru.cynetro.petrovich.data.model.Category;

/** Where the breadcrumbs of a category's listing hand the category picked, and what its presenter then asks. */
public interface CatalogCategoryListener extends SubcategoryViewHolder.CategoryClickListener {
    void openSubcategory(Category category);

    void collapseBreadcrumbsOnSelect(Category category);
}
