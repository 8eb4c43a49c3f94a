/*
 * Screen for sending an error report, built on the navigation activity and driven by a presenter
 * through the ErrorReportView callbacks. Setup attaches the presenter, configures the toolbar,
 * creates the progress dialog and wires the buttons, then asks the presenter for the support
 * phone. The presenter in turn calls showSupportPhone or hideSupportPhone, progress, error and
 * close. An intent extra decides whether the screen behaves as a child screen with a back arrow or
 * as a top-level drawer destination.
 */
package ru.cynetro.petrovich.ui.errorreport;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.util.CrashReporter;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.chrometabresolver.ChromeTabResolverActivity;
import ru.cynetro.petrovich.ui.home.MainActivity;

/**
 * Activity for error reporting.
 */
public class ErrorReportActivity extends BaseNavigationActivity implements ErrorReportView {

    @BindView(R.id.buttonSendErrorReport)
    TextView buttonSend;
    @BindView(R.id.editTextError)
    EditText editTextError;
    @BindView(R.id.textViewFeedback)
    TextView textViewFeedback;
    @BindView(R.id.layoutSupportPhone)
    LinearLayout layoutSupportPhone;
    @BindView(R.id.textViewSupportPhone)
    TextView textViewSupportPhone;
    Dialog dialog;
    @Inject
    ErrorReportPresenter presenter;

    /**
     * Boolean extra. When it is true the toolbar shows a back arrow and the drawer is locked, and
     * close() only finishes.
     */
    private static final String EXTRA_IS_NEED_TO_SHOW_BACK_ARROW = "ru.cynetro.petrovich.EXTRA.isNeedToShowBackArrow";

    public static Intent createIntent(Context context, boolean backArrowClickable) {
        Intent intent = new Intent(context, ErrorReportActivity.class);
        intent.putExtra(EXTRA_IS_NEED_TO_SHOW_BACK_ARROW, backArrowClickable);
        return intent;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_error_report;
    }

    @Override
    public int getSelectedMenuId() {
        return 11;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        // The view is attached before loadSupportPhone at the end of this method, so the presenter
        // can call back into the view.
        presenter.attachView(this);
        setupToolbar();
        fabLayout.setVisibility(View.GONE);

        // One dialog instance is kept in a field and reused by showProgress and hideProgress, and
        // onDestroy dismisses it.
        dialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));
        setBottomCartEnabled(false);

        buttonSend.setOnClickListener(this::onSendButtonClick);

        textViewFeedback.setOnClickListener(this::onFeedbackClick);

        presenter.loadSupportPhone();
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public void showEmptyTextError() {
        ViewUtils.showMessage(toolbar, getString(R.string.error_report_empty_text));
    }

    @Override
    public void showProgress() {
        dialog.show();
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void close() {
        // When the extra is missing or false, the screen was a top-level destination, so
        // MainActivity is started before finishing rather than leaving the user on an empty back
        // stack. When it is true, finishing alone returns to the caller.
        if (getIntent().getExtras() == null || !getIntent().getExtras().getBoolean(EXTRA_IS_NEED_TO_SHOW_BACK_ARROW, false)) {
            startActivity(MainActivity.createIntent(this));
        }
        finish();
    }

    @Override
    public void showSupportPhone(String phone) {
        textViewSupportPhone.setText(phone);
        layoutSupportPhone.setVisibility(View.VISIBLE);

        // The lambda captures this phone value, so a later call with a new number replaces the
        // listener.
        layoutSupportPhone.setOnClickListener(v -> dialSupportPhone(phone, v));
    }

    @Override
    public void showError(String message) {
        ViewUtils.showMessage(toolbar, message);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached first so that no callback reaches the view while it is being
        // destroyed. The dialog is dismissed so it does not outlive the window.
        presenter.detachView();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showSuccessMessage() {
        Toast.makeText(this, getString(R.string.error_report_success_text), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideSupportPhone() {
        layoutSupportPhone.setVisibility(View.GONE);
    }

    private void setupToolbar() {
        // Same check as in close(), applied in the opposite direction.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean(EXTRA_IS_NEED_TO_SHOW_BACK_ARROW, false)) {
            ViewUtils.setupBackArrow(this, toolbar);
            lockDrawer();
        }
        toolbar.setTitle(R.string.error_report_title);
        toolbar.getMenu().findItem(R.id.action_search).setVisible(false);
    }

    private void onSendButtonClick(View view) {
        // Sends the subject string and the raw field text. Any check on empty text and the
        // resulting showEmptyTextError call are left to the presenter.
        presenter.sendErrorReport(getString(R.string.error_report_message_subject), editTextError.getText().toString());
    }

    private void onFeedbackClick(View v) {
        startActivity(ChromeTabResolverActivity.Companion.createIntent(this, "https://store.example/guestbook/"));
    }

    private void dialSupportPhone(String phone, View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        intent.setData(Uri.parse("tel:" + phone));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Devices without a dialer throw ActivityNotFoundException. It is turned into a
            // message shown on the toolbar instead of crashing.
            showError(CrashReporter.parse(e).getError());
        }
    }

}
