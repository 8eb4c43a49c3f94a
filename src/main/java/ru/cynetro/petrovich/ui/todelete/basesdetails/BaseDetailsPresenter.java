package ru.cynetro.petrovich.ui.todelete.basesdetails;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.MissedProduct;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * A pickup base's details as the intent gives them: the current base, the products it lacks and the
 * other bases; another base picked goes back to the caller, "change the order" opens the cart for
 * the current base and its missing products.
 */
public class BaseDetailsPresenter extends BasePresenter<BaseDetailsView> {

    public static final String EXTRA_CURRENT_BASE = "ru.cynetro.petrovich.EXTRA.currentBase";
    public static final String EXTRA_BASES = "ru.cynetro.petrovich.EXTRA.bases";
    public static final String EXTRA_MISSED_PRODUCTS = "ru.cynetro.petrovich.EXTRA.missedProducts";
    public static final String EXTRA_SELECTED_BASE = "ru.cynetro.petrovich.EXTRA.selectedBase";

    @Inject
    public BaseDetailsPresenter() {
    }

    public void handleIntent(Intent intent) {
        if (view == null) return;
        Base currentBase = intent.getParcelableExtra(EXTRA_CURRENT_BASE);
        List<Base> bases = intent.getParcelableArrayListExtra(EXTRA_BASES);
        List<MissedProduct> missedProducts = intent.getParcelableArrayListExtra(EXTRA_MISSED_PRODUCTS);
        if (bases == null) bases = new ArrayList<>();
        if (missedProducts == null) missedProducts = new ArrayList<>();
        if (!bases.isEmpty()) view.inflateMenu();
        view.showData(bases, missedProducts, currentBase);
    }

    /** Another base than the current one goes back to the caller; the same one just closes the screen. */
    public void onDoneClick(Base currentBase, Base selectedBase) {
        if (view == null) return;
        if (selectedBase == null || (currentBase != null && TextUtils.equals(currentBase.getId(), selectedBase.getId()))) {
            view.closeScreen();
        } else {
            view.finishWithResult(new Intent().putExtra(EXTRA_SELECTED_BASE, selectedBase));
        }
    }

    public void onChangeOrderClick(Base currentBase, List<MissedProduct> missedProducts) {
        if (view != null) view.openCart(currentBase, missedProducts);
    }

    public void onBackClick() {
        if (view != null) view.closeScreen();
    }
}
