package com.belbetec.auth.session;

import com.belbetec.auth.api.model.OTPLoginResponse;
import com.belbetec.auth.api.model.PaymentAccountResponse;
import com.belbetec.auth.api.model.PinAuthResponse;
import com.belbetec.common.api.SessionHandler;
import com.belbetec.common.api.model.PlayerLoginResponse;
import com.belbetec.common.api.model.PlayerResponse;
import com.belbetec.common.api.model.Role;

/**
 * Owns the signed-in session. Declared in Java so that callers may read it either way,
 * {@code sessionManager.session} or {@code sessionManager.getSession()}, as they do.
 */
public interface SessionManager extends SessionHandler {
    void logInOTP(OTPLoginResponse loginModel);

    void logInPin(PinAuthResponse pinCode);

    void logInUser(PlayerLoginResponse loginModel);

    void logInUser(PlayerResponse user);

    void updateProfile(PlayerResponse data);

    void updatePaymentAccount(PaymentAccountResponse paymentAccount);

    void logOut();

    Session getSession();

    boolean restoreSession();

    /**
     * The signed-in player's role; UNVERIFIED_USER while there is no profile.
     */
    default Role userRole() {
        Session session = getSession();
        PlayerResponse profile = session == null ? null : session.getProfile();
        return profile == null ? Role.UNVERIFIED_USER : profile.getRole();
    }
}
