package ru.cynetro.petrovich.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.cynetro.petrovich.data.model.ThreeDSSecureData;
import ru.cynetro.petrovich.ui.base.BaseActivity;

/**
 * An order's payment page: the bank's payment link, or the card issuer's 3-D Secure check (its
 * form posted to the issuer's page, answering at the order's term URL). Closing it hands back
 * "extraMayComplete", so the order's card asks the server for the payment's status.
 */
public class PaymentActivity extends BaseActivity {

    private static final String EXTRA_URL = "ru.cynetro.petrovich.EXTRA.paymentUrl";
    private static final String EXTRA_THREE_DS = "ru.cynetro.petrovich.EXTRA.threeDSData";

    public static Intent createIntentForUrl(Context context, String url) {
        return new Intent(context, PaymentActivity.class).putExtra(EXTRA_URL, url);
    }

    public static Intent createIntentForOrder(Context context, String url) {
        return createIntentForUrl(context, url);
    }

    public static Intent createIntentForThreeDS(Context context, String orderId, ThreeDSSecureData data) {
        return new Intent(context, PaymentActivity.class)
                .putExtra("ru.cynetro.petrovich.EXTRA.orderId", orderId)
                .putExtra(EXTRA_THREE_DS, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        ThreeDSSecureData threeDS = getIntent().getParcelableExtra(EXTRA_THREE_DS);
        if (threeDS != null) {
            String form = "PaReq=" + Uri.encode(threeDS.getPaReq()) + "&MD=" + Uri.encode(threeDS.getOrderId())
                    + "&TermUrl=" + Uri.encode(threeDS.getTermUrl());
            webView.postUrl(threeDS.getAcsUrl(), form.getBytes());
        } else {
            webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putExtra("extraMayComplete", true));
        super.onBackPressed();
    }
}
