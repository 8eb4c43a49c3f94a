/*
 * Shows the user's estimates and groups of estimates, with list, empty and error states and a
 * multi-select mode for deleting or grouping. The adapter reports clicks and selection changes
 * through the three listener interfaces, the activity mostly forwards them to the injected
 * presenter, and the presenter answers through the EstimateListView methods such as showEstimates,
 * startActionMode or openEstimateDetail. The presenter is attached in setupContent and detached in
 * onDestroy. Screens opened for a result come back through onActivityResult, which hands the
 * outcome and the adapter's current items to the presenter.
 */
package ru.cynetro.petrovich.ui.estimates.estimatelist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.data.model.EstimateListItem;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.cart.CartActivity;
import ru.cynetro.petrovich.ui.estimates.estimatedetail.EstimateActivity;
import ru.cynetro.petrovich.ui.estimates.estimategroupedit.EstimateGroupEditActivity;
import ru.cynetro.petrovich.ui.estimates.groupdetail.GroupOfEstimatesActivity;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class EstimateListActivity extends BaseNavigationActivity
    implements EstimateListView, EstimateListAdapter.ItemActionListener,
        EstimateListAdapter.GroupActionListener, EstimateListAdapter.SelectionListener {

  @BindView(R.id.recyclerView)
  EmptyRecyclerView recyclerView;

  @BindView(R.id.viewFlipper)
  ViewFlipper viewFlipper;

  @BindView(R.id.viewError)
  ErrorView viewError;

  @BindView(R.id.textViewOpenCart)
  AppCompatTextView textViewOpenCart;

  @BindView(R.id.viewEmptyEstimates)
  View viewEmptyEstimates;

  @Inject
  EstimateListPresenter presenter;

  @Inject
  EstimateListAdapter adapter;

  /**
   * Created once in setupContent and reused by showProgress and hideProgress, so both need
   * setupContent to have run first.
   */
  Dialog progressDialog;

  public static Intent createIntent(Context context) {
    return new Intent(context, EstimateListActivity.class);
  }

  @Override
  protected void injectDependencies() {
    getActivityComponent().inject(this);
  }

  @Override
  protected void setupContent(Bundle savedInstanceState) {
    // The view is attached before anything that can make the presenter call back, such as
    // loadEstimates below.
    presenter.attachView(this);
    progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

    setBottomCartEnabled(false);

    setupToolbar();
    adapter.setItemActionListener(this);
    adapter.setGroupActionListener(this);
    adapter.setSelectionListener(this);
    recyclerView.setPadding(0, 0, 0, 0);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    recyclerView.setEmptyView(viewEmptyEstimates);

    presenter.loadEstimates(recyclerView);

    // Built once here and reused by every startActionMode call; it supplies the menu shown during
    // selection and undoes the selection state when the mode ends.
    actionModeCallback = new ActionMode.Callback() {

      @Override
      public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.menu_create_group, menu);
        inflater.inflate(R.menu.menu_delete, menu);
        return true;
      }

      @Override
      public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed, since the two menus
        // inflated at creation stay the same for the whole mode.
        return false;
      }

      @Override
      public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Both actions pass the adapter's selected ids to the presenter; the mode is not finished
        // here, so it stays open until finishActionMode is called or the user closes it.
        if (item.getItemId() == R.id.action_delete_items) {
          presenter.delete(adapter.getSelectedIds());
        } else if (item.getItemId() == R.id.action_group_items) {
          presenter.group(adapter.getSelectedIds());
        }
        return false;
      }

      @Override
      public void onDestroyActionMode(ActionMode mode) {
        // Undoes startActionMode: the drawer unlocks, actionMode becomes null so a later
        // finishActionMode does nothing, and the adapter leaves selection mode.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        actionMode = null;
        actionModeTitleView = null;
        adapter.setSelectionMode(false);
      }
    };

    viewError.setErrorButtonRetry(this::onRetryClick);
    textViewOpenCart.setOnClickListener(this::onOpenCartClick);
  }

  private void setupToolbar() {
    toolbar.setTitle(getString(R.string.estimates_title));
    // findItem's result is used directly, so the toolbar menu must already hold action_search when
    // this runs; menu_edit is inflated afterwards and added to that same menu.
    toolbar.getMenu().findItem(R.id.action_search).setVisible(false);
    toolbar.inflateMenu(R.menu.menu_edit);
    toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
  }

  private void onRetryClick(View v) {
    presenter.loadEstimates(recyclerView);
  }

  private void onOpenCartClick(View v) {
    presenter.openCart();
  }

  private boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == R.id.action_edit) {
      presenter.startSelection();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void finishActionMode() {
    // actionMode is null whenever no mode is active, because onDestroyActionMode clears it.
    if (actionMode != null) {
      actionMode.finish();
    }
  }

  @Override
  public void clearSelection() {
    adapter.removeSelectedItems();
  }

  @Override
  public void openGroupEdit(ArrayList<String> selectedIds) {
    startActivityForResult(EstimateGroupEditActivity.FACTORY.createCreateIntent(this, selectedIds), 304);
  }

  @Override
  public void showEstimates(List<EstimateListItem> items) {
    adapter.addItems(items);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_estimate_list;
  }

  @Override
  public int getSelectedMenuId() {
    return 9;
  }

  @Override
  public void onItemClick(EstimateListItem item) {
    presenter.onItemClick(item);
  }

  @Override
  public void onItemRemoved(int position) {
    adapter.removeItem(position);
  }

  @Override
  public void refreshEstimates() {
    // The adapter is emptied before loading because loaded rows reach it through showEstimates,
    // which calls addItems and does not replace the list.
    adapter.clearItems();
    presenter.loadEstimates(recyclerView);
  }

  @Override
  public void openEstimateDetail(EstimateListItem item) {
    startActivityForResult(EstimateActivity.newIntentWithId(this, item.getId()), 301);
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
  public void onUngroup(EstimateListItem item) {
    presenter.ungroup(item.getId());
  }

  ActionMode.Callback actionModeCallback;

  ActionMode actionMode;

  TextView actionModeTitleView;

  @Override
  public void onSelectionStarted() {
    presenter.startSelection();
  }

  @Override
  public void onSelectionCountChanged(int selectedCount) {
    presenter.onSelectionCountChanged(selectedCount);
  }

  @Override
  public void startActionMode() {
    // The drawer stays locked closed for the life of the mode; onDestroyActionMode unlocks it
    // again.
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    actionMode = toolbar.startActionMode(actionModeCallback);

    // A custom title view replaces the default title. It starts as the delete title, a space and
    // the selected count, so with three ids selected it reads the title text followed by 3;
    // setActionModeTitle later swaps in the formatted count string.
    LayoutInflater inflater = LayoutInflater.from(this);
    actionModeTitleView = (TextView) inflater.inflate(R.layout.view_delete_items_action_mode, null);
    actionMode.setCustomView(actionModeTitleView);

    String text = getString(R.string.cart_mode_delete_title) + " " + adapter.getSelectedIds().size();
    actionModeTitleView.setText(text);

    Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_flipper_transition_bottom_to_top);
    // The slide-in starts 100 ms late. The adapter switches into selection mode only after the
    // mode and its title exist.
    animation.setStartOffset(100);
    actionModeTitleView.startAnimation(animation);

    adapter.setSelectionMode(true);
  }

  @Override
  public void setActionModeTitle(int selectedCount) {
    // actionModeTitleView is set only between startActionMode and onDestroyActionMode, so this
    // must be called while the mode is active.
    actionModeTitleView.setText(getString(R.string.action_mode_title, selectedCount));
  }

  @Override
  public void openCart() {
    Intent intent = CartActivity.createIntent(this, false, AnalyticsScreen.ESTIMATE_LIST);
    // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so the cart
    // becomes its root and back does not return here.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  @Override
  public void showEmpty() {
    // Flipper child 0 is the list (showList), 1 the empty state and 2 the error state, so the
    // layout's child order must match; the check skips setDisplayedChild when that child is
    // already shown.
    if (viewFlipper.getDisplayedChild() != 1) {
      viewFlipper.setDisplayedChild(1);
    }
  }

  @Override
  public void showError() {
    if (viewFlipper.getDisplayedChild() != 2) {
      viewFlipper.setDisplayedChild(2);
    }
  }

  @Override
  public void onRename(EstimateListItem item) {
    presenter.rename(item);
  }

  @Override
  public void onItemChanged(int position) {
    adapter.refreshItem(position);
  }

  @Override
  public void showList() {
    if (viewFlipper.getDisplayedChild() != 0) {
      viewFlipper.setDisplayedChild(0);
    }
  }

  @Override
  public void showNoItemSelectedError() {
    ViewUtils.showSnackbar(toolbar, getString(R.string.estimates_no_item_selected_error));
  }

  @Override
  public void showMessage(String message) {
    ViewUtils.showSnackbar(toolbar, message);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result of any screen launched with request codes 301 to 304 is handed to the presenter
    // together with the adapter's current items.
    presenter.onActivityResult(requestCode, resultCode, data, adapter.getItems());
  }

  @Override
  public void openEstimateGroupEdit(EstimateListItem estimateGroupItem) {
    startActivityForResult(EstimateGroupEditActivity.FACTORY.createUpdateIntent(this, estimateGroupItem), 302);
  }

  @Override
  public void onGroupClicked(EstimateListItem item) {
      startActivityForResult(GroupOfEstimatesActivity.Companion.newIntent(this, item.getId()), 303);
  }

  @Override
  public void onDestroy() {
    // Ends the attachment made in setupContent before the base class tears down.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Tracked on every start, so coming back to this screen from another one records the screen
    // event again.
    presenter.trackScreen(new ScreenEvent(AnalyticsScreen.ESTIMATE_LIST, getSourceScreen()));
  }

}
