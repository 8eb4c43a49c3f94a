package domain.verification;

import h8.c_2;
import h8.f_2;
import k8.a_2;

import app.catalog.domain.QuantityValidationUseCase;
import productquantity.ProductQuantityViewModel;
import session.VerificationRepository;

import ru.cynetro.petrovich.verification.domain.ValidatePinCodeUseCase;

public final class PinCodeProvider implements c_2 {
    // selects which dependency this provider builds
    public final int index;
    public final a_2 sourceProvider;

    /**
     * The single source must match the index: a VerificationRepository for 0, and a
     * QuantityValidationUseCase for any other value, negatives included. A mismatch throws
     * ClassCastException only when get() runs.
     */
    public PinCodeProvider(
            final f_2 sourceProvider,
            final int index
    ) {
        this.index = index;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        final a_2 sourceProvider = this.sourceProvider;
        Object result = null;

        switch (index) {
            case 0: {
                result = new ValidatePinCodeUseCase((VerificationRepository) sourceProvider.get());
                break;
            }

            default: {
                result = new ProductQuantityViewModel((QuantityValidationUseCase) sourceProvider.get());
                break;
            }
        }

        return result;
    }
}
