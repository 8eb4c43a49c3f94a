package styles

import ru.cynetro.petrovich.commonui.R

/**
 * The attributes PageIndicator reads, in the order of the indices it reads them by.
 */
object PageIndicatorAttrs {
    val styleable: IntArray = R.styleable.PageIndicatorAttrs
}
