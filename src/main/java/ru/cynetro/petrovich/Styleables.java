package ru.cynetro.petrovich;

/** The attribute sets that the old views read by index (attrs_oldui.xml). */
public final class Styleables {

    public static final int[] ratioFrameLayout = R.styleable.RatioFrameLayout;
    public static final int[] VECTORS_SUPPORT_TEXT_VIEW_ATTRS = R.styleable.VectorsSupportTextView;
    public static final int[] errorView = R.styleable.ErrorView;
    public static final int[] productInfoItemInDialogView = R.styleable.ProductInfoItemInDialogView;

    private Styleables() {
    }
}
