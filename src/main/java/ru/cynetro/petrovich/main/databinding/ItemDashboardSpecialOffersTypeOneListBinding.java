/*
 * Wraps item_dashboard_special_offers_type_one_list: a LinearLayout root with a title text and a
 * RecyclerView. inflate creates the layout detached, adds it to the parent only on request, then
 * binds it. bind finds title and then recyclerView by id, and throws naming the first one missing.
 */
package ru.cynetro.petrovich.main.databinding;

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
import ru.cynetro.petrovich.main.R;

/** View binding of layout/item_dashboard_special_offers_type_one_list.xml. */
public final class ItemDashboardSpecialOffersTypeOneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemDashboardSpecialOffersTypeOneListBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardSpecialOffersTypeOneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardSpecialOffersTypeOneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at this point; attaching happens below and
    // dereferences parent, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_special_offers_type_one_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardSpecialOffersTypeOneListBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break leaves the block with id set to that lookup's id. For example, a
    // missing recyclerView leaves id equal to R.id.recyclerView, because title was found first.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Built only when both children exist; the root must be a LinearLayout for the cast to pass.
      return new ItemDashboardSpecialOffersTypeOneListBinding((LinearLayout) rootView, title, recyclerView);
    }
    // The exception message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
