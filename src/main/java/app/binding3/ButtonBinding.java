package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

import viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {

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
        this.button = statefulMaterialButton;
        this.textView = textView;
    }

}
