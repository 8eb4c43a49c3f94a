package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Container, image and text of one item. All three are kept, including the container passed first.
 */
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final View container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public ImageTextBinding(@NonNull View container, @NonNull ImageView image,
            @NonNull TextView text) {
        this.container = container;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }
}
