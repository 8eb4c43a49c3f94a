/*
 * Debug settings screen that lets a tester pick the server endpoint URL, the Webim account and the
 * Eyezon account, and shows the local A/B test group and the API and push tokens. The screen acts
 * as the view side of a DebugPresenter. onCreate binds the widgets, fills the radio buttons with
 * labels and tags, attaches the presenter and then asks it to load the current state. The
 * presenter answers through the DebugView methods below. Tapping the toolbar's done item reads the
 * tag of each checked radio button and sends the choices to applySettings, and restartApp then
 * relaunches the app with them.
 */
package ru.cynetro.petrovich.ui.debug;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.start.differentstart.DifferentStartActivity;
import ru.cynetro.petrovich.util.AppConfigFlags;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;

public class DebugActivity extends BaseActivity implements DebugView {

    /**
     * Filled by injectDependencies; it must be set before onCreate calls attachView on it.
     */
    @Inject
    DebugPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The checked button's tag, an endpoint URL set in onCreate, is the first value passed to
     * applySettings.
     */
    @BindView(R.id.radioGroupServerEndpoint)
    RadioGroup radioGroupServerEndpoint;
    @BindView(R.id.radioButtonEndpointDebug1)
    RadioButton radioButtonEndpointDebug1;
    @BindView(R.id.radioButtonEndpointDebug2)
    RadioButton radioButtonEndpointDebug2;
    @BindView(R.id.radioButtonEndpointRelease)
    RadioButton radioButtonEndpointRelease;

    /**
     * Bound to R.id.radioGroupWebimAccount even though the field name says Endpoint; its checked
     * tag is the account value set in onCreate.
     */
    @BindView(R.id.radioGroupWebimAccount)
    RadioGroup radioGroupWebimEndpoint;
    @BindView(R.id.radioButtonWebimAccountDebug)
    RadioButton radioButtonWebimAccountDebug;
    @BindView(R.id.radioButtonWebimAccountRelease)
    RadioButton radioButtonWebimAccountRelease;

    @BindView(R.id.radioGroupEyezonAccount)
    RadioGroup radioGroupEyezonAccount;
    @BindView(R.id.radioButtonEyezonAccountDebug)
    RadioButton radioButtonEyezonAccountDebug;
    @BindView(R.id.radioButtonEyezonAccountRelease)
    RadioButton radioButtonEyezonAccountRelease;

    @BindView(R.id.textViewVersion)
    TextView textViewVersion;
    @BindView(R.id.textViewToken)
    TextView textViewToken;
    @BindView(R.id.textViewPushToken)
    TextView textViewPushToken;

    @BindView(R.id.buttonSendAnalyticsEvent)
    MaterialButton buttonSendAnalyticsEvent;

    @BindView(R.id.viewABTestDivider)
    View viewABTestDivider;
    /**
     * Hidden in onCreate, so the user cannot change the A/B source here, but setAbTestGroup still
     * sets its two buttons.
     */
    @BindView(R.id.radioGroupABTest)
    RadioGroup radioGroupABTest;
    @BindView(R.id.radioButtonABTestRelease)
    RadioButton radioButtonABTestRelease;
    @BindView(R.id.radioButtonABTestDebug)
    RadioButton radioButtonABTestDebug;
    /**
     * Shown only while radioButtonABTestDebug is checked; its checked button's tag is the last
     * argument of applySettings.
     */
    @BindView(R.id.radioGroupLocalABTest)
    RadioGroup radioGroupLocalABTest;
    @BindView(R.id.radioButtonTestGroup1)
    RadioButton radioButtonTestGroup1;
    @BindView(R.id.radioButtonTestGroup2)
    RadioButton radioButtonTestGroup2;
    @BindView(R.id.radioButtonControlCroup)
    RadioButton radioButtonControlCroup;

    /**
     * Created once in onCreate; showProgress and hideProgress both depend on that.
     */
    private ProgressDialog progressDialog;

