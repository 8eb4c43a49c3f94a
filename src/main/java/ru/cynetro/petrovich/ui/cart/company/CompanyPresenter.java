package ru.cynetro.petrovich.ui.cart.company;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.model.Company;
import ru.cynetro.petrovich.data.remote.requestsparams.DeleteCompaniesParams;
import ru.cynetro.petrovich.data.repository.CheckoutRepository;
import ru.cynetro.petrovich.data.repository.UserRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import ru.cynetro.petrovich.ui.cart.companyedit.CompanyEditActivity;

/**
 * The buyer's companies: the list from the server with the order's company marked, a new one from
 * the company form, several deleted at once; the chosen company is kept in the order's params and
 * handed back under "extraCompany".
 */
public class CompanyPresenter extends BasePresenter<CompanyView> {

    private final UserRepository userRepository;
    private final CheckoutRepository checkoutRepository;
    private final AnalyticsManager analyticsManager;
    private Company selectedCompany;
    private boolean loaded;
    private boolean deleteMode;

    @Inject
    public CompanyPresenter(UserRepository userRepository, CheckoutRepository checkoutRepository, AnalyticsManager analyticsManager) {
        this.userRepository = userRepository;
        this.checkoutRepository = checkoutRepository;
        this.analyticsManager = analyticsManager;
    }

    /** The given company (the order's) is marked when the list holds it. */
    public void loadCompanies(Company company) {
        selectedCompany = company;
        view.showProgress();
        subscribe(userRepository.getCompanies(), companies -> {
            List<Company> list = companies != null ? new ArrayList<>(companies) : new ArrayList<>();
            int position = -1;
            for (int i = 0; company != null && i < list.size(); i++) {
                if (list.get(i).getId() != null && list.get(i).getId().equals(company.getId())) position = i;
            }
            loaded = true;
            if (view == null) return;
            view.hideProgress();
            view.setCompanies(list, position);
            showList(list.size());
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.showError();
        });
    }

    public void onViewResumed() {
        if (loaded && !deleteMode) view.showCreateMenu();
    }

    public void onCreateClick(Context context) {
        view.startForResult(CompanyEditActivity.createIntent(context));
    }

    /** A company made in the form goes to the top of the list and becomes the chosen one. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 201 || resultCode != Activity.RESULT_OK || data == null) return;
        Company company = data.getParcelableExtra("extraCompany");
        if (company == null) return;
        view.addCompany(company);
        view.showContent();
        view.showCreateMenu();
    }

    /** The chosen company is saved in the order's params; edited closes the list. */
    public void selectCompany(Company company, int position, boolean edited) {
        selectedCompany = company;
        view.setSelectedPosition(position);
        subscribe(checkoutRepository.updateLocalParamsCompany(company), params -> { }, error -> { });
        view.finishWithResult(new Intent().putExtra("extraCompany", company), edited);
    }

    /** Back leaves the delete mode first, then the screen with the chosen company. */
    public void onBackClick(boolean editMode) {
        if (editMode) {
            leaveDeleteMode();
        } else if (selectedCompany != null) {
            view.finishWithResult(new Intent().putExtra("extraCompany", selectedCompany), true);
        } else {
            view.finishScreen();
        }
    }

    public void onSelectionStarted() {
        deleteMode = true;
        view.setEditMode(true);
        view.showDeleteMode();
    }

    public void onSelectionCountChanged(int selectedCount) {
        if (selectedCount == 0) {
            leaveDeleteMode();
        } else {
            view.setSelectedCount(selectedCount);
        }
    }

    /** The marked companies are deleted on the server, then from the list; with none left it shows empty. */
    public void deleteCompanies(Company company, Set<String> ids, int itemCount) {
        view.showProgress();
        subscribe(userRepository.deleteCompanies(new DeleteCompaniesParams(new ArrayList<>(ids))), result -> {
            if (view == null) return;
            view.hideProgress();
            boolean all = ids.size() >= itemCount;
            view.removeSelectedCompanies();
            leaveDeleteMode();
            if (all) {
                view.showEmpty();
                view.showCreateMenu();
            }
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.showToolbarTitle(errorMessage(error));
        });
    }

    public void trackScreen(BaseAnalyticsEvent event) {
        analyticsManager.trackEvent(event);
    }

    private void showList(int size) {
        if (size == 0) view.showEmpty(); else view.showContent();
        view.showCreateMenu();
    }

    private void leaveDeleteMode() {
        deleteMode = false;
        view.setEditMode(false);
        view.hideDeleteMode();
        view.showCreateMenu();
    }
}
