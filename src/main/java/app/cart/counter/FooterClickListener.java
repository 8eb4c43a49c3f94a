/*
 * Click listener whose id picks which static view field onClick reads: 0 and 1 read
 * ProductCartCounterView.initTrigger, 2 reads ProductCartFooterView.INITIAL_STATE, and any other
 * id reads EstimateTotalPricesFooterView.defaultCount. The value is discarded and the clicked view
 * is not used.
 */
package app.cart.counter;

import android.view.View;

import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterView;
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductCartFooterView;
import ru.cynetro.petrovich.profile.presentation.estimate.EstimateTotalPricesFooterView;

public final class FooterClickListener implements View.OnClickListener {
    public final int id;

    public FooterClickListener(int id){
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
            case 1: {
                int trigger = ProductCartCounterView.initTrigger;
                return;
            }
            case 2: {
                int trigger = ProductCartFooterView.INITIAL_STATE;
                return;
            }
            // Any id other than 0, 1 or 2, negatives included, ends here.
            default: {
                int trigger = EstimateTotalPricesFooterView.defaultCount;
                return;
            }
        }
    }
}
