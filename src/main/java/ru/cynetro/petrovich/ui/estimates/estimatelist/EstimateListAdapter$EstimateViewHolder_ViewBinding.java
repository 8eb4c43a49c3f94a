/*
 * Binds an EstimateViewHolder to the views inside one estimate row. The constructor finds the
 * name, date, count and sum text views and the selection checkbox by id in the row view and stores
 * them in the holder's fields. unbind sets those fields back to null. The binding keeps its holder
 * from construction until unbind, so it can be released only once.
 */
package ru.cynetro.petrovich.ui.estimates.estimatelist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class EstimateListAdapter$EstimateViewHolder_ViewBinding implements Unbinder {
    private EstimateListAdapter.EstimateViewHolder holder;

    public EstimateListAdapter$EstimateViewHolder_ViewBinding(EstimateListAdapter.EstimateViewHolder target, View source) {
        this.holder = target;
        // Each lookup passes the field name so that a missing id or a wrong view type in the row
        // layout is reported against that field.
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'",
                TextView.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'",
                TextView.class);
        target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'",
                TextView.class);
        target.textViewSum = Utils.findRequiredViewAsType(source, R.id.textViewSum, "field 'textViewSum'", TextView.class);
        target.checkBoxEstimate = Utils.findRequiredViewAsType(source, R.id.checkBoxEstimate, "field " + "'checkBoxEstimate'",
                AppCompatCheckBox.class);
    }

    @Override
    public void unbind() {
        EstimateListAdapter.EstimateViewHolder estimateViewHolder = this.holder;
        if (estimateViewHolder == null) {
            // A second unbind finds the holder already null and fails here, because the first
            // unbind cleared the fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        estimateViewHolder.textViewName = null;
        estimateViewHolder.textViewDate = null;
        estimateViewHolder.textViewAmount = null;
        estimateViewHolder.textViewSum = null;
        estimateViewHolder.checkBoxEstimate = null;
    }
}
