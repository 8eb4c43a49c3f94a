/*
 * Wraps a ScreenSizeHelper and exposes it unchanged as a public property.
 */
package app.date

import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper

class ScreenSizeWrapper(val screenSizeHelper: ScreenSizeHelper)
