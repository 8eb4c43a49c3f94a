/*
 * Drives the estimates list. loadEstimates installs a scroll listener and loads pages of 20,
 * tracking offset, loading and allLoaded. delete and ungroup go to EstimateRepository and then
 * have the view refresh, while grouping and renaming only open other screens. onActivityResult
 * takes what those screens return and either reloads the list or edits the matching rows of the
 * list passed in, telling the view which index changed.
 */
package ru.cynetro.petrovich.ui.estimates.estimatelist;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.model.Estimate;
import ru.cynetro.petrovich.data.model.EstimateListItem;
import ru.cynetro.petrovich.data.model.GroupOfEstimates;
import ru.cynetro.petrovich.data.repository.EstimateRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * The user's estimates and groups of estimates, a page at a time as the list reaches its end; deletes
 * or groups the chosen estimates, ungroups a group, and takes back what the estimate and group screens
 * changed.
 */
public class EstimateListPresenter extends BasePresenter<EstimateListView> {

    private static final int PAGE_SIZE = 20;

    private final EstimateRepository estimateRepository;
    private final AnalyticsManager analyticsManager;

    /**
     * The number of estimates and groups received so far; the next page starts here.
     */
    private int offset;
    private boolean loading;
    private boolean allLoaded;

    @Inject
    public EstimateListPresenter(EstimateRepository estimateRepository, AnalyticsManager analyticsManager) {
        this.estimateRepository = estimateRepository;
        this.analyticsManager = analyticsManager;
    }

    public void trackScreen(BaseAnalyticsEvent event) {
        analyticsManager.trackEvent(event);
    }

    /** Loads the first page, and the next one each time the list is scrolled to its end. */
    public void loadEstimates(RecyclerView recyclerView) {
        // Paging restarts at zero, and earlier scroll listeners are removed, so repeated calls
        // don't stack listeners.
        offset = 0;
        allLoaded = false;
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                // Scrolling down to the bottom asks for the next page, unless one is in flight or
                // a short page has already arrived.
                if (dy > 0 && !loading && !allLoaded && !list.canScrollVertically(1)) loadPage();
            }
        });
        view.showProgress();
        loadPage();
    }

    private void loadPage() {
        loading = true;
        boolean firstPage = offset == 0;
        subscribe(estimateRepository.getEstimates(offset, PAGE_SIZE), page -> {
            loading = false;
            view.hideProgress();
            // With 20 per page the offset goes 0, 20, 40, and a page of 7 ends paging.
            offset += page.size();
            allLoaded = page.size() < PAGE_SIZE;
            // Only an empty first page counts as no estimates; an empty later page still shows the
            // list.
            if (firstPage && page.isEmpty()) {
                view.showEmpty();
            } else {
                view.showList();
            }
            view.showEstimates(page);
        }, error -> {
            loading = false;
            view.hideProgress();
            // A failed first page shows the error state; a failed later page only shows a message.
            if (firstPage) {
                view.showError();
            } else {
                view.showMessage(errorMessage(error));
            }
        });
    }

    public void startSelection() {
        view.startActionMode();
    }

    public void onSelectionCountChanged(int selectedCount) {
        view.setActionModeTitle(selectedCount);
    }

    public void onItemClick(EstimateListItem item) {
        view.openEstimateDetail(item);
    }

    public void openCart() {
        view.openCart();
    }

    public void rename(EstimateListItem item) {
        view.openEstimateGroupEdit(item);
    }

    public void delete(Set<String> selectedIds) {
        if (selectedIds.isEmpty()) {
            view.showNoItemSelectedError();
            return;
        }
        view.showProgress();
        // On success the selection is cleared and the action mode ended before the list reloads.
        subscribe(estimateRepository.deleteEstimates(new ArrayList<>(selectedIds)), result -> {
            view.hideProgress();
            view.clearSelection();
            view.finishActionMode();
            view.refreshEstimates();
        }, error -> {
            view.hideProgress();
            view.showMessage(errorMessage(error));
        });
    }

    public void group(Set<String> selectedIds) {
        if (selectedIds.isEmpty()) {
            view.showNoItemSelectedError();
        } else {
            view.openGroupEdit(new ArrayList<>(selectedIds));
        }
    }

    public void ungroup(String groupId) {
        view.showProgress();
        subscribe(estimateRepository.ungroupEstimatesGroups(groupId), message -> {
            view.hideProgress();
            // The server's text is shown only when it has some.
            if (message != null && !message.isEmpty()) view.showMessage(message);
            view.refreshEstimates();
        }, error -> {
            view.hideProgress();
            view.showMessage(errorMessage(error));
        });
    }

    /**
     * 301 an estimate, 302 a group's name, 303 a group's contents, 304 a new group. A screen that asks
     * for it has the list loaded anew; else a changed estimate or group has its row updated, and a
     * group left with no estimates has its row removed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, List<EstimateListItem> items) {
        // Results other than RESULT_OK are ignored.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 304) {
            view.finishActionMode();
            view.refreshEstimates();
            return;
        }
        // Every code other than 304 needs the returned Intent, and the update-list flag takes
        // precedence over editing rows.
        if (data == null) return;
        if (data.getBooleanExtra("ru.cynetro.petrovich.EXTRA.isNeedUpdList", false)) {
            view.refreshEstimates();
            return;
        }
        if (requestCode == 301) {
            Estimate estimate = data.getParcelableExtra("ru.cynetro.petrovich.EXTRA.extraEstimate");
            if (estimate != null) updateRow(items, estimate.getId(), estimate.getTitle());
        } else if (requestCode == 302 || requestCode == 303) {
            GroupOfEstimates group = data.getParcelableExtra("ru.cynetro.petrovich.EXTRA.updatedGroup");
            if (group == null) return;
            // A group whose estimate list is present but empty is removed from items and from the
            // view at its index; a null list is handled as a rename.
            if (group.getEstimates() != null && group.getEstimates().isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getId().equals(group.getId())) {
                        items.remove(i);
                        view.onItemRemoved(i);
                        return;
                    }
                }
            } else {
                updateRow(items, group.getId(), group.getTitle());
            }
        }
    }

    /**
     * Only the first row with the id changes: a match at index 3 gives onItemChanged(3), and no
     * match changes nothing.
     */
    private void updateRow(List<EstimateListItem> items, String id, String title) {
        for (int i = 0; i < items.size(); i++) {
            EstimateListItem item = items.get(i);
            if (item.getId().equals(id)) {
                item.setTitle(title);
                view.onItemChanged(i);
                return;
            }
        }
    }
}
