/*
 * Handles tag intents for the NFC scanner screen. The start intent and each new intent go through
 * one handler, which reads the tag's text, checks for a user token, then sends an increment-by-one
 * cart change while the image is animated out and back in around the request. On resume, the
 * adapter's state picks between the scan prompt and the NFC-off state. The request callbacks check
 * the view again, since the screen may be detached before the reply comes.
 */
package ru.cynetro.petrovich.ui.scanners.nfc;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeCartParams;
import ru.cynetro.petrovich.data.repository.CartRepository;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * A price tag's NFC chip puts one unit of its product into the cart: the tag's plain-text NDEF
 * record is the product's NFC code, sent with the cart change. A signed-out user is sent to log in.
 */
public class NfcScannerPresenter extends BasePresenter<NfcScannerView> {

    private final CartRepository cartRepository;
    private final PreferencesHelper preferencesHelper;

    @Inject
    public NfcScannerPresenter(CartRepository cartRepository, PreferencesHelper preferencesHelper) {
        this.cartRepository = cartRepository;
        this.preferencesHelper = preferencesHelper;
    }

    /** The screen may itself be started by a tag. */
    public void onStartIntent(Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        // Only NDEF-discovered intents are handled; any other action, or an intent arriving with
        // no view attached, is ignored.
        if (!NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()) || view == null) return;
        String code = readCode(intent);
        // An unreadable tag is reported before the sign-in check, so a signed-out user sees the
        // scan error rather than the login for a bad tag.
        if (code == null) {
            view.showScanError();
            return;
        }
        if (!preferencesHelper.isHasUserToken()) {
            view.openLogin();
            return;
        }
        ChangeCartParams params = new ChangeCartParams();
        params.setNfcCode(code);
        params.setOperation(ChangeCartParams.OPERATION_INC);
        params.setAmount(1f);
        // Both the success and the error branch animate the image back in and hide the progress,
        // so neither outcome leaves it hidden.
        view.animateImageOut();
        view.showProgress();
        subscribe(cartRepository.changeSmallCart(params), cart -> {
            if (view == null) return;
            view.hideProgress();
            view.animateImageIn();
            // Without totals in the reply, the cart panel keeps its previous values.
            if (cart.getTotals() != null) view.updateBottomCart(cart.getTotals());
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.animateImageIn();
            view.showMessage(errorMessage(error));
        });
    }

    public void onResume(NfcAdapter nfcAdapter) {
        if (view == null) return;
        // A null adapter is treated like a disabled one.
        if (nfcAdapter != null && nfcAdapter.isEnabled()) view.showScanPrompt();
        else view.showNfcOff();
    }

    public void onPause() {
    }

    public void onCloseClicked() {
        if (view != null) view.goBack();
    }

    public void onCartClicked() {
        if (view != null) view.openCart();
    }

    /** The text of the tag's first well-known text record (status byte, language code, text), or null. */
    private static String readCode(Intent intent) {
        // Only the first message, and its first record, are read.
        Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (messages == null || messages.length == 0) return null;
        NdefRecord[] records = ((NdefMessage) messages[0]).getRecords();
        if (records.length == 0) return null;
        byte[] payload = records[0].getPayload();
        if (payload.length == 0) return null;
        // The low six bits of the status byte give the language code's length. For example, the
        // payload 0x02 'e' 'n' 'A' 'B' has length 2, so the text starts at offset 3 and is "AB".
        int languageLength = payload[0] & 0x3F;
        // A payload with nothing after the language code gives null, as does one whose length byte
        // runs past its end.
        if (payload.length <= 1 + languageLength) return null;
        return new String(payload, 1 + languageLength, payload.length - 1 - languageLength, StandardCharsets.UTF_8).trim();
    }
}
