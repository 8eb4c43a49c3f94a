/*
 * Screen for naming a new estimate, either created from scratch or from a product, or copied from
 * an existing estimate. The mode comes from an int extra: 0 for create and 1 for copy. The
 * presenter performs the save and drives the view through CreateEstimateView callbacks: progress,
 * input lock, error, success dialog and navigation. Save clicks route to a different presenter
 * method depending on the mode and on whether a product was passed. The presenter stores its
 * result with setEstimate, and openEstimateScreen then opens that estimate.
 */
package ru.cynetro.petrovich.ui.estimates.createestimate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Estimate;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.util.DateFormatter;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.estimates.estimatedetail.EstimateActivity;

public class CreateEstimateActivity extends BaseActivity implements CreateEstimateView, DialogInterface.OnClickListener {

    private static final String EXTRA_PRODUCT = "ru.cynetro.petrovich.EXTRA.product";
    private static final String EXTRA_ESTIMATE = "ru.cynetro.petrovich.EXTRA.extraEstimate";
    /**
     * Holds 0 for create mode (see createFromProductIntent) and 1 for copy mode (see
     * createCopyIntent).
     */
    private static final String EXTRA_SCREEN_TYPE = "ru.cynetro.petrovich.EXTRA.ScreenType";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textInputLayoutName)
    TextInputLayout textInputLayoutName;
    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.layoutProgress)
    LinearLayout layoutProgress;
    @BindView(R.id.textViewDescription)
    TextView textViewDescription;
    @BindView(R.id.textViewProgressDescription)
    TextView textViewProgressDescription;
    @BindView(R.id.textViewSave)
    AppCompatTextView textViewSave;

    /**
     * Filled by the presenter through setEstimate and read by openEstimateScreen. It stays null
     * until setEstimate has been called.
     */
    Estimate estimate;
    private int screenType;

    @Inject
    CreateEstimatePresenter presenter;
    Dialog dialog;

    public static Intent createFromProductIntent(Context context, Product product) {
        Intent intent = new Intent(context, CreateEstimateActivity.class);
        intent.putExtra(EXTRA_SCREEN_TYPE, 0);
        intent.putExtra(EXTRA_PRODUCT, product);
        return intent;
    }

    public static Intent createCopyIntent(Context context, Estimate estimate) {
        Intent intent = new Intent(context, CreateEstimateActivity.class);
        intent.putExtra(EXTRA_SCREEN_TYPE, 1);
        intent.putExtra(EXTRA_ESTIMATE, estimate);
        return intent;
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_estimate);
        ButterKnife.bind(this);
        presenter.attachView(this);

        // A missing extra defaults to 1, so the screen then behaves as copy mode.
        screenType = getIntent().getIntExtra(EXTRA_SCREEN_TYPE, 1);
        Estimate initialEstimate = getIntent().getParcelableExtra(EXTRA_ESTIMATE);
        final Product initialProduct = getIntent().getParcelableExtra(EXTRA_PRODUCT);

        // Shared success dialog. Its message depends on whether a product was passed in, and its
        // two buttons are routed to onClick below.
        dialog = DialogUtils.createAlertDialog(this,
                "",
                initialProduct != null
                        ? getString(R.string.estimates_flat_success_dialog_message)
                        : getString(R.string.create_estimate_done),
                getString(R.string.create_estimate_to_estimate),
                getString(R.string.create_estimate_close),
                this);
        // Not cancelable, so the dialog can only be left through its positive or negative button,
        // which always gives the presenter a confirm or cancel.
        dialog.setCancelable(false);

        // Any screenType other than 0 or 1 leaves the toolbar and texts as they are in the layout.
        if (screenType == 0) {
            toolbar.setTitle(getString(R.string.create_estimate_title));
            if (initialProduct != null) {
                textViewDescription.setText(getString(R.string.create_estimate_with_product_message));
            } else {
                textViewDescription.setText(getString(R.string.create_estimate_message));
            }
            textViewProgressDescription.setText(getString(R.string.create_estimate_progress_message));
        } else if (screenType == 1) {
            toolbar.setTitle(R.string.copy_estimate_title);
            textViewDescription.setText(R.string.copy_estimate_message);
            textViewProgressDescription.setText(R.string.copy_estimate_progress_message);
        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        // Product and estimate are read from the intent once here and captured in the lambda. They
        // are not stored in fields.
        textViewSave.setOnClickListener(v -> onSaveClick(initialProduct, initialEstimate, v));
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

    }

    @Override
    public void openEstimateScreen() {
        startActivity(EstimateActivity.newIntentWithEstimate(this, estimate));
        finish();
    }

    @Override
    public void setEstimate(Estimate estimate) {
        this.estimate = estimate;
    }

    @Override
    public void disableInput() {
        textInputLayoutName.setEnabled(false);
        editTextName.setEnabled(false);
    }

    @Override
    public void showUnitPicker(Product product) {
        // Amount picker that starts at 1.0. Fractional amounts are allowed only when the product's
        // unit is float. This local dialog shadows the success dialog field.
        Dialog dialog = DialogUtils.createAmountDialog(this, 1.0f, product.isUnitFloat(), units -> {
            onUnitsSelected(product, units);
        });
        dialog.show();
    }

    @Override
    public void showSuccessDialog() {
        dialog.show();
    }

    @Override
    public void showProgress() {
        layoutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void setResultOk() {
        setResult(RESULT_OK);
    }

    @Override
    public void showError(String message) {
        ViewUtils.showMessage(toolbar, message);
    }

    @Override
    public void enableInput() {
        textInputLayoutName.setEnabled(true);
        editTextName.setEnabled(true);
    }

    @Override
    public void goBack() {
        super.onBackPressed();
    }

    @Override
    public void hideProgress() {
        // INVISIBLE rather than GONE keeps the layout space, so the surrounding views do not jump.
        layoutProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setEstimateName(String name) {
        editTextName.setText(name);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive and negative buttons are handled, and any other button code is
        // ignored.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                presenter.confirm();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                presenter.cancel();
                break;
        }
    }

    private void onSaveClick(Product product, Estimate copiedEstimate, View v) {
        // In create mode, a passed product takes precedence and the name field is not sent.
        // Otherwise the typed name is sent together with a second title built from the current
        // date and time.
        if (screenType == 0) {
            Date currentDate = new Date(System.currentTimeMillis());
            if (product != null) {
                presenter.createFromProduct(product);
            } else {
                presenter.createEstimate(editTextName.getText().toString(),
                        getString(R.string.create_estimate_empty_title, DateFormatter.formatDate(currentDate)
                                + " " + ViewUtils.formatTime(currentDate)));
            }
        } else if (screenType == 1) {
            // Copy mode needs the source estimate. Launching it without one, for example with no
            // screen type extra, which defaults to 1, throws here on save.
            if (copiedEstimate == null) throw new IllegalStateException("Estimate id not may be null");

            // Along with the id and the typed name, a second title derived from the source
            // estimate's title is passed.
            presenter.copyEstimate(copiedEstimate.getId(), editTextName.getText().toString(),
                    getString(R.string.copy_estimate_empty_title, copiedEstimate.getTitle()));
        }
    }

    private void onNavigationClick(View v) {
        // The back arrow goes through the presenter rather than finishing directly, and goBack
        // performs the actual back navigation.
        presenter.cancel();
    }

    /**
     * Reached from the picker opened by showUnitPicker. It sends the typed name, a date-and-time
     * title, the product id and the chosen amount.
     */
    private void onUnitsSelected(Product product, float units) {
        Date currentDate = new Date(System.currentTimeMillis());
        presenter.createFromProductWithUnits(editTextName.getText().toString(),
                getString(R.string.create_estimate_empty_title, DateFormatter.formatDate(currentDate) + " " + ViewUtils.formatTime(currentDate)),
                product.getProductId(),
                units);
    }
}
