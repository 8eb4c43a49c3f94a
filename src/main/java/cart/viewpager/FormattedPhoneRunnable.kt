/*
 * When run, it reads the shared ref's current string and sets at most its last ten characters as
 * formatted phone text.
 */
package cart.viewpager

import kotlin.jvm.internal.Ref
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText

class FormattedPhoneRunnable(
    private val phoneView: FullPhoneEditText,
    private val text: Ref.ObjectRef<String>
): Runnable {

    override fun run() {
        phoneView.setFormattedText(
            text.element.takeLast(10)
        )
    }
}
