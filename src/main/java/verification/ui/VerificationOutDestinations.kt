/*
 * Declares the verification screen's outgoing navigation targets. Each method builds and returns a
 * NavigationCommand.DeepLinkCommand for one destination, and toEstimates and toVerification take
 * the values that destination needs.
 */
package verification.ui

import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.verification.presentation.verification.VerificationMode

interface VerificationOutDestinations {

    fun toDashboard(): NavigationCommand.DeepLinkCommand

    fun toEstimates(directions: Int, timeoutSeconds: Int): NavigationCommand.DeepLinkCommand

    fun toProfile(): NavigationCommand.DeepLinkCommand

    fun toCart(): NavigationCommand.DeepLinkCommand

    fun toProduct(): NavigationCommand.DeepLinkCommand

    /**
     * mode is the only nullable parameter here.
     */
    fun toVerification(
        mode: VerificationMode?,
        enteredPhone: Phone,
        verificationTarget: String,
        firebaseToken: Int,
        estimateId: Int
    ): NavigationCommand.DeepLinkCommand
}
