/*
 * Wraps item_recycler_view, a layout whose root is a RecyclerView, exposing that one view as both
 * getRoot() and recyclerView. inflate optionally adds the root to a parent before binding it. bind
 * only checks for null and casts, with no child lookups.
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

/** View binding of layout/item_recycler_view.xml. */
public final class ItemRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemRecyclerViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation, and attaching follows only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // One object fills both fields; a root of any other view type fails with ClassCastException.
    return new ItemRecyclerViewBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
