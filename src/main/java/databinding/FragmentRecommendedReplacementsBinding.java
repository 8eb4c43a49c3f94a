/*
 * Binds the replacements screen: a state flipper, a list, an empty-message text and a toolbar
 * under a LinearLayout root. The one-argument inflate delegates to the three-argument form with no
 * parent, which inflates the layout and passes its root to bind. bind looks the four views up in
 * that order inside a labeled block and builds the binding when all are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.catalogcore.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

/** View binding of layout/recommended_replacements_fragment.xml. */
public final class FragmentRecommendedReplacementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateViewFlipper flipper;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textViewEmptyMessage;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentRecommendedReplacementsBinding(@NonNull LinearLayout rootView, @NonNull StateViewFlipper flipper, @NonNull RecyclerView list, @NonNull TextView textViewEmptyMessage, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.list = list;
    this.textViewEmptyMessage = textViewEmptyMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendedReplacementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the new view is returned unattached and the
    // parent.addView branch is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedReplacementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it. The attach step below is then done by addView.
    View root = inflater.inflate(R.layout.recommended_replacements_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendedReplacementsBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands on the lines after this block, where id still holds the last id tried. For
    // example, a missing toolbar is reported after the other three were found.
    missingId: {
      id = R.id.flipper;
      StateViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textViewEmptyMessage;
      TextView textViewEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentRecommendedReplacementsBinding((LinearLayout) rootView, flipper, list, textViewEmptyMessage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
