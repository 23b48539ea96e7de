/*
 * Wraps each authentication API call in runApiCall and returns it as an ApiResult, adding session
 * bookkeeping where a call changes who is logged in. Player login, OTP login and sign-up run in
 * steps. The first call must succeed before its data goes to the session manager, then the payment
 * account is fetched, and for player login and sign-up the app settings are fetched into the
 * settings manager. A failed payment-account fetch never fails these flows, but a failed
 * app-settings fetch turns the whole result into an Error after the session was already updated.
 * Token refresh reads both stored tokens and writes the refreshed ones back into the session.
 */
package com.belbetec.auth.api

import com.belbetec.auth.api.model.AddPaymentMethodRequest
import com.belbetec.auth.api.model.AvatarsResponse
import com.belbetec.auth.api.model.CreateNewPinRequest
import com.belbetec.auth.api.model.ForgotPinRequest
import com.belbetec.auth.api.model.InvitationCodeResponse
import com.belbetec.auth.api.model.NicknamesResponse
import com.belbetec.auth.api.model.OTPLoginResponse
import com.belbetec.auth.api.model.OTPResponse
import com.belbetec.auth.api.model.PaymentAccountResponse
import com.belbetec.auth.api.model.PaymentMethodResponse
import com.belbetec.auth.api.model.PinAuthResponse
import com.belbetec.auth.api.model.PinRecoveryContactResponse
import com.belbetec.auth.api.model.PromotionMessageResponse
import com.belbetec.auth.api.model.PushServiceParamsRequest
import com.belbetec.auth.api.model.ResetPinRequest
import com.belbetec.auth.api.model.SignUpRequest
import com.belbetec.auth.api.model.UpdatePaymentAccountRequest
import com.belbetec.auth.api.model.UserDeletionRequest
import com.belbetec.auth.api.model.UserPushNotificationResponse
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.LogOutHandler
import com.belbetec.common.api.runApiCall
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.common.api.model.PlayerLoginResponse
import com.belbetec.common.api.model.PlayerRequest
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.RefreshTokenRequest
import com.belbetec.common.resources.StringsProvider
import com.squareup.moshi.Moshi
import kotlinx.coroutines.delay

