/*
 * Holds a plain root view with one image view and one text view, all passed in through the
 * constructor. The root field is public and is also what getRoot returns, typed only as View.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ViewImageTextBinding implements ViewBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView textView;

    public ViewImageTextBinding(
            @NonNull View view,
            @NonNull ImageView imageView,
            @NonNull TextView textView
    ) {
        this.rootView = view;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
