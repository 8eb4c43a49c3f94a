/*
 * Shows a PIN entry screen whose mode comes from a PincodeType argument: the authorization,
 * registration, binding and phone-edit modes show a phone number, while BUY_COUPON shows coupon
 * texts. Static helpers find the instance by its tag in a FragmentManager and create, show, hide,
 * update or remove it. Lifecycle order matters: onCreate registers an SMS code receiver that
 * onDestroy unregisters, and onCreateView binds the views. onActivityCreated injects and attaches
 * the presenter, reads the mode and asks for state, and onDestroyView detaches the presenter and
 * unbinds. The presenter drives the screen through the PinEntryView methods, while onPinEntered
 * and finish report to a host that implements PinEntryListener.
 */
package ru.cynetro.petrovich.ui.pinentry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.data.remote.PincodeType;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.phonebinding.PhoneBindingActivity;
import ru.cynetro.petrovich.ui.views.PinEntryEditText;

public class PinEntryFragment extends Fragment implements PinEntryView {

    /**
     * All static helpers look up the instance under this tag, and both add paths register it under
     * the same tag.
     */
    private static final String PIN_ENTRY_TAG = "PinEntryFragment";

    @Inject
    PinEntryPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPinEntry)
    PinEntryEditText pinEntryEditText;
    @BindView(R.id.textViewHeader)
    TextView textViewHeader;
    @BindView(R.id.textViewDescription)
    TextView textViewDescription;
    @BindView(R.id.textViewRetrySend)
    TextView textViewRetrySend;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textViewHint)
    TextView textViewHint;
    @BindView(R.id.viewProgress)
    View viewProgress;
    @BindView(R.id.viewData)
    View viewData;

    private Unbinder unbinder;
    /**
     * Stays null when the host does not implement PinEntryListener; onPinEntered and finish then
     * report nothing.
     */
    private PinEntryListener listener;
    private PincodeType pincodeType;
    /**
     * Filled from the arguments only in the four phone modes, or later by updatePhone; in
     * BUY_COUPON mode it stays null unless updatePhone sets it.
     */
    private String phone;
    private BroadcastReceiver smsReceiver;
    private SmsRetrieverClient smsClient;
    private String formattedPhone;

    public PinEntryFragment() {
    }

    public static PinEntryFragment newInstance(String phone, String formattedPhone, PincodeType pincodeType) {
        Bundle bundle = new Bundle();
        // Null phone values are left out of the bundle, so later getString calls return null for
        // them.
        if (phone != null) {
            bundle.putString("ru.cynetro.petrovich.EXTRA.phone", phone);
        }
        if (formattedPhone != null) {
            bundle.putString("ru.cynetro.petrovich.EXTRA.formatted_phone", formattedPhone);
        }
        // pincodeType is stored even when null; bindPincodeType then changes nothing, and
        // sendScreenEvent sends no event.
        bundle.putSerializable("ru.cynetro.petrovich.EXTRA.pincode_type", pincodeType);
        PinEntryFragment pinEntryFragment = new PinEntryFragment();
        pinEntryFragment.setArguments(bundle);
        return pinEntryFragment;
    }

    /**
     * Gives the secondary screen for analytics events, with BUY_COUPON mapping to null. A null
     * pincodeType makes the switch throw NullPointerException, which sendScreenEvent avoids by
     * checking for null first.
     */
    private static AnalyticsScreen mapToAnalyticsScreen(PincodeType pincodeType) {
        switch (pincodeType) {
            case AUTHORIZATION:
                return AnalyticsScreen.AUTH;
            case REGISTRATION:
                return AnalyticsScreen.REGISTRATION;
            case BINDING:
                return AnalyticsScreen.BINDING;
            case PHONE_EDIT:
                return AnalyticsScreen.PHONE_EDIT;
            case BUY_COUPON:
            default:
                return null;
        }

    }

    private void bindPincodeType() {
        if (pincodeType != null) {
            switch (pincodeType) {
                case AUTHORIZATION:
                case REGISTRATION:
                case BINDING:
                case PHONE_EDIT:
                    // formattedPhone starts empty, but getString replaces it with null when the
                    // key is absent, as it is for fragments made by showOrUpdate.
                    formattedPhone = "";
                    if (getArguments() != null) {
                        phone = getArguments().getString("ru.cynetro.petrovich.EXTRA.phone");
                        formattedPhone = getArguments().getString("ru.cynetro.petrovich.EXTRA.formatted_phone");
                    }
                    textViewHeader.setText(formattedPhone);
                    textViewDescription.setText(getString(R.string.pin_input_sended));
                    break;
                // This mode reads no phone from the arguments and also recolors the progress view.
                case BUY_COUPON:
                    textViewHeader.setText(getString(R.string.pin_input_buy_coupon_header));
                    textViewDescription.setText(getString(R.string.pin_input_buy_coupon_description));
                    viewProgress.setBackgroundColor(ViewUtils.getColor(requireContext(), R.color.sunflower));
                    break;
            }
        }
    }


    private void sendScreenEvent() {
        // isVisible() keeps a hidden instance from reporting when it resumes; BUY_COUPON never
        // sends an event here.
        if (pincodeType != null && pincodeType != PincodeType.BUY_COUPON && isVisible()) {
            presenter.trackScreen(new ScreenEvent(AnalyticsScreen.PIN_CODE, mapToAnalyticsScreen(pincodeType)));
        }
    }

    public static boolean removeIfPresent(
            FragmentActivity activity
    ) {
        // A fragment of another type under this tag throws ClassCastException. The method returns
        // true only when the fragment was found, isVisible() held, and the transaction was issued.
        Fragment fragment = (PinEntryFragment) activity.getSupportFragmentManager().findFragmentByTag(PIN_ENTRY_TAG);
        if (fragment != null && fragment.isVisible()) {
            // Hiding, unlike removing, keeps the instance and its state, so showOrUpdate can show
            // it again.
            activity.getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            return true;
        } else return false;
    }

    private void onBackClick(View v) {
        // The keyboard is hidden before back is delegated to the activity.
        ViewUtils.hideKeyboard(requireActivity());
        requireActivity().onBackPressed();
    }

    private void onPinTyped(CharSequence text) {
        // Called by the PIN field's entered listener; the presenter decides what the input means.
        presenter.onPinInput(text.toString());
    }

    private void onRetryClick(View v) {
        presenter.onResendClick(phone, pincodeType);
    }

    public static void clearAndRemove(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(PIN_ENTRY_TAG);
        if (fragment != null) {
            // commit() only schedules the removal, so the fragment and its views are still in
            // place when clearPin runs right after.
            fragmentManager.beginTransaction().remove(fragment).commit();
            ((PinEntryFragment) fragment).clearPin();
        }
    }



    public static void showOrUpdate(
            FragmentManager fragmentManager,
            int containerId,
                Boolean isPinValid,
            PincodeType pincodeType
    ) {
        Fragment fragment = fragmentManager.findFragmentByTag(PIN_ENTRY_TAG);
        // A new instance gets no phone and ignores isPinValid. An existing one is shown and gets
        // the verification result, handled with its own stored pincodeType rather than this
        // parameter.
        if (fragment == null) {

            fragmentManager
                    .beginTransaction()
                    .replace(containerId, newInstance(null, null, pincodeType), PIN_ENTRY_TAG)
                    .commit();
        } else {
            fragmentManager
                    .beginTransaction()
                    .show(fragment)
                    .commit();
            ((PinEntryFragment) fragment).onVerificationResult(isPinValid);
        }
    }


    /**
     * A new fragment sends its screen event from onResume(). An existing one gets the event here through
     * its presenter, then has its phone replaced.
     */
    public static void showOrUpdateWithPhone(
            FragmentManager fragmentManager,
            int containerId,
                String phone,
                String formattedPhone,
            PincodeType pincodeType
    ) {
        Fragment fragment = fragmentManager.findFragmentByTag(PIN_ENTRY_TAG);
        if (fragment == null) {

            fragmentManager
                    .beginTransaction()
                    .replace(containerId, newInstance(phone,formattedPhone, pincodeType), PIN_ENTRY_TAG)
                    .commit();
        } else {
            fragmentManager
                    .beginTransaction()
                    .show(fragment)
                    .commit();
            ((PinEntryFragment) fragment).presenter.trackScreen(new ScreenEvent(AnalyticsScreen.PIN_CODE, mapToAnalyticsScreen(pincodeType)));
            ((PinEntryFragment) fragment).updatePhone(phone, formattedPhone);
        }
    }

    private void onVerificationResult(Boolean isPinValid) {
        // isPinValid may be null and is handed on unchanged; the field is cleared after every
        // result.
        presenter.submitVerification(isPinValid, pincodeType);
        clearPin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin_entry, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener is taken only from the host context, never from a parent fragment.
        if (context instanceof PinEntryListener) {
            listener = (PinEntryListener) context;
        }
    }

    @Override
    public void showRetryCountdown(int sec) {
        // While counting down, the retry text is shown but disabled; with sec 30, the timer string
        // is formatted with 30.
        textViewRetrySend.setEnabled(false);
        textViewRetrySend.setVisibility(View.VISIBLE);
        textViewRetrySend.setText(getString(R.string.pin_input_retry_send_timer, sec));
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setPinLength(int length) {
        pinEntryEditText.setMaxLength(length);
    }

    public void clearPin() {
        pinEntryEditText.setText("");
    }

    @Override
    public void openPhoneBinding(String phone) {
        // The stored formattedPhone goes along with the phone passed in, and then this fragment
        // removes itself.
        startActivity(PhoneBindingActivity.createIntent(requireContext(), phone, formattedPhone));
        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * Pairs with the registration in onCreate. Unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        requireContext().unregisterReceiver(smsReceiver);
        smsClient = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client is created together with the receiver, so startSmsRetriever can use it until
        // onDestroy.
        smsClient = SmsRetriever.getClient(requireContext());
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The code arrives under this extra and replaces whatever is in the PIN field.
                pinEntryEditText.setText(intent.getStringExtra("ru.cynetro.petrovich.EXTRAS.sms_code"));
            }
        };
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to this receiver.
        ContextCompat.registerReceiver(
                requireContext(),
                smsReceiver,
                new IntentFilter("ru.cynetro.petrovich.ACTION.sms_code_received"),
                ContextCompat.RECEIVER_NOT_EXPORTED
        );
    }

    public void updatePhone(String newPhone, String formattedPhone) {
        // The old phone is kept so the presenter sees both numbers, and any PIN typed for the old
        // number is cleared.
        String oldPhone = phone;
        phone = newPhone;
        this.formattedPhone = formattedPhone;
        presenter.onPhoneChanged(oldPhone, newPhone, pincodeType);
        clearPin();
    }

    @Override
    public void showProgress() {
        // viewProgress and viewData take turns: showProgress and hideProgress each make one
        // visible and the other gone.
        viewProgress.setVisibility(View.VISIBLE);
        viewData.setVisibility(View.GONE);
    }

    @Override
    public void startSmsRetriever() {
        // smsClient exists only between onCreate and onDestroy. Calling this outside that window throws
        // NullPointerException.
        Task<Void> task = smsClient.startSmsRetriever();
        // Success needs no action, and a failure is only logged, so the user can still type the
        // code.
        task.addOnSuccessListener(aVoid -> {
        });
        task.addOnFailureListener(Timber::e);
    }

    @Override
    public void onPinEntered(String pin) {
        if (listener != null) {
            // The stored phone, which can be null in BUY_COUPON mode, is sent along with the PIN.
            listener.onPinEntered(phone, pin);
        }
    }

    @Override
    public void hideProgress() {
        viewProgress.setVisibility(View.GONE);
        viewData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) requireActivity()).getComponent().inject(this);
        presenter.attachView(this);
        presenter.start();
        // Arguments are read without a null check, so the fragment relies on being created through
        // newInstance. pincodeType is set here before bindPincodeType and loadState read it.
        pincodeType = (PincodeType) getArguments().getSerializable("ru.cynetro.petrovich.EXTRA.pincode_type");
        bindPincodeType();
        ViewUtils.setupToolbar(requireActivity(), toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClick);

        pinEntryEditText.setOnPinEnteredListener(this::onPinTyped);
        textViewRetrySend.setOnClickListener(this::onRetryClick);

        // phone is passed after bindPincodeType has read it from the arguments.
        presenter.loadState(phone, pincodeType);
    }

    @Override
    public void finish() {
        // commit() is asynchronous, so the listener hears of the confirmation before the removal
        // has run.
        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        if (listener != null) listener.onPinEntryConfirmed();
    }


    @Override
    public void showPinInput() {
        textViewHint.setVisibility(View.GONE);
        pinEntryEditText.setEnabled(true);
        pinEntryEditText.requestFocus();
        tapPinField();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setToolbarTitle(String title) {
        ViewUtils.setToolbarTitle(toolbar, title);
    }

    // Simulates a tap on the PIN field so that the keyboard opens.
    @Override
    public void tapPinField() {
        pinEntryEditText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        pinEntryEditText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached while the bound views are still set; unbind then nulls them,
        // so no view method may run after this.
        presenter.detachView();
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void showLoadingState() {
        textViewHint.setVisibility(View.VISIBLE);
        // The field is disabled and emptied while loading, and INVISIBLE keeps the retry text's
        // space in the layout, unlike GONE. The header is reset to the current formattedPhone,
        // which updatePhone may have changed.
        pinEntryEditText.setEnabled(false);
        textViewRetrySend.setVisibility(View.INVISIBLE);
        pinEntryEditText.setText("");
        textViewHeader.setText(formattedPhone);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setToolbarTitleFromText(String title) {
        ViewUtils.setToolbarTitle(toolbar, title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a fragment that comes back after a pause reports its screen
        // again.
        sendScreenEvent();
    }

    @Override
    public void showRetrySend() {
        // The retry text is enabled here; a click calls onRetryClick, which resends with the
        // stored phone and pincodeType.
        textViewRetrySend.setEnabled(true);
        textViewRetrySend.setVisibility(View.VISIBLE);
        textViewRetrySend.setText(R.string.pin_input_retry_send);
        progressBar.setVisibility(View.GONE);
    }
}
