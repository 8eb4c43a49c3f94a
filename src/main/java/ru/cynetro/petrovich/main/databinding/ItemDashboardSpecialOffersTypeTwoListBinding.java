/*
 * Wraps item_dashboard_special_offers_type_two_list, a layout that is just a RecyclerView. The
 * root and recyclerView are therefore the same view. inflate optionally attaches the root to a
 * parent and then binds it, and bind needs no id lookups.
 */
package ru.cynetro.petrovich.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.main.R;

/** View binding of layout/item_dashboard_special_offers_type_two_list.xml. */
public final class ItemDashboardSpecialOffersTypeTwoListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemDashboardSpecialOffersTypeTwoListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardSpecialOffersTypeTwoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardSpecialOffersTypeTwoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached with the parent gives correct layout params; addView below then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_special_offers_type_two_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardSpecialOffersTypeTwoListBinding bind(@NonNull View rootView) {
    // The only check is for null, which gives a NullPointerException whose message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The same instance fills both fields, so changes made through recyclerView apply to
    // getRoot(). A root that is not a RecyclerView throws ClassCastException here.
    return new ItemDashboardSpecialOffersTypeTwoListBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
