package category

/**
 * Interface provides insets for [DividerItemDecoration].
 */
internal interface InsetProvider {
    /**
     * Returns the left inset multiplier used to draw the divider.
     * @param position Position of [RecyclerView.ViewHolder].
     * @return Multiplier of the left inset used to draw the divider.
     */
    fun getLeftInset(position: Int): Int

    /**
     * Returns the right inset multiplier used to draw the divider.
     * @param position Position of [RecyclerView.ViewHolder].
     * @return Multiplier of the right inset used to draw the divider.
     */
    fun getRightInset(position: Int): Int
}
