/*
 * Holds a work time row's icon and two text views. It is built from caller-supplied views or by
 * inflate, which adds the layout's children into a parent and looks them up from there. The parent
 * doubles as root, so getRoot hands back the container the caller passed in.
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

public final class ImageTwoTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;


    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView secondText;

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

    /** Inflates layout/view_service_subdivision_work_time.xml into [parent], the work time view. */
    @NonNull
    public static ImageTwoTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_service_subdivision_work_time, parent);
        // The work time text becomes firstText and the notice becomes secondText. findViewById on
        // parent searches its existing children too, so an earlier view with a matching ID would
        // be returned instead of the new one.
        return new ImageTwoTextBinding(parent, parent.findViewById(R.id.imageViewIcon),
                parent.findViewById(R.id.textViewWorkTime), parent.findViewById(R.id.textViewWorkTimeNotice));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
