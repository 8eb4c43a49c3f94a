/*
 * Lets the user type an order number and start a search, either with the find button or with the
 * keyboard's search action; both pass the text and the isFenvaLin flag to the injected presenter.
 * Intent extras choose the mode: a back arrow with a locked drawer or the normal title, and, when
 * isFenvaLin is set, a different icon and message. The presenter drives the screen through the
 * view methods, such as progress, toolbar messages, opening order details or pickup base
 * navigation, and finishing. Orders returned from the order details screen under request code 101
 * build up in a list that finishWithOrders hands back to the caller.
 */
package ru.cynetro.petrovich.ui.ordershistory.searchorder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.data.model.Order;
import ru.cynetro.petrovich.data.model.PickupBase;
import ru.cynetro.petrovich.data.remote.datamodels.OrderData;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.home.MainActivity;
import ru.cynetro.petrovich.ui.ordershistory.OrderInfoActivity;
import ru.cynetro.petrovich.ui.pickupbasenavigation.PickupBaseNavigationActivity;

public class SearchOrderActivity extends BaseNavigationActivity implements SearchOrderView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageViewIcon)
    ImageView imageViewIcon;
    @BindView(R.id.editTextOrderNumber)
    EditText editTextOrderNumber;
    @BindView(R.id.buttonFindOrder)
    Button buttonFindOrder;
    @BindView(R.id.textViewMessage)
    TextView textViewMessage;

    @Inject
    SearchOrderPresenter presenter;
    /**
     * Grows by one entry per successful return from order details; the same order returned twice
     * is added twice.
     */
    List<Order> orders = new ArrayList<>();
    Dialog progressDialog;

    private boolean isFenvaLin;
    /**
     * Read only when isFenvaLin is true, to choose between the error message and the normal one.
     */
    private boolean isErrorSearchByBarcode;

    /**
     * isFenvaLin is always true here. newBackArrowIntent omits it, so it reads as
     * false.
     */
    public static Intent newWarehouseIntent(Context context, boolean isErrorSearchByBarcode, boolean isShowBackArrow) {
        Intent intent = new Intent(context, SearchOrderActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.isFenvaLin", true);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.isErrorSearchByBarcode", isErrorSearchByBarcode);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.isShowBackArrow", isShowBackArrow);
        return intent;
    }

    /**
     * Sets no isFenvaLin or isErrorSearchByBarcode extra, so both stay false.
     */
    public static Intent newBackArrowIntent(Context context, boolean isShowBackArrow) {
        Intent intent = new Intent(context, SearchOrderActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.isShowBackArrow", isShowBackArrow);
        return intent;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    public int getSelectedMenuId() {
        return 13;
    }

    private void onFindOrderClicked(View view) {
        // Raw text, even empty, goes to the presenter, which can answer with showEmptyNumberError.
        presenter.searchOrder(editTextOrderNumber.getText().toString(), isFenvaLin);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            presenter.searchOrder(editTextOrderNumber.getText().toString(), isFenvaLin);
            // Consumes only the search action; any other action id falls through to default
            // handling.
            return true;
        }
        return false;
    }

    @Override
    protected void injectDependencies() {
        component().injectSearchOrder(this);
    }

    @Override
    public void openPickupBaseNavigation(PickupBase pickupBase) {
        // Builds a fresh task: MainActivity, with NEW_TASK and CLEAR_TASK, replaces the current
        // task as its root, and pickup navigation goes on top, so Back from navigation leads to
        // the main screen.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        Intent intent = MainActivity.createIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        taskStackBuilder.addNextIntent(intent);
        taskStackBuilder.addNextIntent(PickupBaseNavigationActivity.IntentFactory.createIntent(this, pickupBase));
        startActivities(taskStackBuilder.getIntents());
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
    protected void setupContent(Bundle savedInstanceState) {
        presenter.attach(this);
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));
        // Without extras, this falls to the normal search-and-pay title and leaves the drawer
        // unlocked.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("ru.cynetro.petrovich.EXTRA.isShowBackArrow", false)) {
            ViewUtils.setBackArrow(this, toolbar);
            toolbar.setTitle(getString(R.string.order_search_title));
            lockDrawer();
        } else {
            toolbar.setTitle(getString(R.string.order_search_and_pay_title));
        }

        // When there are no extras, both flags keep their default of false.
        if (getIntent().getExtras() != null) {
            isFenvaLin = getIntent().getBooleanExtra("ru.cynetro.petrovich.EXTRA.isFenvaLin", false);
            isErrorSearchByBarcode = getIntent().getBooleanExtra("ru.cynetro.petrovich.EXTRA.isErrorSearchByBarcode", false);
        }
        setBottomCartEnabled(false);
        fabLayout.setVisibility(View.GONE);
        hideSearchMenuItem();

        if (isFenvaLin) {
            imageViewIcon.setImageResource(R.drawable.ic_img_search);
            if (isErrorSearchByBarcode) {
                textViewMessage.setText(R.string.order_search_error_message_for_warehouse_navigation);
            } else {
                textViewMessage.setText(R.string.order_search_message_for_warehouse_navigation);
            }
        } else {
            imageViewIcon.setImageResource(R.drawable.ic_img_search_orders);
        }

        // Focus is requested before the keyboard is shown, so typing goes straight into the order
        // number field.
        editTextOrderNumber.requestFocus();
        ViewUtils.showKeyboard(this);
        buttonFindOrder.setOnClickListener(view -> onFindOrderClicked(view));
        editTextOrderNumber.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
    }

    @Override
    public void showMessage(String message) {
        ViewUtils.setToolbarTitle(toolbar, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or cancelled ones, are ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            orders.add((Order) data.getParcelableExtra("ru.cynetro.petrovich.EXTRA.orderData"));
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter decides what Back does; super is not called, so the activity does not
        // close here on its own.
        presenter.onBackPressed();
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showEmptyNumberError() {
        ViewUtils.setToolbarTitle(toolbar, getString(R.string.orders_empty_number));
    }

    @Override
    public void hideKeyboard() {
        ViewUtils.hideKeyboard(this);
    }

    @Override
    public void finishWithOrders() {
        ViewUtils.hideKeyboard(this);
        Intent intent = new Intent();
        // The cast holds because the field is created as an ArrayList; with no returned orders, an
        // empty list is sent.
        intent.putParcelableArrayListExtra("ru.cynetro.petrovich.EXTRA.ordersData", (ArrayList<? extends Parcelable>) orders);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void openOrderInfo(OrderData orderData) {
        // Request code 101 is the one onActivityResult checks for.
        startActivityForResult(OrderInfoActivity.createIntentWithData(this, orderData, AnalyticsScreen.SEARCH), 101);
    }
}
