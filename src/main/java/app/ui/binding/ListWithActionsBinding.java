/*
 * Groups a LinearLayout root with a RecyclerView, a state flipper, an editable text field, a
 * LinearLayoutCompat named actionsLayout, a button and two text views. The constructor stores each
 * view once, and callers then read it through its public final field; getRoot returns the root.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

import androidx.viewbinding.ViewBinding;

public final class ListWithActionsBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final LinearLayoutCompat actionsLayout;

    @NonNull
    public final TextFieldEditText editField;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final StateViewFlipper stateFlipper;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * The arguments run root, button, editField, actionsLayout, recycler, stateFlipper, then the
     * two texts, while the fields are declared in another order. firstText and secondText share a
     * type, so the compiler cannot catch a swap between them.
     */
    public ListWithActionsBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton button,
            @NonNull TextFieldEditText editField,
            @NonNull LinearLayoutCompat actionsLayout,
            @NonNull RecyclerView recycler,
            @NonNull StateViewFlipper stateFlipper,
            @NonNull TextView firstText,
            @NonNull TextView secondText
    ) {
        this.rootView = rootView;
        this.button = button;
        this.actionsLayout = actionsLayout;
        this.editField = editField;
        this.recycler = recycler;
        this.stateFlipper = stateFlipper;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
