/*
 * Binds the arrow row layout: its root view serves as the click area, with an icon and a title
 * found beneath it. inflate builds the row detached, adds it to the parent only on request, then
 * binds the new root. bind fails with the resource name of the first child that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.commonui.R;

/** View binding of layout/view_simple_title_with_arrow.xml. */
public final class SimpleTitleWithArrowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private SimpleTitleWithArrowBinding(@NonNull View rootView, @NonNull View clickArea,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTitleWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply to the root
    // without attaching it. Attaching is left to the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_simple_title_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTitleWithArrowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view just searched, so the
    // throw below names that view.
    missingId: {
      // The row's root is its click area.
      View clickArea = rootView;
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new SimpleTitleWithArrowBinding(rootView, clickArea, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
