/*
 * Screen where the user types a delivery address and picks one from a list of suggestions. The
 * activity does little work itself. It passes text changes, taps and menu actions to the injected
 * presenter, together with its current state: the typed text, the suggestion list, the selected
 * address and its source value. The presenter answers through the DeliveryAddressView methods to
 * switch the flipper, fill the adapter, restore text and finish with a result. The starting
 * address comes in the intent built by createIntent and is handed to the presenter as the initial
 * address.
 */
package ru.cynetro.petrovich.ui.deliveryaddresssearch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;

public class DeliveryAddressSearchActivity extends BaseActivity implements DeliveryAddressView, DeliveryAddressSearchAdapter.OnAddressClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.editTextAddress)
    EditText editTextAddress;

    @BindView(R.id.progressBarAddress)
    ProgressBar progressBarAddress;

    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.textViewEmptyCatalog)
    TextView textViewEmptyMessage;

    @BindView(R.id.viewError)
    ErrorView viewError;

    @BindView(R.id.imageViewClear)
    ImageView imageViewClear;

    /**
     * Modal spinner shown by showProgress; onDestroy dismisses it so a showing dialog does not
     * outlive the activity.
     */
    Dialog progressDialog;
    Dialog wrongAddressDialog;

    /**
     * Extra key shared by createIntent and onCreate; both sides must use the same key for the
     * address to arrive.
     */
    private static final String ARGS_SELECTED_ADDRESS = "extraSelectedAddress";

    /**
     * selectedAddress may be null; getParcelableExtra then yields null, and the null check in the
     * text watcher skips clearing coordinates.
     */
    public static Intent createIntent(Context context, Address selectedAddress) {
        Intent intent = new Intent(context, DeliveryAddressSearchActivity.class);
        intent.putExtra(ARGS_SELECTED_ADDRESS, selectedAddress);
        return intent;
    }

    @Inject
    DeliveryAddressPresenter presenter;

    @Inject
    DeliveryAddressSearchAdapter adapter;

    // Selected address (passed as argument to activity)
    Address selectedAddress;

    /**
     * Kept by reference from setSuggestions and null until the presenter calls it, so
     * appendSuggestions must not run first.
     */
    List<Pair<Address, Integer>> suggestions;
    /**
     * Source value of the current text, matching the Integer of each suggestion pair. It starts at
     * 2 and returns to 2 on a user edit or resetInput; restoreAddress copies it from the chosen
     * pair. The adapter draws value 1 with one icon and every other value with another.
     */
    int addressSource = 2;

    /**
     * True until the first text change or the first delivered results; it is passed to every
     * search call.
     */
    boolean suggestionsPending = true;

    // Set while the text is filled in programmatically, so the selected address is kept
    boolean restoringText = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address_search);
        presenter.attachView(this);

        // Read before setInitialAddress and loadInitialSuggestions below, since both receive it.
        selectedAddress = getIntent().getParcelableExtra(ARGS_SELECTED_ADDRESS);

        ButterKnife.bind(this);

        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));
        wrongAddressDialog = DialogUtils.createMessageDialog(this,
                getString(R.string.search_delivery_wrong_address_title),
                getString(R.string.search_delivery_wrong_address_message));

        presenter.setInitialAddress(selectedAddress);

        adapter.setClickListener(this);
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(viewEmpty);

        textViewEmptyMessage.setText(getString(R.string.search_delivery_address_empty_suggest));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        toolbar.setTitle(getString(R.string.map_delivery_address_title));

        // Only enableInput turns the field back on, so typing waits until the presenter allows it.
        editTextAddress.setEnabled(false);
        editTextAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                suggestionsPending = false;
                presenter.search(editable.toString(), suggestions, selectedAddress, addressSource, suggestionsPending, recyclerView);
                if (selectedAddress != null && !restoringText) {
                    selectedAddress.setCoordinates(null);
                    addressSource = 2;
                }
            }
        });
        // Returning true consumes the Enter key-down, so the field never acts on Enter itself.
        editTextAddress.setOnKeyListener((view, keyCode, event) -> (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER));

        presenter.loadInitialSuggestions(selectedAddress, recyclerView);

        toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClicked);
        viewError.setErrorButtonRetry(this::onRetryClicked);
        imageViewClear.setOnClickListener(this::onClearClicked);
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a destroyed
        // window.
        progressDialog.dismiss();
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    private void onNavigateUpClicked(View view) {
        presenter.onBackClicked();
    }

    private boolean onMenuItemClicked(MenuItem item) {
        // Only action_done is handled; returning false for other items lets other handlers process
        // them.
        switch (item.getItemId()) {
            case R.id.action_done:
                ViewUtils.hideKeyboard(this);
                // Passes the adapter's live list, not a copy, together with the typed text and
                // current selection.
                presenter.onDoneClicked(editTextAddress.getText().toString(), selectedAddress, addressSource, adapter.getItems());
                return true;
        }
        return false;
    }

    private void onRetryClicked(View view) {
        // Retry repeats the search with the field's current text and state.
        presenter.search(editTextAddress.getText().toString(), suggestions, selectedAddress, addressSource, suggestionsPending, recyclerView);
    }

    private void onClearClicked(View view) {
        // showLoading makes the clear button invisible, so taps during loading are ignored.
        if (imageViewClear.getVisibility() == View.VISIBLE)
            presenter.onClearClicked();
    }

    @Override
    public void showLoading() {
        progressBarAddress.setVisibility(View.VISIBLE);
        imageViewClear.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBarAddress.setVisibility(View.INVISIBLE);
        imageViewClear.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // Flipper children are 0 content, 1 empty and 2 error; each show method switches only when
        // another child is displayed.
        if (viewFlipper.getDisplayedChild() != 2) viewFlipper.setDisplayedChild(2);
    }

    @Override
    public void showContent() {
        if (viewFlipper.getDisplayedChild() != 0) viewFlipper.setDisplayedChild(0);
    }

    @Override
    public void showEmpty() {
        if (viewFlipper.getDisplayedChild() != 1) viewFlipper.setDisplayedChild(1);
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
    public void showSearchResults(List<Pair<Address, Integer>> addresses) {
        suggestionsPending = false;
        adapter.replaceItems(addresses);
    }

    @Override
    public void addMoreResults(List<Pair<Address, Integer>> addresses) {
        adapter.appendItems(addresses);
    }

    @Override
    public void setTitle(String title) {
        ViewUtils.setToolbarTitle(toolbar, title);
    }

    @Override
    public void setTitleRes(int resId) {
        ViewUtils.setToolbarTitle(toolbar, getString(resId));
    }

    @Override
    public void goBack() {
        // Calls the inherited back handling directly; the presenter decides when to leave.
        super.onBackPressed();
    }

    @Override
    public void finishWithResult(Intent intent) {
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDoneMenu() {
        // Clearing first keeps repeated calls from stacking duplicate done items.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_done);
    }

    @Override
    public void clearMenu() {
        toolbar.getMenu().clear();
    }

    @Override
    public void resetInput() {
        // The source is reset before setText so the search started by the watcher already receives
        // 2.
        addressSource = 2;
        editTextAddress.setText("");
    }

    @Override
    public void setSuggestions(List<Pair<Address, Integer>> suggestions) {
        this.suggestions = suggestions;
    }

    @Override
    public void appendSuggestions(List<Pair<Address, Integer>> addresses) {
        // Adds to the same list object given to setSuggestions, so whoever else holds that
        // reference sees the additions.
        suggestions.addAll(addresses);
    }

    @Override
    public void restoreAddress(String asText, Pair<Address, Integer> address) {
        selectedAddress = address.first;
        addressSource = address.second;
        // TextWatcher callbacks run synchronously inside setText, so the watcher sees this flag
        // and keeps the restored address and source; it is cleared right after.
        restoringText = true;
        editTextAddress.setText(asText);
        // Moves the cursor to the end of the restored text.
        editTextAddress.setSelection(editTextAddress.getText().length());
        restoringText = false;
    }

    @Override
    public void enableInput() {
        editTextAddress.setEnabled(true);
    }

    @Override
    public void onAddressClick(Pair<Address, Integer> addressSourcePair) {
        presenter.onAddressSelected(addressSourcePair);
    }
}
