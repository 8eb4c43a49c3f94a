package checkout.signup

import app.format.PhoneParser
import app.login.CheckLoginExistsUseCase
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.cart.domain.signup.ValidateCheckoutSignUpFieldsUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.contacts.data.model.Contact
import util.result.ResultWrapper

public class CheckoutSignUpViewModel(
    private val checkLoginExistsUseCase: CheckLoginExistsUseCase,
    inDestinations: CheckoutSignUpInDestinations,
    private final val outDestination: CheckoutSignUpOutDestinations,
    private val validateCheckoutSignUpFieldsUseCase: ValidateCheckoutSignUpFieldsUseCase,
    private val phoneHelper: PhoneParser
) : BaseViewModel() {
    /**
     * Each event has a private backing field and a public getter. The getter returns the same
     * object, so observers share the instance the view model posts to.
     */
    private final val contactMutableData: SingleLiveEvent<Contact>

    public final val contactData: SingleLiveEvent<Contact>
        public final get() {
            return this.contactMutableData;
        }


    private final val errorEvents: SingleLiveEvent<ResultWrapper<Unit>>

    public final val errors: SingleLiveEvent<ResultWrapper<Unit>>
        public final get() {
            return this.errorEvents;
        }


    private final val successEvents: SingleLiveEvent<Unit>

    public final val successes: SingleLiveEvent<Unit>
        public final get() {
            return this.successEvents;
        }


    private final val finishEvents: SingleLiveEvent<Unit>

    public final val finishes: SingleLiveEvent<Unit>
        public final get() {
            return this.finishEvents;
        }


    /**
     * All four event holders are created once per view model and live as long as it does.
     */
    init {
        this.contactMutableData = SingleLiveEvent<Contact>();
        this.errorEvents = SingleLiveEvent<ResultWrapper<Unit>>();
        this.successEvents = SingleLiveEvent<Unit>();
        this.finishEvents = SingleLiveEvent<Unit>();
    }
}
