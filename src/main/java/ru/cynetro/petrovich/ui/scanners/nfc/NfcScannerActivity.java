/*
 * Navigation-shell screen that waits for NFC tags and passes launch intents, new intents and
 * lifecycle events to NfcScannerPresenter. The presenter calls back through the NfcScannerView
 * methods to show prompts, errors, progress and cart totals, and to navigate. setupContent
 * attaches the presenter before giving it the launch intent, and onDestroy detaches it. While the
 * screen is resumed, foreground dispatch claims NDEF text/plain and MIFARE Ultralight tags for
 * this instance; onPause releases it.
 */
package ru.cynetro.petrovich.ui.scanners.nfc;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.nfc.tech.MifareUltralight;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.cart.CartTotals;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.cart.CartActivity;
import ru.cynetro.petrovich.ui.productv2.ProductV2Activity;
import ru.cynetro.petrovich.ui.registrationandlogin.login.LoginActivity;
import ru.cynetro.petrovich.ui.scanners.CartTotalsView;

public class NfcScannerActivity extends BaseNavigationActivity implements NfcScannerView {
	/**
	 * Keeps repeated showNfcOff calls from stacking snackbars; showScanPrompt resets it so a later
	 * showNfcOff shows the snackbar again.
	 */
	boolean settingsSnackbarShown = false;
	/**
	 * Null on devices without NFC; the pause and resume handlers check it before touching
	 * dispatch.
	 */
	NfcAdapter    nfcAdapter;
	ProgressDialog progressDialog;
	@BindView(R.id.imageView)
	ImageView              imageView;
	@BindView(R.id.textViewMessage)
	TextView               textViewMessage;
	@BindView(R.id.cartTotalsPanel)
	CartTotalsView         cartTotalsPanel;
	@Inject
	NfcScannerPresenter    presenter;
	public static Intent newIntent(Context context) {
		return new Intent(context, NfcScannerActivity.class);
	}
	private void onNavigationClicked(View view) {
		presenter.onCloseClicked();
	}
	private void onCartPanelClicked(View view) {
		presenter.onCartClicked();
	}
	/**
	 * Opens the NFC settings screen, or general settings if no activity handles that action.
	 */
	private void openNfcSettings(View view) {
		try {
			Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Settings.ACTION_SETTINGS));
		}
	}
	@Override
	public void openLogin() {
		Intent intent = LoginActivity.createIntent(this);
		// CLEAR_TASK with NEW_TASK empties the current task, so login becomes the only activity
		// and back cannot return here.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}
	@Override
	public void showMessage(String message) {
		ViewUtils.showSnackbar(toolbar, message);
	}
	@Override
	protected void inject() {
		app().inject(this);
	}
	@Override
	public int getContentLayoutId() {
		return R.layout.activity_nfc_scanner;
	}
	@Override
	public void showScanPrompt() {
		textViewMessage.setText(getString(R.string.nfc_scanner_on));
		settingsSnackbarShown = false;
	}
	@Override
	public void showScanError() {
		ViewUtils.showSnackbar(toolbar, getString(R.string.nfc_scanner_scan_error));
	}
	@Override
	public void updateBottomCart(CartTotals cartTotals) {
		cartTotalsPanel.setCartTotals(cartTotals);
	}
	@Override
	protected void setupContent(Bundle savedInstanceState) {
		presenter.attachView(this);
		setBottomCartEnabled(false);
		progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));
		nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		// SRC_ATOP tints the close icon white and keeps its alpha shape.
		Drawable closeBug = AppCompatResources.getDrawable(this, R.drawable.ic_close_black);
		closeBug.setColorFilter(ViewUtils.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
		toolbar.setNavigationIcon(closeBug);
		toolbar.getMenu().clear();
		// The presenter is already attached, so callbacks it makes while handling the launch
		// intent reach this view.
		presenter.onStartIntent(getIntent());
		toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
		cartTotalsPanel.setOnClickListener(v -> onCartPanelClicked(v));
	}
	@Override
	public void showProgress() {
		progressDialog.show();
	}
	@Override
	public void goBack() {
		super.onBackPressed();
	}
	@Override
	public void openCart() {
		startActivity(CartActivity.createIntent(this, true, null));
	}
	@Override
	public void hideProgress() {
		progressDialog.dismiss();
	}
	@Override
	public void openProduct2(Product p) {
		startActivity(ProductV2Activity.newIntentForProduct(this, p));
	}
	@Override
	public void onDestroy() {
		// Dismissing here keeps a dialog that is still showing from leaking the activity window.
		progressDialog.dismiss();
		super.onDestroy();
		presenter.detachView();
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			presenter.onNewIntent(intent);
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		presenter.onPause();
		if (nfcAdapter != null) {
			nfcAdapter.disableForegroundDispatch(this);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		presenter.onResume(nfcAdapter);
		// Matches NDEF messages with MIME type text/plain; the tech list below adds MIFARE
		// Ultralight tags by technology.
		final IntentFilter filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
		try {
			filter.addDataType("text/plain");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			// The constant MIME string is well formed, so the checked exception is only rethrown
			// unchecked.
			throw new RuntimeException(e);
		}
		// The dispatch PendingIntent is made mutable so the system can add the tag extras; before
		// M the flags stay 0.
		int mutable = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			mutable = PendingIntent.FLAG_MUTABLE;
		}
		// SINGLE_TOP sends each dispatched tag intent to this running instance through onNewIntent
		// instead of starting a new one.
		final PendingIntent pendingIntent = PendingIntent.getActivity(
				this,
				0,
				new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
				mutable
		);
		final String[][] techList = new String[][]{
				new String[]{MifareUltralight.class.getName()}
		};

		if (nfcAdapter != null) {
			nfcAdapter.enableForegroundDispatch(this, pendingIntent, new IntentFilter[]{filter}, techList);
		}
	}

	@Override
	public void animateImageIn() {
		// Grows the image back to full size over 300 ms, undoing the 0.7 scale that
		// animateImageOut applies.
		imageView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).setInterpolator(new AccelerateInterpolator()).start();
	}

	@Override
	public void showNfcOff() {
		if (!settingsSnackbarShown) {
			Snackbar.make(toolbar, getString(R.string.nfc_scanner_off), Snackbar.LENGTH_LONG)
					.setAction(R.string.app_settings, this::openNfcSettings)
					.show();
			settingsSnackbarShown = true;
		}
		// The message text is updated on every call, even when the snackbar is suppressed.
		textViewMessage.setText(getString(R.string.nfc_scanner_off));
	}

	@Override
	public void animateImageOut() {
		imageView.animate().scaleX(0.7f).scaleY(0.7f).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
	}

	@Override
	public boolean hasFab() {
		return false;
	}

	@Override
	public int getSelectedMenuId() {
		return 7;
	}

}
