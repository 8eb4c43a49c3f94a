/*
 * Lets the user pick a city from a list that starts with a header row. onCreate attaches the
 * presenter and prepares the progress dialog and list, then asks the presenter to load cities. The
 * presenter answers through the view methods here, which fill the list, switch the ViewFlipper
 * among children 0, 1 and 2, set the toolbar menu, or open the main or login screen. The adapter
 * holds the current choice, which is read back when Done is tapped or when the presenter asks
 * through supplyCities.
 */
package ru.cynetro.petrovich.ui.start.selectcity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.data.model.City;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.home.MainActivity;
import ru.cynetro.petrovich.ui.registrationandlogin.login.LoginActivity;
import ru.cynetro.petrovich.ui.views.ErrorView;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;

public class SelectCityActivity extends BaseActivity implements SelectCityView {
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.viewError)
    ErrorView viewError;

    private ProgressDialog progressDialog;

    @Inject
    SelectCityPresenter presenter;
    @Inject
    SelectCityAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, SelectCityActivity.class);
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);

        // Attached before loadCities so that results and progress calls already have a view to
        // reach.
        presenter.attachView(this);

        toolbar.setNavigationIcon(R.drawable.ic_close_black);
        toolbar.setTitle(getString(R.string.select_city_screen_title));

        // Created before loadCities because showProgress may be called as soon as loading starts.
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter.loadCities();

        viewError.setErrorButtonRetry(this::onRetryClick);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        progressDialog.dismiss();
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, so this event is sent on
        // every return, not once per creation.
        presenter.sendScreenEvent(new ScreenEvent(AnalyticsScreen.CITY, getSourceScreen()));
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showCities(List<City> cities, int activeCityIndex) {
        // Inside the adapter a header occupies row 0, so city index i sits at adapter row i+1.
        adapter.setCities(cities, activeCityIndex);
        recyclerView.scrollToPosition(activeCityIndex);
    }

    @Override
    public void showContent() {
        // Every state method clears the menu first, so the Done item exists only after
        // showDoneMenu. The index check skips setDisplayedChild when that child is already
        // showing.
        toolbar.getMenu().clear();
        if (viewFlipper.getDisplayedChild() != 0)
            viewFlipper.setDisplayedChild(0);
    }

    @Override
    public void showDoneMenu() {
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_done);
        if (viewFlipper.getDisplayedChild() != 1)
            viewFlipper.setDisplayedChild(1);
    }

    @Override
    public void showError() {
        toolbar.getMenu().clear();
        if (viewFlipper.getDisplayedChild() != 2)
            viewFlipper.setDisplayedChild(2);
    }

    @Override
    public void showMessage(String message) {
        ViewUtils.showMessage(recyclerView, message);
    }

    @Override
    public void showMessageRes(int messageRes) {
        ViewUtils.showMessage(recyclerView, getString(messageRes));
    }

    @Override
    public void openMain() {
        Intent intent = MainActivity.createIntent(this);
        // setFlags replaces any flags already on the intent. CLEAR_TASK with NEW_TASK empties the
        // back stack, so Back cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void openLogin() {
        Intent intent = LoginActivity.createIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void supplyCities(androidx.core.util.Pair<List<City>, Integer> callback) {
        // Passes the adapter's changed flag, selected city and list index, together with the
        // caller's pair, to the presenter.
        presenter.provideSelection(adapter.isSelectionChanged(), adapter.getSelectedCity(), adapter.getSelectedPosition(), callback);
    }

    private void onRetryClick(View view) {
        presenter.loadCities();
    }

    private void onNavigationClick(View view) {
        presenter.onCloseClick(this);
    }

    private boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_done: {
                // Only the Done item is handled and reported as consumed; any other id returns
                // false.
                presenter.saveCity(adapter.getSelectedCity());
                return true;
            }
        }
        return false;
    }
}
