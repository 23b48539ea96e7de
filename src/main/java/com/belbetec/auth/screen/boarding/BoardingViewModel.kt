/*
 * Runs the onboarding screens: phone and country entry, age and PIN input, PIN sign-in with an OTP
 * fallback, sign-up with an optional invitation code and captcha, OTP entry, and then avatar and
 * nickname choice. Most results go through a single SignInViewState held in a MutableStateFlow.
 * Each step copies the current value, changes a few fields and emits it, and the UI acknowledges
 * one-shot events through the matching on…Consumed methods. The sign-up order is
 * validateSignUpFormAndProceed, which triggers CaptchaRequested, then proceedToRegister with the
 * captcha token, then possibly OTP entry. Avatar and nickname saves only act once _profile has
 * been filled by a successful sign-up path.
 */
package com.belbetec.auth.screen.boarding

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.google.firebase.messaging.FirebaseMessaging
import com.belbetec.auth.BuildConfig
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.AvatarResponse
import com.belbetec.auth.api.model.SignUpRequest
import com.belbetec.auth.screen.profile.avatar.AvatarsDataSource
import com.belbetec.auth.screen.profile.nickname.NicknamesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.AppVersionProvider
import com.belbetec.common.R
import com.belbetec.common.await
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.DevOptionsManager
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.common.api.model.isPlayer
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.api.model.makeRequest
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.device.DeviceIdManager
import com.belbetec.common.phone.AppCountriesManager
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.common.phone.SupportedCountriesManager
import com.belbetec.common.phone.SupportedCountry
import com.belbetec.common.resources.StringsProvider
import com.belbetec.design.component.pinpad.PinUtils
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * BaseViewModel also serves as the coroutine scope, so the bare launch calls and the stateIn(this,
 * ...) calls below run there. The override members satisfy PhoneNumberVM and
 * AvatarsAndNicknamesVM. devOptionsManager is read once in the constructor and is not kept.
 */
