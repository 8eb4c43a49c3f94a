/*
 * Wraps a layout whose root is itself the RecyclerView, so the root and the list field are the
 * same object. inflate creates the view and bind wraps it. No child lookup happens, so bind can
 * only fail on the cast, never on a missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.catalogcore.R;

/** View binding of layout/fragment_catalog_common_bottom_sheet.xml. */
public final class FragmentCatalogSortBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentCatalogSortBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. attachToParent
    // decides whether the view is then added by hand.
    View root = inflater.inflate(R.layout.fragment_catalog_common_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogSortBinding bind(@NonNull View rootView) {
    return new FragmentCatalogSortBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
