/*
 * Click listener that ignores the clicked view and, for any id, reads
 * ProductCartCounterView.initTrigger into a local and returns.
 */
package app.cart.counter;

import android.view.View;

import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterView;

public final class CounterClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor; it only selects a switch branch, and both branches read the
     * same field.
     */
    public final int id;

    public CounterClickListener(int id){
        this.id = id;
    }
    @Override
    public void onClick(View v) {
        // reading the static field initializes the view class
        switch (id){
            case 0: {
                int trigger = ProductCartCounterView.initTrigger;
                return;
            }
            default: {
                int trigger = ProductCartCounterView.initTrigger;
                return;
            }
        }
    }
}
