package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Container with three buttons, a list and a text. All six views are stored.
 */
public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    public final View container;

    @NonNull
    public final MaterialButton buttonFirst;

    @NonNull
    public final MaterialButton buttonSecond;

    @NonNull
    public final MaterialButton buttonThird;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView text;

    /**
     * The three buttons share a type, so swapping their arguments compiles but changes which field
     * each button lands in.
     */
    public ButtonRowBinding(@NonNull View container,
            @NonNull MaterialButton buttonFirst, @NonNull MaterialButton buttonSecond,
            @NonNull MaterialButton buttonThird, @NonNull RecyclerView recycler,
            @NonNull TextView text) {
        this.container = container;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.recycler = recycler;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }
}