/** Implementation of AuthApiRepository.*/
class AuthApiRepositoryImpl(
	stringsProvider: StringsProvider,
	override val api: BelbeTecAuthApi,
	override val sessionManager: SessionManager,
	private val appSettingsManager: AppSettingsManager,
	private val applicationName: ApplicationName,
	moshi: Moshi,
	onRefreshTokenExpired: LogOutHandler
): ApiRepositoryBase(
	stringsProvider,
	api,
	sessionManager,
	moshi,
	onRefreshTokenExpired
), AuthApiRepository {

	/**
	 * On success this returns the original login result, so callers get the login data and not the
	 * payment or settings data fetched afterwards.
	 */
	override suspend fun loginPlayer(
		phoneNumber: String,
		pinCode: String,
		deviceId: String
	): ApiResult<PlayerLoginResponse> {
		val loginResult =
			runApiCall { api.loginPlayerAsync(phoneNumber, pinCode, deviceId) }
		
		// Only continue the process if logging in was successful.
		if (loginResult !is ApiResult.Success) {
			return loginResult
		}
		
		// The session is logged in before the follow-up calls, and it stays logged in even if the
		// app-settings step below returns an Error.
		sessionManager.logInUser(loginResult.data)
		
		// Now get the payment account information
		val getPaymentAccountResult = runApiCall { api.getPaymentAccountAsync() }
		
		// A payment-account fetch that fails or ends as Complete is ignored, and the session's
		// payment account is not updated.
		if (getPaymentAccountResult is ApiResult.Success) {
			sessionManager.updatePaymentAccount(getPaymentAccountResult.data)
		}
		
		// Get and update any relevant app settings
		val appSettingsResult = runApiCall { api.getAppSettings() }
		
		// Complete matches neither branch, so login still succeeds without updating settings. Only
		// an Error aborts, and its error is rewrapped in a new Error because the result types
		// differ.
		if (appSettingsResult is ApiResult.Success) {
			appSettingsManager.updateAppSettings(appSettingsResult.data)
		} else if (appSettingsResult is ApiResult.Error) {
			// Fail the login if app settings could not be retrieved
			return ApiResult.Error(appSettingsResult.error)
		}
		
		return loginResult
	}
	
	/**
	 * Follows the same sequence as loginPlayer but has no app-settings step, so only a failed OTP
	 * login call makes this return a non-success result.
	 */
	override suspend fun loginOTP(phoneNumber: String, otpCode: String): ApiResult<OTPLoginResponse> {
		val loginResult = runApiCall { api.loginOtpAsync(phoneNumber, otpCode) }
		
		// Only continue the process if logging in was successful.
		if (loginResult !is ApiResult.Success) {
			return loginResult
		}
		
		sessionManager.logInOTP(loginResult.data)
		
		// Now get the payment account information
		val getPaymentAccountResult = runApiCall { api.getPaymentAccountAsync() }
		
		if (getPaymentAccountResult is ApiResult.Success) {
			sessionManager.updatePaymentAccount(getPaymentAccountResult.data)
		}
		
		return loginResult
	}
	
	/**
	 * Only updates the session on success; unlike the other logins it fetches no payment account
	 * or settings.
	 */
	override suspend fun loginPin(pinCode: String): ApiResult<PinAuthResponse> {
		val loginResult = runApiCall { api.loginPinAsync(pinCode) }
		
		if (loginResult is ApiResult.Success) {
			sessionManager.logInPin(loginResult.data)
		}
		
		return loginResult
	}
	
	/**
	 * This and the other plain pass-throughs return runApiCall's result unchanged and do not touch
	 * the session.
	 */
	override suspend fun getPlayerProfile(): ApiResult<PlayerResponse> {
		return runApiCall { api.getPlayerProfileAsync() }
	}
	
	override suspend fun getOTP(phoneNumber: String): ApiResult<OTPResponse> {
		return runApiCall{ api.getOTPForPhoneAsync(phoneNumber) }
	}

	override suspend fun requestOTP(phoneNumber: String): ApiResult<Unit> {
		return runApiCall { api.requestOTPAsync(phoneNumber) }
	}

	override suspend fun requestOTPForSignUp(phoneNumber: String): ApiResult<Unit> {
		return runApiCall { api.requestOTPForSignUpAsync(phoneNumber) }
	}
	
	override suspend fun signUp(
		recaptchaToken: String,
		signUpRequest: SignUpRequest
	): ApiResult<PlayerLoginResponse> {
		// Logs out before signing up, so whatever logOut clears is gone even if the sign-up call
		// below fails.
		sessionManager.logOut()
		
		// Try to sign-up the player and return immediately
		// if there was an error
		val signUpResult = runApiCall { api.signUpPlayerAsync(recaptchaToken, signUpRequest) }
		// A sign-up that fails or ends as Complete is returned as is, before any session login.
		if (signUpResult !is ApiResult.Success) {
			return signUpResult
		}
		sessionManager.logInUser(signUpResult.data)
		
		// Now try to retrieve the user's payment account.
		// Retry until the payment account is properly set up.
		for (i in (0..20)) {
			// The range 0..20 is inclusive, so there are up to 21 attempts. The 2000 ms delay also
			// runs after the last failure, so a payment account that never appears costs about 21
			// × 2 s = 42 s before sign-up continues without it.
			val paymentResult = runApiCall { api.getPaymentAccountAsync() }
			if (paymentResult is ApiResult.Success) {
				sessionManager.updatePaymentAccount(paymentResult.data)
				break
			}
			delay(2000)
		}
		
		// Get and update any relevant app settings
		val appSettingsResult = runApiCall { api.getAppSettings() }
		
		// As in loginPlayer, only an Error fails sign-up here, and by then the player is already
		// logged into the session.
		if (appSettingsResult is ApiResult.Success) {
			appSettingsManager.updateAppSettings(appSettingsResult.data)
		} else if (appSettingsResult is ApiResult.Error) {
			// Fail the sign-up if app settings could not be retrieved
			return ApiResult.Error(appSettingsResult.error)
		}
		
		return signUpResult
	}
	
	override suspend fun getRegistrationPromotionMessage(): ApiResult<PromotionMessageResponse> {
		return runApiCall { api.getRegistrationPromotionMessageAsync() }
	}

	override suspend fun updatePushToken(token: String, appVersion: String)
	: ApiResult<UserPushNotificationResponse> {
		// The application name comes from the injected ApplicationName, so callers supply only the
		// token and the app version.
		val requestBody = PushServiceParamsRequest(token, appVersion, applicationName.appName)
		return runApiCall { api.updatePushTokenAsync(requestBody) }
	}
	
	override suspend fun findInvitationCode(code: String): ApiResult<InvitationCodeResponse> {
		return runApiCall { api.findInvitationCodeAsync(code) }
	}
	
	override suspend fun getRecoveryOptions(phoneNumber: String)
	: ApiResult<List<PinRecoveryContactResponse>> {
		return runApiCall { api.getRecoveryOptionsAsync(phoneNumber) }
	}
	
	override suspend fun requestRecoveryPin(phoneNumber: String, type: PinRecoveryContactResponse.Type)
	: ApiResult<Unit> {
		// Arguments are positional, with type first and phone number second, so changing the
		// request's parameter order would silently swap the values.
		return runApiCall { api.requestRecoveryPinAsync(ForgotPinRequest(type, phoneNumber)) }
	}
	
	override suspend fun createNewPin(phoneNumber: String, oldPin: String, newPin: String): ApiResult<Unit> {
		// The constructor takes newPin, phoneNumber, oldPin in that order, which differs from this
		// method's parameter order; both pins are Strings, so a mix-up would still compile.
		return runApiCall { api.createNewPinAsync(CreateNewPinRequest(newPin, phoneNumber, oldPin)) }
	}
	
	override suspend fun getAvatars(page: Int, pageSize: Int): ApiResult<AvatarsResponse> {
		return runApiCall { api.getAvatars(page, pageSize) }
	}
	
	override suspend fun getNicknames(page: Int, pageSize: Int): ApiResult<NicknamesResponse> {
		return runApiCall { api.getNicknames(page, pageSize) }
	}
	
	override suspend fun resetPIN(oldPin: String, newPin: String): ApiResult<Unit> {
		// Unlike createNewPin, the old PIN comes first here.
		return runApiCall { api.resetPINAsync(ResetPinRequest(oldPin, newPin)) }
	}
	
	override suspend fun updatePaymentAccountNumbers(player: UpdatePaymentAccountRequest)
	: ApiResult<PlayerResponse> {
		return runApiCall { api.updatePaymentAccountNumberAsync(player) }
	}
	
	override suspend fun savePlayerProfile(player: PlayerRequest): ApiResult<PlayerResponse> {
		return runApiCall { api.savePlayerProfileAsync(player) }
	}
	
	override suspend fun getPaymentAccount(): ApiResult<PaymentAccountResponse> {
		return runApiCall { api.getPaymentAccountAsync() }
	}
	
	override suspend fun getDepartmentsAndCities(): ApiResult<List<Pair<String,List<String>>>> {
		val departmentsAndCitiesResult = runApiCall { api.getAllDepartmentsAndCommunasAsync() }
		// Flattens each department into a pair of its name and its city names; a department with
		// city entries A and B becomes Pair(department, listOf(A, B)).
		return when (departmentsAndCitiesResult) {
			is ApiResult.Success -> {
				ApiResult.Success(
					data = departmentsAndCitiesResult.data.map {
						Pair(
							first = it.department,
							second = it.cities.map { city -> city.city }
						)
					}.toList()
				)
			}
			// Complete carries no data, so it becomes an empty successful list rather than an
			// error.
			ApiResult.Complete -> ApiResult.Success(emptyList<Pair<String,List<String>>>())
			is ApiResult.Error -> ApiResult.Error(departmentsAndCitiesResult.error)
		}
	}
	
	/**
	 * Returns the new access token, or null when either stored token is missing or the refresh
	 * call does not succeed; on null the session is not changed here.
	 */
	override suspend fun refreshToken(): String? {
		val refreshToken = sessionManager.getRefreshToken()
		val authToken = sessionManager.getAuthToken()
		
		// Without both tokens no refresh is possible
		if (refreshToken == null || authToken == null) {
			return null
		}
		
		// The server receives both the current auth token and the refresh token.
		val refreshTokenResult = runApiCall { api.refreshTokenAsync(RefreshTokenRequest(authToken, refreshToken)) }
		val newAuthToken = when (refreshTokenResult) {
			// Complete counts as a failure because it carries no token data.
			ApiResult.Complete, is ApiResult.Error -> {
				null
			}
			is ApiResult.Success -> {
				// The refreshed tokens are stored before the access token is returned, so the
				// session and the returned value match.
				sessionManager.refreshToken(refreshTokenResult.data)
				refreshTokenResult.data.tokens.accessToken
			}
		}
		
		return newAuthToken
	}
	
	override suspend fun addPaymentAccount(request: AddPaymentMethodRequest): ApiResult<PaymentMethodResponse> {
		return runApiCall { api.addPaymentAccountAsync(request) }
	}
	
	override suspend fun removePaymentAccount(accountId: Long): ApiResult<Unit> {
		return runApiCall { api.removePaymentAccountAsync(accountId) }
	}

	override suspend fun getAppSettings(): ApiResult<AppSettingsResponse> {
		return runApiCall { api.getAppSettings() }
	}

	/**
	 * Passes the request straight through and makes no session change after the deletion request
	 * is created.
	 */
	override suspend fun createDeletionRequest(): ApiResult<UserDeletionRequest> =
		runApiCall { api.createDeletionRequest() }
}
