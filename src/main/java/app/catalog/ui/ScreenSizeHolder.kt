/*
 * Holds a ScreenSizeHelper as a public property, adding no behavior.
 */
package app.catalog.ui

import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper

class ScreenSizeHolder(val screenSizeHelper: ScreenSizeHelper)