    // Bolds the text between the first and the last line break
    private SpannableStringBuilder styleMultiline(String str) {
        // Example: "A\nB\nC" has line breaks at 1 and 3, so the span covers [1,3) and bolds "\nB".
        // A string with one line break or none gets no span, because then first equals last.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        int firstNewLine = str.indexOf('\n');
        int lastNewLine = str.lastIndexOf('\n');

        if (firstNewLine >= 0 && firstNewLine != lastNewLine) {
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), firstNewLine, lastNewLine, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    /**
     * Returns true only for the done item, so the toolbar treats other items as not handled.
     */
    private boolean onDoneMenuItem(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_done) {
            // Each call builds a new DeviceId helper; its string form goes to the presenter with
            // the other choices.
            String deviceId = new device.id.DeviceId(this).getDeviceId().toString();
            // The endpoint and webim arguments are the URL or account strings stored as tags in
            // onCreate. The eyezon flag is true only when the checked button is the one tagged
            // "eyezonDebug".
            presenter.applySettings(
                    (String) findViewById(radioGroupServerEndpoint.getCheckedRadioButtonId()).getTag(),
                    (String) findViewById(radioGroupWebimEndpoint.getCheckedRadioButtonId()).getTag(),
                    findViewById(radioGroupEyezonAccount.getCheckedRadioButtonId()).getTag().equals("eyezonDebug"),
                    deviceId,
                    radioButtonABTestDebug.isChecked(),
                    (String) findViewById(radioGroupLocalABTest.getCheckedRadioButtonId()).getTag());

            return true;
        }

        return false;
    }

    private void onLocalAbTestToggled(CompoundButton buttonView, boolean isChecked) {
        // Keeps the local group list visible only while the local A/B source is selected.
        if (isChecked) {
            radioGroupLocalABTest.setVisibility(View.VISIBLE);
        } else {
            radioGroupLocalABTest.setVisibility(View.GONE);
        }
    }

    private void onSendAnalyticsClick(View v) {
        presenter.sendAnalyticsEvent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_debug);
        // Must run before any @BindView field is read, since those fields stay null until the
        // binding fills them.
        ButterKnife.bind(this);
        presenter.attachView(this);

        ViewUtils.setupToolbar(this, toolbar);

        // Built up front so the presenter can call showProgress at any time after attachView.
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        toolbar.setTitle(R.string.debug_title);
        toolbar.inflateMenu(R.menu.menu_done);
        // The done item from menu_done is handled by onDoneMenuItem.
        toolbar.setOnMenuItemClickListener(this::onDoneMenuItem);

        // Each endpoint button shows its URL, with the URL line bolded if the formatted label
        // spans several lines, and keeps the same URL as its tag for applySettings.
        radioButtonEndpointDebug1.setText(styleMultiline(getString(R.string.debug_debug1_endpoint, "http://staging1.example")));
        radioButtonEndpointDebug1.setTag("http://staging1.example");

        radioButtonEndpointDebug2.setText(styleMultiline(getString(R.string.debug_debug2_endpoint, "http://staging2.example")));
        radioButtonEndpointDebug2.setTag("http://staging2.example");

        radioButtonEndpointRelease.setText(styleMultiline(getString(R.string.debug_release_endpoint, "https://production.example")));
        radioButtonEndpointRelease.setTag("https://production.example");

        // Only Release or Debug1 is ever preselected; Debug2 is checked only by the user.
        if (AppConfigFlags.isReleaseEndpoint()) {
            radioButtonEndpointRelease.setChecked(true);
        } else {
            radioButtonEndpointDebug1.setChecked(true);
        }

        radioButtonWebimAccountDebug.setText(styleMultiline(getString(R.string.debug_debug_webim, "demo")));
        radioButtonWebimAccountDebug.setTag("demo");

        radioButtonWebimAccountRelease.setText(styleMultiline(getString(R.string.debug_release_webim, "YOUR_WEBIM_ACCOUNT")));
        radioButtonWebimAccountRelease.setTag("YOUR_WEBIM_ACCOUNT");

        // Same pattern as the endpoints: the stored flag decides which account button starts
        // checked.
        if (AppConfigFlags.isReleaseWebim()) {
            radioButtonWebimAccountRelease.setChecked(true);
        } else {
            radioButtonWebimAccountDebug.setChecked(true);
        }

