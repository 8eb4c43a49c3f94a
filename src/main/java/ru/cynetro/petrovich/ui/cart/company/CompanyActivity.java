/*
 * Lists companies, lets one be chosen, lets a new one be created or several be deleted, and
 * returns the result to the calling screen. The activity renders what CompanyPresenter decides. It
 * forwards clicks, back presses, selection changes and activity results to the presenter, and
 * offers methods that switch the flipper between content, empty and error pages, show progress,
 * update the adapter and finish. CompanyAdapter reports taps and long presses through its two
 * listener interfaces, and the activity passes those on to the presenter as well. Delete mode is a
 * contextual action mode whose callback resets the adapter's selection when it ends.
 */
package ru.cynetro.petrovich.ui.cart.company;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Company;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class CompanyActivity extends BaseActivity implements
    CompanyView, CompanyAdapter.CompanyListener, CompanyAdapter.SelectionCountListener {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.viewFlipper) ViewFlipper viewFlipper;
  @BindView(R.id.viewError) ErrorView viewError;
  @BindView(R.id.recyclerView) EmptyRecyclerView recyclerView;
  @BindView(R.id.viewEmpty) View viewEmpty;

  @Inject CompanyPresenter presenter;
  @Inject CompanyAdapter adapter;

  TextView actionModeView;
  ActionMode actionMode;
  Dialog progressDialog;
  /**
   * Set by the presenter and handed back to it on every back or navigation tap, so the presenter
   * alone decides what back means.
   */
  boolean editMode;
  /**
   * Built in onCreate; showDeleteMode depends on it being set first.
   */
  ActionMode.Callback actionModeCallback;

  /**
   * onCreate reads the company back with getParcelableExtra under the same key.
   */
  public static Intent createIntent(Context context, Company company) {
    Intent intent = new Intent(context, CompanyActivity.class);
    intent.putExtra("extraCompany", company);
    return intent;
  }

  private void onNavigationClicked(View v) {
    presenter.onBackClick(editMode);
  }

  /**
   * Only the create action is handled; false lets the toolbar treat other items as unhandled.
   */
  private boolean onMenuItemClicked(MenuItem item) {

    switch (item.getItemId()) {
      case R.id.action_create:
        presenter.onCreateClick(this);
        return true;
      default:
        return false;
    }

  }

  /**
   * Retry reloads with the same company the screen was opened with.
   */
  private void onRetryClicked(Company company, View view) {
    presenter.loadCompanies(company);
  }

  @Override
  public void addCompany(Company company) {
    adapter.addCompany(company);
  }

  @Override
  public void showDeleteMode() {
    actionMode = toolbar.startActionMode(actionModeCallback);

    actionModeView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_delete_items_action_mode, null);
    actionMode.setCustomView(actionModeView);
    // The count starts at 1, matching the single company a long press puts in the adapter's marked
    // set before onSelectionStarted fires.
    actionModeView.setText(getString(R.string.cart_mode_delete_title) + " 1");
    Animation anim = AnimationUtils.loadAnimation(this, R.anim.view_flipper_transition_bottom_to_top);
    // Delays the slide-in by 100 ms after the action mode appears.
    anim.setStartOffset(100);
    actionModeView.startAnimation(anim);
    // In selection mode rows hide their radio buttons and taps toggle deletion marks.
    adapter.setSelectionMode(true);
  }

  @Override
  protected void injectDependencies() {
    getComponent().inject(this);
  }

  @Override
  public void setSelectedCount(int selectedCount) {
    // Works only while delete mode is open; actionModeView is null otherwise.
    actionModeView.setText(getString(R.string.cart_mode_delete_title) + " " + selectedCount);
  }

  @Override
  public void onSelectionCountChanged(int selectedCount) {
    presenter.onSelectionCountChanged(selectedCount);
  }

  @Override
  public void onSelectionStarted() {
    presenter.onSelectionStarted();
  }

  @Override
  public void hideDeleteMode() {
    // Finishing the mode runs onDestroyActionMode below, which resets the adapter; with no mode
    // open nothing happens.
    if (actionMode != null) {
      actionMode.finish();
    }
  }

  @Override
  public void removeSelectedCompanies() {
    adapter.removeSelectedItems();
  }

  @Override
  public void setCompanies(List<Company> companies, int selectedPosition) {
    adapter.setCompanies(companies, selectedPosition);
  }

  @Override
  public void startForResult(Intent intent) {
    // The result comes back through onActivityResult to the presenter with request code 201.
    startActivityForResult(intent, 201);
  }

  @Override
  public void hideProgress() {
    progressDialog.dismiss();
  }

  @Override
  public void showProgress() {
    progressDialog.show();
  }

  @Override
  public void showEmpty() {
    // Each page switch clears the toolbar menu, so the create action stays hidden until
    // showCreateMenu runs again. Pages are 0 content, 1 empty and 2 error, and the layout's child
    // order must match.
    toolbar.getMenu().clear();

    // Skips setDisplayedChild when the page is already shown, so it is not set again.
    if (viewFlipper.getDisplayedChild() != 1) {
      viewFlipper.setDisplayedChild(1);
    }
  }

  @Override
  public void showToolbarTitle(String title) {
    ViewUtils.showMessage(toolbar, title);
  }

  @Override
  public void showContent() {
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
  public void setSelectedPosition(int position) {
    adapter.setSelectedPosition(position);
  }

  @Override
  public void finishScreen() {
    // Bypasses this class's onBackPressed, which would only hand the press to the presenter again.
    super.onBackPressed();
  }

  @Override
  public void setEditMode(boolean editMode) {
    this.editMode = editMode;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result goes to the presenter, including request code 201 from startForResult.
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // Back never closes directly; the presenter decides and closes through finishScreen.
    presenter.onBackClick(editMode);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_company);
    ButterKnife.bind(this);

    presenter.attachView(this);
    // getParcelableExtra gives null when the extra is absent; the value goes as is to loading,
    // retry and delete.
    Company company = getIntent().getParcelableExtra("extraCompany");

    progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));
    toolbar.setTitle(getString(R.string.companies_title));
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
    adapter.setListener(this);
    adapter.setSelectionListener(this);
    recyclerView.setPadding(0, 0, 0, 0);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    recyclerView.setEmptyView(viewEmpty);

    // Loading starts before the action-mode callback and the click listeners below are set.
    presenter.loadCompanies(company);

    actionModeCallback = new ActionMode.Callback() {
      @Override
      public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
      }

      @Override
      public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework the menu was left unchanged.
        return false;
      }

      @Override
      public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_delete_items) {
          // Passes the adapter's live set of marked ids and the current row count.
          presenter.deleteCompanies(company, adapter.getSelectedIds(), adapter.getItemCount());
        }
        // The mode stays open after delete; hideDeleteMode or the user's own close ends it.
        return false;
      }

      @Override
      public void onDestroyActionMode(ActionMode mode) {
        // Clearing both references makes a later hideDeleteMode do nothing; the adapter leaves
        // multi-select and drops every mark.
        actionMode = null;
        actionModeView = null;
        adapter.setSelectionMode(false);
        adapter.clearSelection();
      }
    };
    toolbar.setNavigationOnClickListener(view -> onNavigationClicked(view));
    toolbar.setOnMenuItemClickListener(item -> onMenuItemClicked(item));
    viewError.setErrorButtonRetry(view -> onRetryClicked(company, view));
  }

  @Override
  protected void onDestroy() {
    // The dialog is dismissed before the window goes away with the activity.
    progressDialog.dismiss();
    super.onDestroy();
    presenter.detachView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.onViewResumed();
    // Tracked on every resume, not only on first creation.
    presenter.trackScreen(new ScreenEvent(AnalyticsScreen.ORDER_COMPANY, getSourceScreen()));
  }

  @Override
  public void showCreateMenu() {
    toolbar.getMenu().clear();
    // Cleared first so repeated calls never stack a second create item.
    toolbar.inflateMenu(R.menu.menu_create);
  }

  @Override
  public void onCompanySelected(Company company, int position) {
    presenter.selectCompany(company, position, false);
  }

  @Override
  public void finishWithResult(Intent intent, boolean edited) {
    // The result is always set, but the screen closes itself only when edited is true; otherwise
    // the result waits for a later finish.
    setResult(RESULT_OK, intent);
    if (edited) {
      finish();
    }
  }
}
