/*
 * Reads four compound drawables from layout attributes and sets them on the text view, choosing
 * how to load them by platform version. On Lollipop and later, the TypedArray resolves the
 * drawables directly; on earlier versions, resource ids are read and each drawable is inflated
 * through AppCompatResources. Indices 0 to 3 of Styleables.VECTORS_SUPPORT_TEXT_VIEW_ATTRS are
 * taken as bottom, left, right and top.
 */
package ru.cynetro.petrovich.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import ru.cynetro.petrovich.Styleables;

public class VectorsSupportTextView extends AppCompatTextView {

    public VectorsSupportTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so these four sides replace any compound drawables that the standard
        // attributes had set.
        initDrawables(context, attrs);
    }

    void initDrawables(Context context, AttributeSet attrs) {
        // With no attribute set, nothing is read and the drawables from super stay.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.VECTORS_SUPPORT_TEXT_VIEW_ATTRS);

            Drawable bottom;
            Drawable left;
            Drawable right;
            Drawable top;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                left = a.getDrawable(1);
                top = a.getDrawable(3);
                right = a.getDrawable(2);
                bottom = a.getDrawable(0);
            } else {
                // Vector drawables must be inflated through AppCompat before Lollipop
                int drawableLeftId;
                int drawableRightId;
                int drawableBottomId;
                int drawableTopId;

                // -1 stands for an attribute that is absent or not a resource reference, which
                // leaves that side null.
                drawableLeftId = a.getResourceId(1, -1);
                drawableRightId = a.getResourceId(2, -1);
                drawableBottomId = a.getResourceId(0, -1);
                drawableTopId = a.getResourceId(3, -1);

                left = (drawableLeftId != -1) ? AppCompatResources.getDrawable(context, drawableLeftId) : null;
                right = (drawableRightId != -1) ? AppCompatResources.getDrawable(context, drawableRightId) : null;
                bottom = (drawableBottomId != -1) ? AppCompatResources.getDrawable(context, drawableBottomId) : null;
                top = (drawableTopId != -1) ? AppCompatResources.getDrawable(context, drawableTopId) : null;
            }

            // A null side is cleared, and each bounds comes from its drawable's intrinsic size.
            setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            a.recycle();

        }
    }
}
