/*
 * Binds a linear root holding a RecyclerView and a header text view. Unlike several sibling
 * bindings, the root field here is public as well as returned by getRoot.
 */
package Ek;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ListWithHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView headerText;

  public ListWithHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