        // No Eyezon button is checked here; setEyezonAccount chooses one when the presenter
        // reports the stored value.
        radioButtonEyezonAccountDebug.setText(styleMultiline(getString(R.string.debug_debug_eyezon)));
        radioButtonEyezonAccountDebug.setTag("eyezonDebug");

        radioButtonEyezonAccountRelease.setText(styleMultiline(getString(R.string.debug_release_eyezon)));
        radioButtonEyezonAccountRelease.setTag("eyezonRelease");

        textViewVersion.setText("1.34.2-google (2869)");

        // a/b testing
        viewABTestDivider.setVisibility(View.GONE);
        radioGroupABTest.setVisibility(View.GONE);

        final String abTestString1 = getString(R.string.debug_ab_test_firebase);
        SpannableStringBuilder ssb1 = new SpannableStringBuilder(abTestString1);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold span from growing over the text appended on the
        // next line, so only the title is bold and the description stays plain.
        ssb1.setSpan(new StyleSpan(Typeface.BOLD), 0, abTestString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb1.append(getString(R.string.debug_ab_test_firebase_description));
        radioButtonABTestRelease.setText(ssb1);

        final String abTestString2 = getString(R.string.debug_ab_test_local);
        SpannableStringBuilder ssb2 = new SpannableStringBuilder(abTestString2);
        ssb2.setSpan(new StyleSpan(Typeface.BOLD), 0, abTestString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb2.append(getString(R.string.debug_ab_test_local_description));
        radioButtonABTestDebug.setText(ssb2);

        // When setAbTestGroup checks this button, the change fires this listener, which shows the
        // local group list.
        radioButtonABTestDebug.setOnCheckedChangeListener(this::onLocalAbTestToggled);

        buttonSendAnalyticsEvent.setOnClickListener(this::onSendAnalyticsClick);

        // Called last, so every view the DebugView callbacks touch is already bound and labelled.
        presenter.loadDebugInfo();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so the presenter does not call back into a finishing
        // activity.
        presenter.detachView();
        super.onDestroy();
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
    public void showTokens(String apiToken, String pushToken) {
        textViewToken.setText(apiToken);
        // A null push token is shown as the error message string instead of blank text.
        textViewPushToken.setText(pushToken != null ? pushToken : getString(R.string.debug_get_push_token_error));
    }

    @Override
    public void restartApp() {
        // Flags are reset before the relaunch, so the new process reads the settings again rather
        // than keeping the old values.
        ru.cynetro.petrovich.util.AppConfigFlags.reset(this);

        Intent intent = DifferentStartActivity.createIntent(this);
        // CLEAR_TASK with NEW_TASK drops every activity in the current task, so the app restarts
        // at DifferentStartActivity alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The intent is handed to the system first, then the whole process ends, so no static
        // state held in memory carries over.
        System.exit(0);
    }

    @Override
    public void disableSendButton() {
        // Both are cleared, so the button neither reacts to taps nor looks active.
        buttonSendAnalyticsEvent.setClickable(false);
        buttonSendAnalyticsEvent.setEnabled(false);
    }

    @Override
    public void setAbTestGroup(boolean value, String group) {
        // The two source buttons are always set to opposite states.
        radioButtonABTestDebug.setChecked(value);
        radioButtonABTestRelease.setChecked(!value);

        // At most one group button ends up checked. A group string matching none of "exp_1",
        // "exp_2" or "control" leaves all three unchecked.
        radioButtonTestGroup1.setChecked(group.equals("exp_1"));
        radioButtonTestGroup2.setChecked(group.equals("exp_2"));
        radioButtonControlCroup.setChecked(group.equals("control"));
    }

    @Override
    public void setEyezonAccount(boolean debug) {
        if (debug) {
            radioButtonEyezonAccountDebug.setChecked(true);
        } else {
            radioButtonEyezonAccountRelease.setChecked(true);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        ViewUtils.setToolbarTitle(toolbar, title);
    }
}
