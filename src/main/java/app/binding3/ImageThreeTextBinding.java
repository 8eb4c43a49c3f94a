/*
 * Holds a header row's icon and three text views. It is built either from views the caller already
 * has, or by inflate, which adds the layout's children into a parent and then looks them up there.
 * Because the parent becomes the root, getRoot returns the caller's own container.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import ru.cynetro.petrovich.service.R;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImageThreeTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;


    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public ImageThreeTextBinding(
            @NonNull View view,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3
    ) {
        this.rootView = view;
        this.imageView = imageView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    /** Inflates layout/view_service_subdivision_header.xml into [parent], the header view. */
    @NonNull
    public static ImageThreeTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_service_subdivision_header, parent);
        // IDs map to fields by argument position: the category text becomes firstText, distance
        // becomes secondText, and name becomes thirdText. Since parent is the search root, a view
        // with the same ID already in parent ahead of the new children would be found first.
        return new ImageThreeTextBinding(parent, parent.findViewById(R.id.imageViewIcon), parent.findViewById(R.id.textViewCategory),
                parent.findViewById(R.id.textViewDistance), parent.findViewById(R.id.textViewName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
