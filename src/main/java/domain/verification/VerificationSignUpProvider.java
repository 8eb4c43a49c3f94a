/*
 * Every get call supplies a new HandleSignUpAfterVerificationUseCase. It takes no dependencies, so
 * one stateless instance of this provider is shared through InstanceHolder.
 */
package domain.verification;

import javax.inject.Provider;

import ru.cynetro.petrovich.verification.domain.HandleSignUpAfterVerificationUseCase;

public final class VerificationSignUpProvider implements Provider {
    @Override
    public final Object get() {
        return new HandleSignUpAfterVerificationUseCase();
    }

    public static final class InstanceHolder {
        public static final VerificationSignUpProvider INSTANCE = new VerificationSignUpProvider();
    }
}
