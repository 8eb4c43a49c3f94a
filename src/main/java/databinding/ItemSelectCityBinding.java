/*
 * Binds a city row: a FrameLayout root containing a LinearLayout content area, a city TextView and
 * a check ImageView. inflate creates the layout and delegates to bind. bind requires all three
 * children and reports the first absent one by resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.eltatra.R;

/** View binding of layout/item_select_city.xml. */
public final class ItemSelectCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final LinearLayout linearLayoutContent;

  private ItemSelectCityBinding(@NonNull FrameLayout rootView, @NonNull TextView cityTextView, @NonNull ImageView imageViewCheck, @NonNull LinearLayout linearLayoutContent) {
    this.rootView = rootView;
    this.cityTextView = cityTextView;
    this.imageViewCheck = imageViewCheck;
    this.linearLayoutContent = linearLayoutContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent. parent is
    // used only for layout params, and addView below attaches the root when asked. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cityTextView, imageViewCheck, linearLayoutContent. For example, if
    // only imageViewCheck is missing, the break comes after id was set to R.id.imageViewCheck, so
    // the message names imageViewCheck.
    missingId: {
      id = R.id.cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.imageViewCheck;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.linearLayoutContent;
      LinearLayout linearLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      // findChildViewById searches every child subtree, so these views are found however deeply
      // they sit below the root.
      return new ItemSelectCityBinding((FrameLayout) rootView, cityTextView, imageViewCheck, linearLayoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
