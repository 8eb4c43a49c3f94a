/*
 * Looks up the text view of a vertical list holder by id when constructed and nulls it on unbind;
 * the horizontal holder's binding extends this class.
 */
package ru.cynetro.petrovich.ui.chatbot.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class GeneralListAdapter$VerticalViewHolder_ViewBinding implements Unbinder {
  private GeneralListAdapter.VerticalViewHolder target;

  public GeneralListAdapter$VerticalViewHolder_ViewBinding(GeneralListAdapter.VerticalViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    GeneralListAdapter.VerticalViewHolder target = this.target;
    // Clearing target before the fields makes a repeat call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
