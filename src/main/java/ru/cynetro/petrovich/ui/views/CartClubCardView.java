/*
 * Switches one view among three layouts (number input, PIN input, applied card number), and passes
 * every button tap and the points bar's final position to a single ClubCardListener. setCart picks
 * the layout from the cart and sizes the points bar. It also stores the spending bounds that later
 * turn bar positions into points. The listener must be set before the user can tap, since every
 * handler calls it directly.
 */
package ru.cynetro.petrovich.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.cart.FullCart;
import ru.cynetro.petrovich.data.model.cart.PointsSpending;

/**
 * The cart's club card block: the card's number entered, its PIN asked and entered, the applied
 * card with its removal, and the points to spend on the order, chosen between the cart's bounds.
 */
public class CartClubCardView extends LinearLayoutCompat {

    /**
     * Receives every tap, so it must be set through setOnClubCardListener before any button can be
     * pressed.
     */
    private ClubCardListener listener;
    /**
     * Bounds from the last setCart; pointsAt offsets bar positions by their minimum, and gives 0
     * while this is null.
     */
    private PointsSpending spending;

    public CartClubCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_cart_club_card, this);
        findViewById(R.id.textViewClubCardInfo).setOnClickListener(v -> listener.onClubCardInfoClick());
        // The number is sent trimmed of surrounding spaces and may be empty, since nothing here
        // checks it.
        findViewById(R.id.buttonApplyCard).setOnClickListener(v -> listener.onClubCardNumberEntered(text(R.id.editTextCardNumber)));
        findViewById(R.id.buttonRequestPin).setOnClickListener(v -> listener.onRequestPinClick());
        findViewById(R.id.buttonApplyPin).setOnClickListener(v -> listener.onPinEntered(text(R.id.editTextPin)));
        findViewById(R.id.buttonRemoveCard).setOnClickListener(v -> listener.onClubCardRemoved());
        ((SeekBar) findViewById(R.id.seekBarPoints)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Updates the label on every move, including the setProgress made in setCart.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((TextView) findViewById(R.id.textViewPoints)).setText(String.valueOf(pointsAt(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only lifting the finger reports to the listener, so one drag sends one value, not
            // one per step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onPriceSelected(pointsAt(seekBar.getProgress()));
            }
        });
        showCardInput();
    }

    public void setOnClubCardListener(ClubCardListener listener) {
        this.listener = listener;
    }

    /** The card's state follows the cart: its card, or the number's input; the points where they can be spent. */
    public void setCart(FullCart cart) {
        setVisibility(VISIBLE);
        // A card object wins over the club card string; a null or empty string falls back to the
        // number input.
        if (cart.getCard() != null) {
            showCardNumber(cart.getCard().getNumber());
        } else if (cart.getClubCard() != null && !cart.getClubCard().isEmpty()) {
            showCardNumber(cart.getClubCard());
        } else {
            showCardInput();
        }
        spending = cart.getPoints() != null ? cart.getPoints().getSpending() : null;
        // Spending needs the flag to be exactly true (null counts as false) and a max above the
        // min; equal bounds hide the bar.
        boolean canSpend = Boolean.TRUE.equals(cart.getCanUsePoints()) && spending != null && spending.getMax() > spending.getMin();
        findViewById(R.id.layoutPoints).setVisibility(canSpend ? VISIBLE : GONE);
        if (canSpend) {
            SeekBar seekBar = findViewById(R.id.seekBarPoints);
            // The bar counts from zero, so positions are offset by the minimum: min 100, max 350.4
            // and current 180 give a bar max of round(250.4) = 250 and progress 80.
            seekBar.setMax(Math.round(spending.getMax() - spending.getMin()));
            seekBar.setProgress(Math.round(spending.getCurrent() - spending.getMin()));
        }
    }

    public void showCardNumber(String cardNumber) {
        ((TextView) findViewById(R.id.textViewCardNumber)).setText(cardNumber);
        showState(R.id.layoutCardNumber);
    }

    public void showCardInput() {
        showState(R.id.layoutCardInput);
    }

    public void showPinInput() {
        showState(R.id.layoutPinInput);
    }

    /** Back to an empty number's input. */
    public void reset() {
        ((EditText) findViewById(R.id.editTextCardNumber)).setText("");
        ((EditText) findViewById(R.id.editTextPin)).setText("");
        showCardInput();
    }

    public void setCardNumberApplyProgress(boolean inProgress) {
        ((ProgressBar) findViewById(R.id.progressBarCard)).setVisibility(inProgress ? VISIBLE : GONE);
        // While a request runs, both apply buttons stay disabled.
        findViewById(R.id.buttonApplyCard).setEnabled(!inProgress);
        findViewById(R.id.buttonApplyPin).setEnabled(!inProgress);
    }

    /**
     * Exactly one of the three layouts shows; any other id hides all three.
     */
    private void showState(int layoutId) {
        findViewById(R.id.layoutCardInput).setVisibility(layoutId == R.id.layoutCardInput ? VISIBLE : GONE);
        findViewById(R.id.layoutPinInput).setVisibility(layoutId == R.id.layoutPinInput ? VISIBLE : GONE);
        findViewById(R.id.layoutCardNumber).setVisibility(layoutId == R.id.layoutCardNumber ? VISIBLE : GONE);
    }

    /** The whole number of points that the bar's position stands for. */
    private float pointsAt(int progress) {
        // Turns a position back into points: min 100.6 and progress 80 give round(180.6) = 181,
        // returned as a float.
        return spending != null ? Math.round(spending.getMin() + progress) : 0f;
    }

    private String text(int editTextId) {
        return ((EditText) findViewById(editTextId)).getText().toString().trim();
    }
}
