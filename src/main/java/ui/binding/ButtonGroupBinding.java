/*
 * Binds the five views of a footer merge layout. inflate puts the layout's children straight into
 * parent, then bind finds each required child by id and keeps references in the public fields.
 * Because the layout has no root of its own, the parent passed to inflate is what getRoot later
 * returns. A missing id stops binding with a NullPointerException that names that id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

public final class ButtonGroupBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final StatefulMaterialButton buttonAddToCartOrEstimate;

    @NonNull
    public final Group groupPriceSecond;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    public ButtonGroupBinding(@NonNull View rootView, @NonNull StatefulMaterialButton buttonAddToCartOrEstimate,
            @NonNull Group groupPriceSecond, @NonNull TextView textFirst, @NonNull TextView textSecond,
            @NonNull TextView textThird) {
        this.rootView = rootView;
        this.buttonAddToCartOrEstimate = buttonAddToCartOrEstimate;
        this.groupPriceSecond = groupPriceSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the kit footer's merge layout into parent, which becomes the root. */
    @NonNull
    public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent, and a merge layout cannot be inflated
        // without a parent to attach to. That is why parent must not be null.
        inflater.inflate(R.layout.product_screens_b_kit_cart_footer, parent);
        return bind(parent);
    }

    @NonNull
    public static ButtonGroupBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so when a lookup fails and control breaks out of the
        // block, the error names exactly that view. For example, a missing groupPriceSecond leaves
        // id at R.id.groupPriceSecond.
        int id;
        // Every break jumps past the return to the throw below, so the block completes normally
        // only when all five views were found.
        missingId: {
            id = R.id.buttonAddToCartOrEstimate;
            StatefulMaterialButton buttonAddToCartOrEstimate = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddToCartOrEstimate == null) {
                break missingId;
            }

            id = R.id.groupPriceSecond;
            Group groupPriceSecond = ViewBindings.findChildViewById(rootView, id);
            if (groupPriceSecond == null) {
                break missingId;
            }

            id = R.id.textFirst;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.textSecond;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.textThird;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            return new ButtonGroupBinding(rootView, buttonAddToCartOrEstimate, groupPriceSecond, textFirst, textSecond,
                    textThird);
        }
        // getResourceName turns the int id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
