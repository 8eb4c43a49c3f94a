/*
 * Shows a list of cities, lets the user pick one and save it, and hands all loading, saving and
 * cart moving to the injected presenter. onCreate binds the views, reads the restart flag from the
 * intent, attaches the presenter and asks it to load cities. The presenter answers through
 * showLoading, showList and showError, which switch ViewFlipper pages, and through showCities,
 * which fills the adapter. The Done item and both cart dialogs pass the adapter's current
 * selection and the restart flag to saveCity or moveCart. navigateToMain then rebuilds the task at
 * the main screen.
 */
package ru.cynetro.petrovich.ui.profile.selectcityforprofile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import ru.cynetro.petrovich.data.remote.requestsparams.MoveCartOperation;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.home.MainActivity;
import ru.cynetro.petrovich.ui.profile.ProfileActivity;
import ru.cynetro.petrovich.ui.views.ErrorView;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;

public class SelectCityForProfileActivity extends BaseActivity implements SelectCityForProfileView {
  @Inject
  SelectCityForProfilePresenter presenter;
  @Inject
  SelectCityForProfileAdapter adapter;

  @BindView(R.id.viewFlipper)
  ViewFlipper viewFlipper;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.viewError)
  ErrorView viewError;

  /**
   * Created once in onCreate, shown and hidden by the presenter through showProgressDialog and
   * hideProgressDialog, and dismissed in onDestroy.
   */
  ProgressDialog progressDialog;

  /**
   * Read from the intent in onCreate, then passed unchanged to every saveCity and moveCart call
   * and checked in navigateToMain.
   */
  boolean needToRestartProfile;
  public static final String EXTRA_NEED_TO_RESTART_PROFILE_SCREEN = "ru.cynetro.petrovich.EXTRA.needToRestartProfileScreen";

  /**
   * onCreate reads this extra through getIntent().getExtras() with no null check, so the activity
   * must be started with an intent that carries extras, as the one built here does.
   */
  public static Intent createIntent(Context context, boolean needToRestartProfile) {
    Intent intent = new Intent(context, SelectCityForProfileActivity.class);
    intent.putExtra(EXTRA_NEED_TO_RESTART_PROFILE_SCREEN, needToRestartProfile);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_city);
    ButterKnife.bind(this);
    // Falls back to false when the key is missing from the extras bundle.
    needToRestartProfile = getIntent().getExtras().getBoolean(EXTRA_NEED_TO_RESTART_PROFILE_SCREEN, false);

    // Attached before loadCities below, so the loading and list callbacks it triggers reach this
    // view.
    presenter.attachView(this);

    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
    toolbar.setTitle(getString(R.string.select_city_for_profile_title));

    progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

    recyclerView.setPadding(0, 0, 0, 0);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter must be set before loadCities so that showCities fills the list the RecyclerView
    // already displays.
    recyclerView.setAdapter(adapter);

    presenter.loadCities();

    viewError.setErrorButtonRetry(this::onRetryClick);
    toolbar.setNavigationOnClickListener(this::onNavigationClick);

    toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
  }

  @Override
  protected void onDestroy() {
    // The dialog is dismissed before super.onDestroy so its window does not outlive the activity;
    // the presenter is detached last.
    progressDialog.dismiss();
    super.onDestroy();
    presenter.detachView();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every onStart, so the screen event is sent again each time the user comes back from
    // another screen.
    presenter.trackScreen(new ScreenEvent(AnalyticsScreen.CITY, getSourceScreen()));
  }

  private void onRetryClick(View v) {
    presenter.loadCities();
  }

  private void onNavigationClick(View view) {
    presenter.onBackClicked();
  }

  private boolean onMenuItemClick(MenuItem menuItem) {
    // Only the Done item is handled; returning false for any other id leaves the click to the
    // default menu handling.
    if (menuItem.getItemId() != R.id.action_done) {
      return false;
    }

    // The last argument is false here and true when the negative button of the move-cart dialog
    // saves instead.
    presenter.saveCity(adapter.getSelectedCity(), needToRestartProfile, false);
    return true;
  }

  @Override
  protected void injectDependencies() {
    getActivityComponent().inject(this);
  }

  @Override
  public void showMoveCartDialog(String cityName) {
    String text = getString(R.string.select_city_move_cart_dialog_title, cityName);
    // Confirm dialog with an empty title and the city name placed into the message text.
    DialogUtils.createConfirmDialog(this, "", text,
        getString(R.string.select_city_move_cart_dialog_positive_button_text),
        getString(R.string.select_city_move_cart_dialog_negative_button_text),
        (dialog, which) -> onMoveCartDialogClick(dialog, which)
    ).show();
  }

  private void onMoveCartDialogClick(DialogInterface dialog, int which) {
    // Any other button value, such as a neutral one, falls through and does nothing.
    switch (which) {
      case DialogInterface.BUTTON_NEGATIVE:
        // The negative button saves the city with the last flag set to true and closes the dialog
        // itself.
        presenter.saveCity(adapter.getSelectedCity(), needToRestartProfile, true);
        dialog.dismiss();
        break;
      case DialogInterface.BUTTON_POSITIVE:
        // The positive button moves the cart with a null operation, while the how-to-move dialog
        // passes MERGE or REWRITE.
        presenter.moveCart(adapter.getSelectedCity(), needToRestartProfile, null);
        break;
    }
  }

  @Override
  public void showMessage(int resourceId) {
    ViewUtils.showSnackbar(recyclerView, getString(resourceId));
  }

  @Override
  public void showList() {
    // The menu is cleared before the Done menu is inflated, so repeated showList calls do not add
    // the item twice and Done exists only while the list is shown.
    toolbar.getMenu().clear();
    toolbar.inflateMenu(R.menu.menu_done);

    // Child indexes follow the layout order these three methods rely on: 0 is loading, 1 is the
    // list and 2 is the error view.
    if (viewFlipper.getDisplayedChild() != 1) {
      viewFlipper.setDisplayedChild(1);
    }
  }

  @Override
  public void showLoading() {
    // Clearing the menu removes Done while loading, so a city cannot be saved before the list
    // arrives.
    toolbar.getMenu().clear();

    if (viewFlipper.getDisplayedChild() != 0) {
      viewFlipper.setDisplayedChild(0);
    }
  }

  @Override
  public void showError() {
    toolbar.getMenu().clear();

    if (viewFlipper.getDisplayedChild() != 2) {
      viewFlipper.setDisplayedChild(2);
    }
  }

  @Override
  public void showProgressDialog() {
    progressDialog.show();
  }

  @Override
  public void hideProgressDialog() {
    progressDialog.dismiss();
  }

  @Override
  public void closeScreen() {
    finish();
  }

  @Override
  public void navigateToMain() {
    Intent mainIntent = MainActivity.createIntent(this);
    // NEW_TASK together with CLEAR_TASK drops the whole back stack, this screen included, and
    // makes the main screen the new root.
    mainIntent.setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(mainIntent);
    // Started after the main intent, so the profile screen sits on top of the fresh task.
    if (needToRestartProfile) {
      startActivity(ProfileActivity.createIntent(this));
    }
  }

  @Override
  public void showCities(List<City> cities, int selectedCityIndex) {
    // The adapter resets its changed flag here. For example, index 5 selects row 5 and the scroll
    // below brings that row into view.
    adapter.setCities(cities, selectedCityIndex);
    recyclerView.scrollToPosition(selectedCityIndex);
  }

  @Override
  public void saveSelection(androidx.core.util.Pair<List<City>, Integer> panel) {
    // Collects the adapter's changed flag, selected city and position, and hands them to the
    // presenter with the given pair unchanged.
    presenter.confirmSelection(adapter.isSelectionChanged(), adapter.getSelectedCity(),
        adapter.getSelectedPosition(), panel);
  }

  @Override
  public void showHowMoveCartDialog() {
    String text = getString(R.string.select_city_how_move_cart_dialog_title);
    DialogUtils.createConfirmDialog(this, "", text,
        getString(R.string.select_city_how_move_cart_dialog_positive_button_text),
        getString(R.string.select_city_how_move_cart_dialog_negative_button_text),
        (dialog, which) -> onHowMoveCartDialogClick(dialog, which)
    ).show();
  }

  /**
   * The negative button merges the cart into the selected city and the positive button rewrites
   * it.
   */
  private void onHowMoveCartDialogClick(DialogInterface dialog, int which) {
    switch (which) {
      case DialogInterface.BUTTON_NEGATIVE:
        presenter.moveCart(adapter.getSelectedCity(), needToRestartProfile, MoveCartOperation.MERGE);
        break;
      case DialogInterface.BUTTON_POSITIVE:
        presenter.moveCart(adapter.getSelectedCity(), needToRestartProfile, MoveCartOperation.REWRITE);
        break;
    }
  }
}
