package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;


    @NonNull
    public final StatefulMaterialButton button;

    @NonNull
    public final TextView textView;

    /**
     * The text view follows the button in the argument list. Both are stored as given, without
     * checks.
     */
    public ButtonBinding(
            @NonNull View view,
            @NonNull StatefulMaterialButton statefulMaterialButton,
            @NonNull TextView textView
    ) {
        this.rootView = view;
        this.button = statefulMaterialButton;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
