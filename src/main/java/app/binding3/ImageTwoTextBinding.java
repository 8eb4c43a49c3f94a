package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImageTwoTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;


    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView secondText;

    /**
     * The two TextViews map in order to firstText and secondText. Swapped arguments compile
     * without error.
     */
    public ImageTwoTextBinding(
            @NonNull View view,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull TextView textView2
    ) {
        this.rootView = view;
        this.imageView = imageView;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
