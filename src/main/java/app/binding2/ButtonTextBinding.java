/*
 * Bundles a LinearLayout root with one MaterialButton and three TextViews, each a final public
 * field, and getRoot returns the LinearLayout itself, typed as LinearLayout.
 */
package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView third;

    /**
     * Argument order alone decides which TextView becomes first, second and third, since all three
     * share a type; swapping two compiles but remaps the fields.
     */
    public ButtonTextBinding(@NonNull LinearLayout root, @NonNull MaterialButton button,
            @NonNull TextView first, @NonNull TextView second, @NonNull TextView third) {
        this.root = root;
        this.button = button;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
