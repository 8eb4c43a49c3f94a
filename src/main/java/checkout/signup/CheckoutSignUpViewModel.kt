/*
 * Backs the checkout sign-up form. A contact can be pushed in to prefill it, and four one-shot
 * event streams carry the contact, errors, successes and finishes to the screen. signUp hands the
 * entered data to signUpFlow through the base class's launchLoadData, with the error stream
 * attached.
 */
package checkout.signup

import app.format.PhoneParser
import app.login.CheckLoginExistsUseCase
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.cart.domain.signup.ValidateCheckoutSignUpFieldsUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.contacts.data.model.Contact
import util.result.Result2
import ru.cynetro.petrovich.cart.presentation.checkout.signin.signUpFlow

public class CheckoutSignUpViewModel(
    internal val checkLoginExistsUseCase: CheckLoginExistsUseCase,
    val inDestinations: CheckoutSignUpInDestinations,
    val outDestination: CheckoutSignUpOutDestinations,
    internal val validateFieldsUseCase: ValidateCheckoutSignUpFieldsUseCase,
    internal val phoneParser: PhoneParser
) : BaseViewModel() {
    private final val contactMutableData: SingleLiveEvent<Contact>

    public final val contactData: SingleLiveEvent<Contact>
        get() {
            return this.contactMutableData;
        }


    /**
     * Exposed as errors and also passed to launchLoadData by signUp.
     */
    private final val errorEvents: SingleLiveEvent<Result2<Unit>>

    public final val errors: SingleLiveEvent<Result2<Unit>>
        get() {
            return this.errorEvents;
        }


    /**
     * _userExists returns this same object, so its observers and those of successes see the same
     * events.
     */
    private final val successEvents: SingleLiveEvent<Unit>

    public final val successes: SingleLiveEvent<Unit>
        get() {
            return this.successEvents;
        }


    /**
     * _emailExists returns this same object, so it and finishes are one event stream.
     */
    private final val finishEvents: SingleLiveEvent<Unit>

    public final val finishes: SingleLiveEvent<Unit>
        get() {
            return this.finishEvents;
        }


    /**
     * All four events are made once here, so each public getter returns the same instance for the
     * view model's lifetime.
     */
    init {
        this.contactMutableData = SingleLiveEvent<Contact>();
        this.errorEvents = SingleLiveEvent<Result2<Unit>>();
        this.successEvents = SingleLiveEvent<Unit>();
        this.finishEvents = SingleLiveEvent<Unit>();
    }

    /** A phone that is already a user's: the sign-up stops, and asks to confirm it by signing in. */
    internal val _userExists: SingleLiveEvent<Unit> get() = successEvents

    /** An email that is already a user's account. */
    internal val _emailExists: SingleLiveEvent<Unit> get() = finishEvents

    /** The order's contact fills the form. */
    fun setContact(contact: Contact) {
        contactMutableData.value = contact
    }

    fun signUp(name: String, phone: String, email: String, needFullRegistration: Boolean) {
        // The four inputs reach signUpFlow as given, with no trimming or checks in this method.
        // errorEvents and true are passed to launchLoadData alongside the block.
        launchLoadData(errorEvents, true) { signUpFlow(name, phone, email, needFullRegistration) }
    }
}