class BoardingViewModel(
    internal val applicationName: ApplicationName,
    val countryPhoneNumberManager: CountryPhoneNumberManager,
    private val countries: SupportedCountriesManager,
    private val appCountriesManager: AppCountriesManager,
    devOptionsManager: DevOptionsManager,
    val environmentManager: EnvironmentManager,
    val appVersionProvider: AppVersionProvider,
    private val stringsProvider: StringsProvider,
    val sessionManager: SessionManager,
    private val deviceIdManager: DeviceIdManager,
    private val apiRepository: AuthApiRepository
) :
    BaseViewModel(),
    PhoneNumberVM,
    AvatarsAndNicknamesVM {

    /**
     * Exposes the same PhoneNumberUtil instance that countryPhoneNumberManager uses, so any number
     * parsed through the interface matches the one built by makePhoneNumber.
     */
    override val phoneNumberUtil: PhoneNumberUtil = countryPhoneNumberManager.phoneUtil

    /**
     * Starts as IN_PROGRESS until loadCountries has finished fetching; it is COUNTRIES_LOADED from
     * the start when a fetch timestamp already exists.
     */
    enum class CountriesLoading {
        IN_PROGRESS, COUNTRIES_LOADED
    }

    /**
     * Starts with the user's country as reported by the manager and changes only through
     * onCountryChanged; every change rebuilds phoneNumber.
     */
    private var country = MutableStateFlow(countries.getUserCountry())

    /**
     * Despite the name, this state also drives the nickname picker, and None is the state that
     * closes whichever picker is open.
     */
    sealed class CountryPickerState {
        data object None : CountryPickerState()
        // Carries the full list to show and the country selected at the moment of opening, so the
        // picker can highlight it.
        data class OpenCountrySelector(
            val countries: List<SupportedCountriesManager.Country>,
            val selectedCountry: SupportedCountry,
            var executed: Boolean = false
        ) : CountryPickerState()

        // selectedNickname is null when no profile has been loaded yet, or when the profile has no
        // nickname.
        data class OpenNicknameSelector(
            val selectedNickname: String?,
            var executed: Boolean = false,
        ) : CountryPickerState()
    }

    /**
     * Set to None after a country is picked, after an avatar or nickname save finishes either way,
     * and when the nickname picker is dismissed.
     */
    private val _countryPickerState = MutableStateFlow<CountryPickerState>(CountryPickerState.None)
    val countryPickerState: StateFlow<CountryPickerState> = _countryPickerState

    /**
     * A snapshot of countries.countries taken at construction. Nothing in this class emits into
     * it, so a later loadCountries does not change it.
     */
    private val supportedCountries: StateFlow<List<SupportedCountry>> = MutableStateFlow(countries.countries)

    /**
     * For example, a list of one country gives false and hides the selector, while two or more
     * give true.
     */
    val isCountrySelectionAvailable: Flow<Boolean> = supportedCountries.map { supportedCountries ->
        supportedCountries.size > 1
    }

    /**
     * A strictly positive lastUpdatedTimeStamp means COUNTRIES_LOADED; zero or a negative value
     * means IN_PROGRESS.
     */
    private val countriesLoadingState = MutableStateFlow(
        if (countries.lastUpdatedTimeStamp > 0) {
            CountriesLoading.COUNTRIES_LOADED
        } else {
            CountriesLoading.IN_PROGRESS
        }
    )

    /**
     * Computed once, so a change in DevOptionsManager while this view model is alive is not
     * reflected.
     */
    val isDevOptionsAvailable: StateFlow<Boolean> = MutableStateFlow(devOptionsManager.isDevOptionsAvailable())

    /**
     * Holds the text exactly as typed; formatting and validation happen in makePhoneNumber when it
     * is combined with the country.
     */
    private val _mobilePhoneNumberRaw = MutableStateFlow("")

    /**
     * Rebuilt whenever either the raw text or the country changes. With SharingStarted.Lazily the
     * combine only starts on the first collector, so phoneNumber.value stays PhoneNumber.empty()
     * until the UI collects it. The sign-in, OTP and sign-up methods all read onlyDigits from that
     * value.
     */
    override val phoneNumber: StateFlow<PhoneNumber> =
        combine(
            _mobilePhoneNumberRaw,
            country,
            countryPhoneNumberManager::makePhoneNumber
        ).stateIn(this, SharingStarted.Lazily, PhoneNumber.empty())

    private val _is18YearsOld = MutableStateFlow(false)
    val is18YearsOld: StateFlow<Boolean> = _is18YearsOld

    private val _secretPin = MutableStateFlow("")
    val secretPin: StateFlow<String> = _secretPin

    /**
     * Holds the single state shared by every flow in this class. Each update reads
     * _signInViewState.value, copies it and emits it, so fields that a step does not name carry
     * over unchanged.
     */
    private val _signInViewState: MutableStateFlow<SignInViewState> = MutableStateFlow(
        SignInViewState(
            inProgress = false,
        )
    )

    val signInViewState: StateFlow<SignInViewState> = _signInViewState

    // Auth data flow
    val isSignUpAvailable: Flow<Boolean> = combine(
        phoneNumber,
        is18YearsOld,
        secretPin
    ) { phone, isAdult, pin ->
        phone.onlyDigits.isNotBlank() && isAdult && pin.isNotBlank()
    }

    /**
     * Loads avatars 20 at a time, fetching the next page when the user is within 2 items of the
     * end. The factory builds a fresh AvatarsDataSource on every invalidation. cachedIn keeps the
     * loaded pages in viewModelScope, so a new collector reuses them instead of starting over.
     */
    override val avatars: Flow<PagingData<AvatarResponse>> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 2,
                initialLoadSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                AvatarsDataSource(apiRepository)
            }
        ).flow.cachedIn(viewModelScope)

    /**
     * Same paging shape as avatars, but it prefetches when 4 items remain. Each item is reduced to
     * its nickname string before cachedIn, so the cache holds the mapped pages.
     */
    override val nicknames: Flow<PagingData<String>> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 4,
                initialLoadSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                NicknamesDataSource(apiRepository)
            }
        ).flow.map { pagingData ->
            pagingData.map { it.nickname }
        }.cachedIn(viewModelScope)

    /**
     * Filled after a successful sign-up, after a successful OTP sign-up, and after every
     * successful avatar or nickname save. While it is null, onAvatarSelected does nothing and
     * onNicknameSelected only closes the picker.
     */
    private val _profile = MutableStateFlow<PlayerResponse?>(null)
    val profile: Flow<PlayerResponse?> = _profile
    /**
     * Emits an (id, url) pair only when the profile has both avatarId and avatarUrl; if either is
     * missing, or there is no profile, it emits null.
     */
    private val _selectedAvatar: Flow<Pair<Int, String>?> = profile.map { player ->
        player?.avatarId?.let { id -> player.avatarUrl?.let { url -> id to url } }
    }
    override val currentAvatar: Flow<Pair<Int, String>?> = _selectedAvatar
    /**
     * Converted to a StateFlow so that requestNicknamesSelector can read .value synchronously.
     * Because sharing is Lazily, that value stays null until something collects it.
     */
    private val _selectedNickname: StateFlow<String?> = profile.map { player ->
        player?.nickname
    }.stateIn(this, SharingStarted.Lazily, null)
    override val currentNickname: Flow<String?> = _selectedNickname

    init {
        // Starts the country fetch as soon as the view model exists; loadCountries skips it when a
        // fetch timestamp is already set.
        loadCountries()
    }

    override fun onPhoneNumberChanged(number: String) {
        // tryEmit on a MutableStateFlow never suspends and always succeeds, and a value equal to
        // the current one does not notify collectors.
        _mobilePhoneNumberRaw.tryEmit(number)
    }

    fun openCountrySelector() {
        // Builds the list for display each time the picker opens and passes the current country so
        // that it can be preselected.
        _countryPickerState.value = CountryPickerState.OpenCountrySelector(
            countries.generateCountryList(),
            country.value
        )
    }

    /**
     * A null key means the picker was dismissed: the country stays the same and the picker closes.
     * A non-null key must match the id of an entry in countries.countries, otherwise first throws
     * NoSuchElementException before the picker state is reset.
     */
    fun onCountryChanged(key: String?) {
        key?.let {
            country.tryEmit(
                countries.countries.first { supportedCountry ->
                    supportedCountry.id == key
                }
            )
        }

        _countryPickerState.tryEmit(CountryPickerState.None)
    }

    private fun loadCountries() {
        // Fetches only when the timestamp is exactly zero. The value returned by
        // getSupportedCountries is not used here; the only effect in this class is the switch to
        // COUNTRIES_LOADED once the call returns.
        if (countries.lastUpdatedTimeStamp == 0L) {
            launch {
                appCountriesManager.getSupportedCountries()

                countriesLoadingState.tryEmit(CountriesLoading.COUNTRIES_LOADED)
            }
        }
    }

    fun on18YearsOldChanged(is18YearsOld: Boolean) {
        _is18YearsOld.tryEmit(is18YearsOld)
    }

    fun onSecretPinChanged(pin: String) {
        _secretPin.tryEmit(pin)
    }

    fun onInvitationCodeChanged(code: String) {
        // Editing the code clears any earlier invitationCodeError, so the error text shown under
        // the field disappears as soon as the user types.
        _signInViewState.tryEmit(
            _signInViewState.value.copy(
                invitationCode = code,
                invitationCodeError = null
            )
        )
    }

    /**
     * Signs in with the phone and PIN. It fetches the messaging token as the device id, logs in,
     * loads the profile and checks that the role fits applicationName. When the profile call fails
     * with the PIN-token-invalid error, it requests an OTP instead of failing. The phone digits
     * are read before launch, so edits made while the request runs do not change it.
     */
    fun onPinEnteredForSignIn(pin: List<Int>) {
        val pinCode = PinUtils.fromIntList(pin)
        val phoneNumber = phoneNumber.value.onlyDigits

        launch {
            // Shows progress before the token fetch, because that fetch can be slow on its own.
            _signInViewState.tryEmit(_signInViewState.value.copy(inProgress = true))

            val deviceId = try {
                // Suspends until the Firebase Messaging registration token resolves. Any exception
                // goes to the catch branch, which reports the failure with the PIN error event and
                // yields null.
                FirebaseMessaging.getInstance().token.await()
            } catch (ex: Exception) {
                _signInViewState.tryEmit(
                    _signInViewState.value.copy(
                        inProgress = false,
                        signInEvent = triggered(
                            SignInViewState.SignInEvent.Failed(
                                stringsProvider.getString(R.string.error_can_not_get_device_id)
                            )
                        ),
                        pinErrorEvent = triggered
                    )
                )
                // A null device id makes the deviceId?.let below skip the login entirely, so the
                // failure state emitted just above is the only outcome.
                null
            }

            deviceId?.let {
                // Stores the device id before the login call, so it is saved even when the login
                // then fails.
                deviceIdManager.updateDeviceId(deviceId = deviceId)

                val result = apiRepository.loginPlayer(
                    phoneNumber = phoneNumber,
                    pinCode = pinCode,
                    deviceId = deviceId
                )

                // Only an Error stops the flow here. Any other result, Success or Complete, moves
                // on to loading the profile, and the login response data itself is not read.
                when (result) {
                    is ApiResult.Error -> {
                        _signInViewState.tryEmit(
                            _signInViewState.value.copy(
                                inProgress = false,
                                signInEvent = triggered(
                                    SignInViewState.SignInEvent.Failed(
                                        error = result.error.localizedError(stringsProvider.context)
                                    )
                                ),
                                pinErrorEvent = triggered
                            )
                        )
                    }
                    else -> {
                        // The profile call is what decides the outcome. Its role check, or the
                        // PIN-token-invalid error, determines whether the user is signed in, sent
                        // to OTP or shown an error.
                        when (val profileResult = apiRepository.getPlayerProfile()) {
                            is ApiResult.Success -> {
                                // The when has no else branch, so adding a value to
                                // ApplicationName without a branch here stops compilation.
                                val isUserValidForApplication = when (applicationName) {
                                    ApplicationName.Belbetec -> profileResult.data.role.isPlayer()
                                    ApplicationName.PaperSale -> profileResult.data.role.isPaperSaleAgent()
                                }
                                if (isUserValidForApplication) {
                                    // The session is stored before the success event is emitted,
                                    // so it is already in place when the UI reacts to
                                    // SignInSuccess.
                                    sessionManager.logInUser(profileResult.data)
                                    _signInViewState.tryEmit(
                                        _signInViewState.value.copy(
                                            inProgress = false,
                                            signInEvent = triggered(SignInViewState.SignInEvent.SignInSuccess),
                                            pinSuccessEvent = triggered
                                        )
                                    )
                                } else {
                                    // The credentials were accepted but the role does not match
                                    // this application, so the user gets the wrong-user-type
                                    // message and a PIN error.
                                    _signInViewState.tryEmit(
                                        _signInViewState.value.copy(
                                            inProgress = false,
                                            signInEvent = triggered(
                                                SignInViewState.SignInEvent.Failed(
                                                    error = stringsProvider.getString(R.string.error_wrong_user_type_for_login)
                                                )
                                            ),
                                            pinErrorEvent = triggered
                                        )
                                    )
                                }
                            }
                            is ApiResult.Complete -> {
                                // not used in login flow
                            }
                            is ApiResult.Error -> {
                                // In this case the PIN login is not final: a one-time code is
                                // requested for the same phone number, and the user is moved to
                                // OTP entry.
                                if (profileResult.error.isPinTokenInvalidError()) {
                                    val otpResult = apiRepository.requestOTP(
                                        phoneNumber = phoneNumber
                                    )
                                    when (otpResult) {
                                        is ApiResult.Error -> {
                                            _signInViewState.tryEmit(
                                                _signInViewState.value.copy(
                                                    inProgress = false,
                                                    signInEvent = triggered(
                                                        SignInViewState.SignInEvent.Failed(
                                                            error = otpResult.error.localizedError(
                                                                stringsProvider.context
                                                            )
                                                        )
                                                    ),
                                                    pinErrorEvent = triggered
                                                )
                                            )
                                        }
                                        else -> {
                                            // pinSuccessEvent is triggered here even though
                                            // sign-in is not finished. From the PIN pad's side the
                                            // PIN was accepted, and OTPRequestedForSignIn moves
                                            // the UI on to OTP entry.
                                            _signInViewState.tryEmit(
                                                _signInViewState.value.copy(
                                                    inProgress = false,
                                                    signInEvent = triggered(SignInViewState.SignInEvent.OTPRequestedForSignIn),
                                                    pinSuccessEvent = triggered
                                                )
                                            )
                                            // Starts its own coroutine and sets inProgress back to
                                            // true while it fetches the code, right after this
                                            // block has cleared it.
                                            fetchOTPSpike()
                                        }
                                    }
                                } else {
                                    // Any other profile error is shown as is and marks the PIN as
                                    // wrong.
                                    _signInViewState.tryEmit(
                                        _signInViewState.value.copy(
                                            inProgress = false,
                                            signInEvent = triggered(
                                                SignInViewState.SignInEvent.Failed(
                                                    error = profileResult.error.localizedError(
                                                        stringsProvider.context
                                                    )
                                                )
                                            ),
                                            pinErrorEvent = triggered
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun onSignInEventConsumed() {
        // The StateFlow replays its latest value to new collectors, so an event left in the
        // triggered state would be handled again. The UI calls this method after acting on
        // signInEvent.
        _signInViewState.tryEmit(_signInViewState.value.copy(signInEvent = consumed()))
    }

    /**
     * Passes the code straight to the UI through otpSpikeEvent, so OTP entry can be filled in
     * automatically. It runs only from the PIN-sign-in OTP branch and reads the phone digits at
     * call time.
     */
    private fun fetchOTPSpike() {
        if (!BuildConfig.OTP_AUTOFILL) {
            return // OTP code fetching from backend is disabled
        }
        val phoneNumber = phoneNumber.value.onlyDigits

        launch {
            _signInViewState.tryEmit(
                _signInViewState.value.copy(
                    inProgress = true
                )
            )

            // Success clears inProgress and passes the raw code through otpSpikeEvent. Other
            // results only clear inProgress.
            when (val result = apiRepository.getOTP(phoneNumber = phoneNumber)) {
                is ApiResult.Success -> {
                    _signInViewState.tryEmit(
                        _signInViewState.value.copy(
                            inProgress = false,
                            otpSpikeEvent = triggered(result.data.rawOtp)
                        )
                    )
                }
                else -> {
                    _signInViewState.tryEmit(
                        _signInViewState.value.copy(
                            inProgress = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Accepts only codes of exactly 4 characters that are not all whitespace. For example, "12345"
     * or "    " fails at once with otpErrorEvent and no network call, while "1234" goes on to
     * loginOTP. After a successful login it loads the profile, checks the role, logs the user in,
     * stores the profile and ends on AvatarAndNickname.
     */
    fun onOTPCodeEnteredForSignUp(otp: String) {
        if (otp.isNotBlank() && otp.length == 4) {
            val phoneNumber = phoneNumber.value.onlyDigits
            launch {
                _signInViewState.tryEmit(
                    _signInViewState.value.copy(
                        inProgress = true
                    )
                )

                // Uses the phone digits captured before launch, the same number the OTP was
                // requested for.
                val result = apiRepository.loginOTP(
                    phoneNumber = phoneNumber,
                    otpCode = otp
                )

                when (result) {
                    is ApiResult.Error -> {
                        _signInViewState.tryEmit(
                            _signInViewState.value.copy(
                                inProgress = false,
                                signInEvent = triggered(
                                    SignInViewState.SignInEvent.Failed(
                                        error = result.error.localizedError(stringsProvider.context)
                                    )
                                ),
                                otpErrorEvent = triggered
                            )
                        )
                        // Returns from the coroutine so the AvatarAndNickname emission at the end
                        // is not reached.
                        return@launch
                    }
                    is ApiResult.Success -> {
                        // The profile is loaded again after the OTP login, because the role check
                        // and _profile both need the full PlayerResponse.
                        when (val profile = apiRepository.getPlayerProfile()) {
                            is ApiResult.Success -> {
                                val isUserValidForApplication = when (applicationName) {
                                    ApplicationName.Belbetec -> profile.data.role.isPlayer()
                                    ApplicationName.PaperSale -> profile.data.role.isPaperSaleAgent()
                                }
                                if (isUserValidForApplication) {
                                    // Logs the user in before storing the profile, so the session
                                    // already exists when avatar and nickname saves call
                                    // updateProfile.
                                    sessionManager.logInUser(profile.data)
                                    // Avatar and nickname saves read _profile, as after proceedToRegister.
                                    _profile.tryEmit(profile.data)
                                } else {
                                    _signInViewState.tryEmit(
                                        _signInViewState.value.copy(
                                            inProgress = false,
                                            signInEvent = triggered(
                                                SignInViewState.SignInEvent.Failed(
                                                    error = stringsProvider.getString(
                                                        R.string.error_wrong_user_type_for_login
                                                    )
                                                )
                                            ),
                                            otpErrorEvent = triggered
                                        )
                                    )
                                    // The session has not been created on this path, because
                                    // logInUser is only called when the role check passes.
                                    return@launch
                                }
                            }
                            is ApiResult.Error -> {
                                _signInViewState.tryEmit(
                                    _signInViewState.value.copy(
                                        inProgress = false,
                                        signInEvent = triggered(
                                            SignInViewState.SignInEvent.Failed(
                                                error = profile.error.localizedError(stringsProvider.context)
                                            )
                                        ),
                                        otpErrorEvent = triggered
                                    )
                                )
                                return@launch
                            }
                            else -> {

                            } // not used in this flow
                        }
                    }
                    else -> {

                    } // not used for this flow
                }

                // Reached after a profile with a valid role, and also when loginOTP or
                // getPlayerProfile return something that is neither Success nor Error, since those
                // branches do nothing and fall through.
                _signInViewState.tryEmit(
                    _signInViewState.value.copy(
                        inProgress = false,
                        signInEvent = triggered(
                            SignInViewState.SignInEvent.AvatarAndNickname
                        )
                    )
                )
            }
        } else {
            // Runs synchronously on the caller's thread. The message is a fixed string, not taken
            // from stringsProvider.
            _signInViewState.tryEmit(
                _signInViewState.value.copy(
                    inProgress = false,
                    signInEvent = triggered(
                        SignInViewState.SignInEvent.Failed(
                            error = "OTP code is not valid"
                        )
                    ),
                    otpErrorEvent = triggered
                )
            )
        }
    }

    /**
     * Same validation and request order as onOTPCodeEnteredForSignUp, with two differences: the
     * profile is not copied into _profile, and the flow ends on SignInSuccess instead of
     * AvatarAndNickname.
     */
    fun onOTPCodeEnteredForSignIn(otp: String) {
        if (otp.isNotBlank() && otp.length == 4) {
            val phoneNumber = phoneNumber.value.onlyDigits
            launch {
                _signInViewState.tryEmit(
                    _signInViewState.value.copy(
                        inProgress = true
                    )
                )

                val result = apiRepository.loginOTP(
                    phoneNumber = phoneNumber,
                    otpCode = otp
                )

                when (result) {
                    is ApiResult.Error -> {
                        _signInViewState.tryEmit(
                            _signInViewState.value.copy(
                                inProgress = false,
                                signInEvent = triggered(
                                    SignInViewState.SignInEvent.Failed(
                                        error = result.error.localizedError(stringsProvider.context)
                                    )
                                ),
                                otpErrorEvent = triggered
                            )
                        )
                        return@launch
                    }
                    is ApiResult.Success -> {
                        when (val profile = apiRepository.getPlayerProfile()) {
                            is ApiResult.Success -> {
                                val isUserValidForApplication = when (applicationName) {
                                    ApplicationName.Belbetec -> profile.data.role.isPlayer()
                                    ApplicationName.PaperSale -> profile.data.role.isPaperSaleAgent()
                                }
                                if (isUserValidForApplication) {
                                    // Only the session is updated here, because this path ends at
                                    // SignInSuccess and does not open the avatar and nickname
                                    // step.
                                    sessionManager.logInUser(profile.data)
                                } else {
                                    _signInViewState.tryEmit(
                                        _signInViewState.value.copy(
                                            inProgress = false,
                                            signInEvent = triggered(
                                                SignInViewState.SignInEvent.Failed(
                                                    error = stringsProvider.getString(
                                                        R.string.error_wrong_user_type_for_login
                                                    )
                                                )
                                            ),
                                            otpErrorEvent = triggered
                                        )
                                    )
                                    return@launch
                                }
                            }
                            is ApiResult.Error -> {
                                _signInViewState.tryEmit(
                                    _signInViewState.value.copy(
                                        inProgress = false,
                                        signInEvent = triggered(
                                            SignInViewState.SignInEvent.Failed(
                                                error = profile.error.localizedError(stringsProvider.context)
                                            )
                                        ),
                                        otpErrorEvent = triggered
                                    )
                                )
                                return@launch
                            }
                            else -> {} // not used in this flow
                        }
                    }
                    else -> {} // not used in this flow
                }

                // Like the sign-up variant, this is also reached when a result is neither Success
                // nor Error, because those else branches fall through.
                _signInViewState.tryEmit(
                    _signInViewState.value.copy(
                        inProgress = false,
                        signInEvent = triggered(
                            SignInViewState.SignInEvent.SignInSuccess
                        )
                    )
                )
            }
        } else {
            _signInViewState.tryEmit(
                _signInViewState.value.copy(
                    inProgress = false,
                    signInEvent = triggered(
                        SignInViewState.SignInEvent.Failed(
                            error = "OTP code is not valid"
                        )
                    ),
                    otpErrorEvent = triggered
                )
            )
        }
    }

    fun onSignInOTPSpikeEventConsumed() {
        // Clears the auto-fill code after the UI has used it, so the code is not applied again on
        // the next collection.
        _signInViewState.tryEmit(
            _signInViewState.value.copy(
                otpSpikeEvent = consumed()
            )
        )
    }

    fun onPinCodeErrorConsumed() {
        // Each of these consume methods resets only its own event field. For example, consuming
        // the PIN error leaves signInEvent triggered until onSignInEventConsumed is called.
        _signInViewState.tryEmit(
            _signInViewState.value.copy(
                pinErrorEvent = consumed
            )
        )
    }

    fun onPinCodeConsumed() {
        // Resets the PIN success event that is set on a full sign-in and on the switch to OTP
        // entry.
        _signInViewState.tryEmit(
            _signInViewState.value.copy(
                pinSuccessEvent = consumed
            )
        )
    }

    fun onOtpCodeErrorConsumed() {
        // Resets the OTP error event that is set by both OTP entry methods and by the format
        // check.
        _signInViewState.tryEmit(
            _signInViewState.value.copy(
                otpErrorEvent = consumed
            )
        )
    }

    /**
     * Requests a new OTP for the current phone digits. Success and Complete both report true
     * through otpResendEvent, while an Error reports false and its message is not shown.
     */
    fun resendOtp() {
        val phoneNumber = phoneNumber.value.onlyDigits

        launch {
            _signInViewState.tryEmit(
                _signInViewState.value.copy(
                    inProgress = true
                )
            )
            val result = apiRepository.requestOTP(phoneNumber = phoneNumber)
            result.parseResult(
                onSuccess = {
                    _signInViewState.tryEmit(
                        _signInViewState.value.copy(
                            inProgress = false,
                            otpResendEvent = triggered(true)
                        )
                    )
                },
                onComplete = {
                    _signInViewState.tryEmit(
                        _signInViewState.value.copy(
                            inProgress = false,
                            otpResendEvent = triggered(true)
                        )
                    )
                },
                onError = {
                    _signInViewState.tryEmit(
                        _signInViewState.value.copy(
                            inProgress = false,
                            otpResendEvent = triggered(false)
                        )
                    )
                }
            )
        }
    }

    fun onOtpResendEventConsumed() {
        // Resets the resend outcome, so a later resend can report again even when its result is
        // the same.
        _signInViewState.tryEmit(
            _signInViewState.value.copy(
                otpResendEvent = consumed()
            )
        )
    }

    /**
     * Called with the captcha token after CaptchaRequested. The invitation code, phone digits and
     * PIN are read synchronously, and inProgress is set before launch, so the UI shows progress at
     * once. After sign-up it stores the device id and push token when a token is available, then
     * loads the profile. A profile failure leads to an OTP request for sign-up.
     */
    fun proceedToRegister(captchaToken: String) {
        val invitationCode = signInViewState.value.invitationCode
        val phoneNumber = phoneNumber.value.onlyDigits
        val pinCode = secretPin.value

        _signInViewState.tryEmit(
            _signInViewState.value.copy(inProgress = true)
        )
        launch {

            // Unlike PIN sign-in, a token failure does not stop sign-up. It only skips the device
            // id and push token step below.
            val deviceId = try {
                FirebaseMessaging.getInstance().token.await()
            } catch (ex: Exception) {
                null
            }

            val result = apiRepository.signUp(
                recaptchaToken = captchaToken,
                signUpRequest = SignUpRequest(
                    phone = phoneNumber,
                    pin = pinCode,
                    invitationCode = if (invitationCode.isBlank()) {
                        // A blank code, such as "" or "  ", is sent as null, so the request
                        // carries no invitation code.
                        null
                    } else {
                        invitationCode
                    }
                )
            )

            if (result is ApiResult.Error) {
                _signInViewState.tryEmit(
                    _signInViewState.value.copy(
                        inProgress = false,
                        signInEvent = triggered(
                            SignInViewState.SignInEvent.Failed(
                                error = result.error.localizedError(stringsProvider.context)
                            )
                        )
                    )
                )
                // On a sign-up error, inProgress is cleared and the message is shown; only
                // signInEvent is triggered, with no PIN or OTP error event.
                return@launch
            } else if (result !is ApiResult.Success) {
                // A result that is neither Error nor Success ends the coroutine here without
                // emitting anything.
                return@launch
            }

            // store device ID and update push token
            if (deviceId != null) {
                // Done before the profile call, and only when the token fetch succeeded.
                deviceIdManager.updateDeviceId(deviceId = deviceId)

                val pushResult = apiRepository.updatePushToken(
                    token = deviceId,
                    appVersion = appVersionProvider.appVersionName()
                )

                // All three outcomes use no-op handlers, so a failed push-token update does not
                // change the state or stop the profile step.
                pushResult.parseResult({}, {}, {})
            }

            // On success the user is logged in and the profile is kept for avatar and nickname
            // editing. On error an OTP is requested; if that request succeeds the flow moves to OTP
            // entry for sign-up, otherwise the failure is shown.
            apiRepository.getPlayerProfile().parseResultSuspended(
                { profile ->
                    sessionManager.logInUser(profile)
                    // Stored so that onAvatarSelected and onNicknameSelected have a profile to
                    // build their save requests from.
                    _profile.tryEmit(profile)
                    _signInViewState.tryEmit(
                        _signInViewState.value.copy(
                            inProgress = false,
                            signInEvent = triggered(SignInViewState.SignInEvent.AvatarAndNickname)
                        )
                    )
                },
                {},
                {
                    // Reached when the profile cannot be loaded right after sign-up; the account
                    // is then confirmed by OTP and finished through onOTPCodeEnteredForSignUp.
                    val otpResult = apiRepository.requestOTP(phoneNumber = phoneNumber)
                    if (otpResult is ApiResult.Error) {
                        _signInViewState.tryEmit(
                            _signInViewState.value.copy(
                                inProgress = false,
                                signInEvent = triggered(
                                    SignInViewState.SignInEvent.Failed(
                                        error = otpResult.error.localizedError(stringsProvider.context)
                                    )
                                )
                            )
                        )
                    } else {
                        _signInViewState.tryEmit(
                            _signInViewState.value.copy(
                                inProgress = false,
                                signInEvent = triggered(SignInViewState.SignInEvent.OTPRequestedForSignUp)
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * A non-blank invitation code is checked through findInvitationCode before the captcha is
     * requested. A valid code clears the field error and triggers CaptchaRequested. An invalid
     * code only sets invitationCodeError, shown on the field, with no signInEvent. A blank code
     * goes straight to CaptchaRequested without a network call.
     */
    fun validateSignUpFormAndProceed() {
        val invitationCode = signInViewState.value.invitationCode
        if (invitationCode.isNotBlank()) {
            launch {
                _signInViewState.tryEmit(
                    _signInViewState.value.copy(inProgress = true)
                )
                val result = apiRepository.findInvitationCode(invitationCode)
                result.parseResultSuspended(
                    {
                        _signInViewState.tryEmit(
                            _signInViewState.value.copy(
                                inProgress = false,
                                invitationCodeError = null,
                                signInEvent = triggered(SignInViewState.SignInEvent.CaptchaRequested)
                            )
                        )
                    },
                    {},
                    { error ->
                        _signInViewState.tryEmit(
                            _signInViewState.value.copy(
                                inProgress = false,
                                invitationCodeError = error.localizedError(stringsProvider.context)
                            )
                        )
                    }
                )
            }
        } else {
            _signInViewState.tryEmit(
                _signInViewState.value.copy(
                    inProgress = false,
                    signInEvent = triggered(
                        SignInViewState.SignInEvent.CaptchaRequested

                    )
                )
            )
        }
    }

    /**
     * Builds a save request from the current profile through makeRequest, with only avatarId
     * replaced. While _profile is null, nothing is sent and the picker state stays the same.
     * Either outcome closes the picker. On success, the saved profile updates the session and
     * _profile, which in turn refreshes currentAvatar.
     */
    override fun onAvatarSelected(avatarId: Int) {
        _profile.value?.makeRequest()?.copy(avatarId = avatarId)?.let {
            launch {
                when (val result = apiRepository.savePlayerProfile(it)) {
                    is ApiResult.Error -> {

                        if (result.error.isPinTokenInvalidError()) {
                        } else {
                        }
                        // The error is shown as a Failed signInEvent without clearing inProgress,
                        // because this method never sets inProgress.
                        _signInViewState.tryEmit(
                            _signInViewState.value.copy(
                                signInEvent = triggered(
                                    SignInViewState.SignInEvent.Failed(
                                        error = result.error.localizedError(stringsProvider.context)
                                    )
                                )
                            )
                        )
                        _countryPickerState.tryEmit(CountryPickerState.None)
                    }
                    is ApiResult.Success -> {
                        // The session is updated first, then _profile, so that currentAvatar and
                        // currentNickname reflect the server's copy of the profile.
                        sessionManager.updateProfile(result.data)
                        _profile.tryEmit(result.data)
                        _countryPickerState.tryEmit(CountryPickerState.None)
                    }
                    else -> {
                        // not handled
                    }
                }
            }
        }
    }

    /**
     * A null nickname means the picker was dismissed and only closes it. Otherwise the request is
     * built like the avatar one, with only nickname replaced, and the result is handled the same
     * way.
     */
    override fun onNicknameSelected(nickname: String?) {
        if (nickname == null) {
            _countryPickerState.tryEmit(CountryPickerState.None)
            return
        }

        _profile.value?.makeRequest()?.copy(nickname = nickname)?.let {
            launch {
                when (val result = apiRepository.savePlayerProfile(it)) {
                    is ApiResult.Error -> {

                        if (result.error.isPinTokenInvalidError()) {

                        } else {

                        }

                        _signInViewState.tryEmit(
                            _signInViewState.value.copy(
                                signInEvent = triggered(
                                    SignInViewState.SignInEvent.Failed(
                                        error = result.error.localizedError(stringsProvider.context)
                                    )
                                )
                            )
                        )
                        _countryPickerState.tryEmit(CountryPickerState.None)
                    }
                    is ApiResult.Success -> {
                        // Updating _profile also refreshes _selectedNickname, so the next
                        // requestNicknamesSelector preselects the saved name.
                        sessionManager.updateProfile(result.data)
                        _profile.tryEmit(result.data)
                        _countryPickerState.tryEmit(CountryPickerState.None)
                    }
                    else -> {
                        // not handled
                    }
                }
            }
        } ?: run {
            // Without a loaded profile there is nothing to save, so the picker just closes.
            _countryPickerState.tryEmit(CountryPickerState.None)
        }
    }

    override fun requestNicknamesSelector() {
        // Reads the current nickname synchronously to preselect it. This relies on currentNickname
        // having been collected, because otherwise _selectedNickname is still null.
        _countryPickerState.tryEmit(CountryPickerState.OpenNicknameSelector(_selectedNickname.value))
    }

    override fun proceedToWelcome() {
        // Ends the avatar and nickname step; inProgress is cleared in case an earlier step left it
        // set.
        _signInViewState.tryEmit(
            _signInViewState.value.copy(
                inProgress = false,
                signInEvent = triggered(
                    SignInViewState.SignInEvent.Welcome
                )
            )
        )
    }

    /**
     * Each event field starts consumed, is triggered by this class and is reset by its own method:
     * signInEvent by onSignInEventConsumed, pinErrorEvent by onPinCodeErrorConsumed,
     * pinSuccessEvent by onPinCodeConsumed, otpSpikeEvent by onSignInOTPSpikeEventConsumed,
     * otpErrorEvent by onOtpCodeErrorConsumed and otpResendEvent by onOtpResendEventConsumed.
     * invitationCodeError is plain state rather than an event, and it stays until the code is
     * edited or checked again.
     */
    data class SignInViewState(
        val inProgress: Boolean,
        val invitationCode: String = "",
        val invitationCodeError: String? = null,
        val signInEvent: StateEventWithContent<SignInEvent> = consumed(),
        val pinErrorEvent: StateEvent = consumed,
        val pinSuccessEvent: StateEvent = consumed,
        val otpSpikeEvent: StateEventWithContent<String> = consumed(),
        val otpErrorEvent: StateEvent = consumed,
        val otpResendEvent: StateEventWithContent<Boolean> = consumed()
    ) {
        /**
         * CaptchaRequested comes from validateSignUpFormAndProceed, OTPRequestedForSignUp from
         * proceedToRegister and OTPRequestedForSignIn from PIN sign-in. SignInSuccess ends PIN or
         * OTP sign-in, AvatarAndNickname follows sign-up, and Welcome comes from proceedToWelcome.
         */
        sealed class SignInEvent {
            data object CaptchaRequested : SignInEvent()
            data object OTPRequestedForSignUp : SignInEvent()
            data object OTPRequestedForSignIn : SignInEvent()
            data object SignInSuccess : SignInEvent()
            data object AvatarAndNickname : SignInEvent()
            data object Welcome : SignInEvent()
            /**
             * Carries text that is already ready to display, either localized from the API error
             * or read from string resources.
             */
            data class Failed(val error: String) : SignInEvent()
        }
    }
}
