/*
 * Calls that drive a list screen of estimates and their groups: progress, list, empty and error
 * states, and redraws of single rows by position. The screen can also open an estimate, a group,
 * the cart or group editing, and has an action mode whose title carries the selected count.
 */
package ru.cynetro.petrovich.ui.estimates.estimatelist;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.EstimateListItem;

public interface EstimateListView {
    void finishActionMode();

    void clearSelection();

    /**
     * The ids of the items picked in action mode, handed over for editing them as a group.
     */
    void openGroupEdit(ArrayList<String> selectedIds);

    void showEstimates(List<EstimateListItem> items);

    void onItemRemoved(int position);

    void refreshEstimates();

    void openEstimateDetail(EstimateListItem item);

    void showProgress();

    void hideProgress();

    void startActionMode();

    void setActionModeTitle(int selectedCount);

    void openCart();

    void showEmpty();

    void showError();

    void onItemChanged(int position);

    void showList();

    void showNoItemSelectedError();

    void showMessage(String message);

    void openEstimateGroupEdit(EstimateListItem estimateGroupItem);
}
