package ru.cynetro.petrovich.ui.payment;

import android.content.Intent;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.model.Order;
import ru.cynetro.petrovich.data.model.ThreeDSSecureData;

/**
 * The wallets' side of an order's payment (Google Pay, Samsung Pay, SberPay). Their SDKs are
 * payment services that this build does not carry, so the helper is a plain stand-in: it reports
 * each wallet unavailable to its listener (their buttons stay hidden), and a wallet payment asked
 * for anyway ends in the listener's Google Pay error. Card, SBP and parts payments go through the
 * server's links and do not pass here.
 */
public class PaymentHelper {

    /** The screen that shows the wallets' buttons and their payments' outcome. */
    public interface Listener {
        void setGooglePayAvailable(boolean available);

        void setSamsungPayAvailable(boolean available);

        void setSberPayAvailable(boolean available);

        void trackPayment(String paymentSystem, long orderTotal);

        void onPaymentSuccess();

        void showGooglePayError();

        void openPaymentUrl(String url);

        void open3dsAuth(ThreeDSSecureData data);
    }

    private Listener listener;

    @Inject
    public PaymentHelper() {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        listener.setGooglePayAvailable(false);
        listener.setSamsungPayAvailable(false);
        listener.setSberPayAvailable(false);
    }

    /** No wallet's screen is started here, so no result is this helper's. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The server says the order is paid. */
    public void onPaymentChecked() {
        if (listener != null) listener.onPaymentSuccess();
    }

    public void payWithWallet(Order order) {
        if (listener != null) listener.showGooglePayError();
    }
}
