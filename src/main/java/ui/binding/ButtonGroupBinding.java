package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

/**
 * Stateful button, a constraint Group and three texts. The root is not stored.
 */
public final class ButtonGroupBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final StatefulMaterialButton button;

    @NonNull
    public final Group group;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * The three text views share a type, so argument order alone fixes textFirst to textThird.
     */
    public ButtonGroupBinding(@NonNull View rootView, @NonNull StatefulMaterialButton button,
            @NonNull Group group, @NonNull TextView textFirst, @NonNull TextView textSecond,
            @NonNull TextView textThird) {
        this.rootView = rootView;
        this.button = button;
        this.group = group;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
