/*
 * Lists the calls the companies presenter makes on its screen: the loading, empty, content and
 * error states, and the list with its chosen row. It also covers a delete mode with its marked
 * count, opening the company form for a result, and finishing with or without a chosen company.
 */
package ru.cynetro.petrovich.ui.cart.company;

import android.content.Intent;

import java.util.List;

import ru.cynetro.petrovich.data.model.Company;

/** The companies list ({@link CompanyActivity}) as its presenter sees it. */
public interface CompanyView {
    void addCompany(Company company);

    void showDeleteMode();

    void setSelectedCount(int selectedCount);

    void hideDeleteMode();

    void removeSelectedCompanies();

    void setCompanies(List<Company> companies, int selectedPosition);

    void startForResult(Intent intent);

    void hideProgress();

    void showProgress();

    void showEmpty();

    void showToolbarTitle(String title);

    void showContent();

    void showError();

    void setSelectedPosition(int position);

    void finishScreen();

    void setEditMode(boolean editMode);

    void showCreateMenu();

    void finishWithResult(Intent intent, boolean edited);
}
