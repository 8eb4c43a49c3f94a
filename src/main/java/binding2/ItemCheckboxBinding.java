/*
 * Binding for a checkbox row: a ConstraintLayout root, a MaterialCheckBox and two TextViews for a
 * title and a price, with the root exposed both as rootLayout and through getRoot.
 */
package binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class ItemCheckboxBinding  implements ViewBinding {
    public final @NonNull ConstraintLayout rootLayout;
    public final  @NonNull MaterialCheckBox checkBox;
    public final  @NonNull TextView titleText;
    public final  @NonNull TextView priceText;

    /**
     * Arguments are stored in the order given with no lookup or check, so passing the two
     * TextViews swapped swaps title and price.
     */
    public ItemCheckboxBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox chBox,
            @NonNull TextView txtTitle,
            @NonNull TextView txtPrice
    ) {
        this.rootLayout = rootView;
        this.checkBox = chBox;
        this.titleText = txtTitle;
        this.priceText = txtPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
