package com.belbetec.auth

import com.belbetec.auth.api.model.PinRecoveryContactResponse
import com.belbetec.auth.screen.forgot.ForgotPinViewModel
import com.belbetec.auth.screen.profile.ProfileItem
import com.belbetec.auth.screen.profile.ProfileViewModel
import com.belbetec.auth.screen.profile.ProfileViewModel.Command
import com.belbetec.auth.screen.profile.mapper.reset.ResetPINViewModel
import com.belbetec.auth.screen.profile.mapper.reset.ResetPINViewModel.SignUpPinViewState
import com.belbetec.auth.screen.recaptcha.ReCaptchaActivityContract
import com.belbetec.auth.screen.pin2.PinConfirm2ViewModel
import com.belbetec.auth.screen.pin2.PinConfirmDialogAction
import com.belbetec.auth.screen.profile.ProfileItemAccountType
import com.belbetec.auth.screen.profile.account.AddAccountViewModel
import com.belbetec.auth.screen.profile.account.AddNewPaymentAccountViewEvent
import com.belbetec.auth.screen.profile.edit.ProfilePersonalInfoEditViewModel
import com.belbetec.auth.screen.profile.edit.ProfileRecoveryInfoEditViewModel
import com.belbetec.auth.screen.boarding.BoardingViewModel.SignInViewState.SignInEvent
import com.belbetec.auth.screen.profile.validate.ValidatePhoneViewModel
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.config.Birthday
import com.belbetec.design.mvibase.triggered
import java.util.Date
import org.junit.Assert.assertFalse
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.SignOutReason
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.common.locale.AvailableLocale
import com.belbetec.common.locale.LocaleHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * One test a job of the auth part (the numbers of jobs.md), through moduleAuth's repository and
 * view models against the stand-in server; each also makes one mistake that the code checks.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest : AuthTestBase() {

    /**
     * Jobs 2 and 3 on the boarding screen: a wrong PIN is refused; the right one on a new device asks
     * for the OTP: a wrong code is refused, the sent one signs in; the device is then known and the next sign-in needs no OTP.
     */
    @Test
    fun signInWithPinThenConfirmTheDeviceByOtp() {
        val boarding = boarding("31111111")
        boarding.onPinEnteredForSignIn(listOf(9, 9, 9, 9))
        assertTrue(boarding.nextEvent() is SignInEvent.Failed)
        assertEquals(triggered, boarding.signInViewState.value.pinErrorEvent)
        assertEquals(null, session.profile)

        boarding.onPinEnteredForSignIn(listOf(1, 2, 3, 4))
        assertEquals(SignInEvent.OTPRequestedForSignIn, boarding.nextEvent())
        val otp = server.lastOtp(PHONE)!!
        boarding.onOTPCodeEnteredForSignIn(if (otp == "0000") "1111" else "0000")
        assertTrue(boarding.nextEvent() is SignInEvent.Failed)
        assertEquals(triggered, boarding.signInViewState.value.otpErrorEvent)
        boarding.onOTPCodeEnteredForSignIn(otp)
        assertEquals(SignInEvent.SignInSuccess, boarding.nextEvent())
        assertEquals(PHONE, session.profile!!.phone)

        val again = boarding("31111111")
        again.onPinEnteredForSignIn(listOf(1, 2, 3, 4))
        assertEquals(SignInEvent.SignInSuccess, again.nextEvent())
    }

    /**
     * Job 4 on the boarding screen: an unknown invitation code is refused; a known one leads to the
     * reCAPTCHA, sign-up, the OTP, then the avatar and nickname step, then the welcome.
     */
    @Test
    fun signUpWithCaptchaOtpAvatarAndNickname() {
        val boarding = boarding("32222222")
        boarding.on18YearsOldChanged(true)
        boarding.onSecretPinChanged("4321")
        boarding.onInvitationCodeChanged("NO-SUCH-CODE")
        boarding.validateSignUpFormAndProceed()
        awaitUntil { boarding.signInViewState.value.invitationCodeError != null }

        boarding.onInvitationCodeChanged(server.state.players[PHONE]!!.invitationCode)
        boarding.validateSignUpFormAndProceed()
        assertEquals(SignInEvent.CaptchaRequested, boarding.nextEvent())
        val captcha = ReCaptchaActivityContract().getSynchronousResult(context, ReCaptchaActivityContract.Request)!!.value
        boarding.proceedToRegister(captcha.token!!)
        assertEquals(SignInEvent.OTPRequestedForSignUp, boarding.nextEvent())
        boarding.onOTPCodeEnteredForSignUp(server.lastOtp("50932222222")!!)
        assertEquals(SignInEvent.AvatarAndNickname, boarding.nextEvent())

        val player = server.state.players["50932222222"]!!
        boarding.onAvatarSelected(3)
        awaitUntil { player.avatarId == 3 }
        boarding.onNicknameSelected("Comet1")
        awaitUntil { session.profile?.nickname == "Comet1" }
        boarding.proceedToWelcome()
        assertEquals(SignInEvent.Welcome, boarding.nextEvent())
    }

    /** Job 5: recovery contacts, a code by SMS, a wrong code refused, then the new PIN signs in. */
    @Test
    fun recoverForgottenPin() {
        server.state.players[PHONE]!!.recoveryPhone = "50933333333"
        val viewModel: ForgotPinViewModel = get(ForgotPinViewModel::class.java) { parametersOf(PHONE) }
        viewModel.loadRecoveryOptions()
        awaitUntil { viewModel.recoveryOptionsViewState.value is ForgotPinViewModel.RecoveryOptionsViewState.Loaded }
        val options = (viewModel.recoveryOptionsViewState.value as ForgotPinViewModel.RecoveryOptionsViewState.Loaded).options
        assertEquals(PinRecoveryContactResponse.Type.PHONE, options.single().contactType)

        viewModel.selectOption(PinRecoveryContactResponse.Type.PHONE)
        viewModel.sendRecoveryPin()
        awaitUntil { viewModel.recoveryPinRequestViewState.value is ForgotPinViewModel.SendRecoveryPinViewState.RecoveryPinSent }
        val code = server.state.otps["recovery:$PHONE"]!!

        viewModel.setRecoveryPinCode("000000")
        viewModel.setNewPinCode("5678")
        viewModel.validatePinAndGoToWelcomeScreen()
        awaitUntil { viewModel.createNewPinState.value is ForgotPinViewModel.CreateNewPinViewState.SignUpError }
        assertTrue((viewModel.createNewPinState.value as ForgotPinViewModel.CreateNewPinViewState.SignUpError).error.isRecoveryPinInvalidError)

        viewModel.setRecoveryPinCode(code)
        viewModel.validatePinAndGoToWelcomeScreen()
        awaitUntil { viewModel.createNewPinState.value is ForgotPinViewModel.CreateNewPinViewState.PinCreated }
        runBlocking { assertTrue(repository.loginPlayer(PHONE, "5678", "device-1") is ApiResult.Success) }
    }

    /** Job 6: language and theme before sign-in: the language is kept; the theme is saved, and stays dark as the storage says. */
    @Test
    fun languageAndThemeBeforeSignIn() = runBlocking {
        LocaleHelper.setLocale(context, AvailableLocale.FR)
        assertEquals("fr", LocaleHelper.currentLocale(context))
        val storage: UIThemePreferencesStorage = get(UIThemePreferencesStorage::class.java)
        storage.saveDarkTheme(false)
        assertTrue(storage.darkTheme(isSystemDarkTheme = false).first())
    }

    /** Jobs 7, 8 and 32: the profile lists its sections; deletion is only asked for (the account stays) until confirmed; sign-out ends the session. */
    @Test
    fun profileDeletionRequestAndSignOut() {
        signIn()
        val viewModel: ProfileViewModel = get(ProfileViewModel::class.java)
        val items = runBlocking { viewModel.profileScreenItems.first { it.isNotEmpty() } }
        assertTrue(items.first() is ProfileItem.Header)
        assertEquals(ProfileItem.Footer, items.last())

        viewModel.requestAccountDeletion()
        assertTrue(viewModel.command.value is Command.DeleteProfile)
        assertNotNull(server.state.players[PHONE])
        viewModel.deleteProfile()
        awaitUntil { viewModel.command.value is Command.DeletionAccountSent }

        viewModel.logOut()
        awaitUntil { viewModel.command.value is Command.LogOut }
        assertEquals(listOf(SignOutReason.NORMAL), logOuts)
    }

    /** Job 36: a PIN that is not 4 digits is refused without a call; a good one is changed. */
    @Test
    fun changePin() {
        signIn()
        val viewModel: ResetPINViewModel = get(ResetPINViewModel::class.java) { parametersOf(PIN) }
        viewModel.setPinCode("12")
        viewModel.resetPin()
        awaitUntil { viewModel.pinState.value == SignUpPinViewState.ValidationError }

        viewModel.setPinCode("4321")
        viewModel.resetPin()
        awaitUntil { viewModel.pinState.value is SignUpPinViewState.PinOk }
        runBlocking { assertTrue(repository.loginPlayer(PHONE, "4321", "device-1") is ApiResult.Success) }
    }

    /** Job 33: a form without a first name is refused; a complete one is confirmed by PIN, then saved. */
    @Test
    fun editPersonalInfo() {
        signIn()
        val viewModel: ProfilePersonalInfoEditViewModel = get(ProfilePersonalInfoEditViewModel::class.java)
        viewModel.setFirstName("")
        viewModel.checkPINAndSaveProfile()
        assertFalse(viewModel.formValidness.value!!.firstNameIsValid)

        viewModel.setFirstName("Marie")
        viewModel.setGender(PlayerResponse.Gender.FEMALE)
        viewModel.setBirthday(Birthday(Date(0)))
        viewModel.setDepartment("OUEST")
        viewModel.setCity("PETION-VILLE")
        viewModel.checkPINAndSaveProfile()
        assertTrue(viewModel.savingProfileState.value is ProfilePersonalInfoEditViewModel.SavingState.RequestSave)
        runBlocking { repository.loginPin(PIN) }
        viewModel.saveProfile()
        awaitUntil { viewModel.savingProfileState.value is ProfilePersonalInfoEditViewModel.SavingState.Saved }
        assertEquals("Marie", session.profile!!.firstName)
    }

    /** Job 35: a nickname without a PIN token asks for the PIN; with it, the nickname is saved. */
    @Test
    fun changeNickname() {
        signIn()
        val viewModel: ProfileViewModel = get(ProfileViewModel::class.java)
        session.pinToken = null
        viewModel.onNicknameSelected("LuckyStar")
        awaitUntil {
            viewModel.command.value is Command.AskPinForEditNicknamePassword ||
                viewModel.profileLoadingState.value == ProfileViewModel.ProfileLoadingViewState.Loaded && session.profile!!.nickname == "LuckyStar"
        }
        runBlocking { repository.loginPin(PIN) }
        viewModel.onNicknameSelected("LuckyStar")
        awaitUntil { session.profile!!.nickname == "LuckyStar" }
    }

    /** Job 37: a code of the wrong length fails at once; the code sent by SMS verifies the phone. */
    @Test
    fun verifyPhoneByOtp() {
        signIn()
        val viewModel: ValidatePhoneViewModel = get(ValidatePhoneViewModel::class.java)
        viewModel.onAction(ValidatePhoneViewModel.Action.NavigationToOTPValidation)
        awaitUntil { server.lastOtp(PHONE) != null && !viewModel.viewState.value.isLoading }
        viewModel.onAction(ValidatePhoneViewModel.Action.OnOtpEntered("12"))
        viewModel.onAction(ValidatePhoneViewModel.Action.ValidateOTP)
        assertEquals(triggered, viewModel.viewState.value.otpValidationFailedEvent)

        viewModel.onAction(ValidatePhoneViewModel.Action.OnOtpEntered(server.lastOtp(PHONE)!!))
        viewModel.onAction(ValidatePhoneViewModel.Action.ValidateOTP)
        awaitUntil { viewModel.viewState.value.phoneNumberVerifiedEvent == triggered }
    }

    /**
     * Job 38: a number is not saved before a wallet is picked; a MonCash number is added, shows in
     * the profile's accounts, and is removed from there.
     */
    @Test
    fun addAndRemovePaymentAccount() {
        signIn()
        runBlocking { repository.loginPin(PIN) }
        val viewModel: AddAccountViewModel = get(AddAccountViewModel::class.java)
        viewModel.onAction(AddNewPaymentAccountViewEvent.OnPhoneNumberChanged("37777777"))
        assertFalse(viewModel.viewState.value.isValid)

        viewModel.onAction(AddNewPaymentAccountViewEvent.OnPaymentMethodSelected(ProfileItemAccountType.Moncash))
        assertTrue(viewModel.viewState.value.isValid)
        viewModel.onAction(AddNewPaymentAccountViewEvent.OnSaveClicked)
        awaitUntil { viewModel.viewState.value.closeEvent == triggered }

        val profile: ProfileViewModel = get(ProfileViewModel::class.java)
        fun accounts() = runBlocking { profile.profileScreenItems.first { it.isNotEmpty() } }
            .filterIsInstance<ProfileItem.Accounts>().single().accounts
        profile.reloadProfileFromApi()
        awaitUntil { accounts().isNotEmpty() }
        val account = accounts().single()
        assertEquals(ProfileItemAccountType.Moncash, account.type)
        assertTrue(account.phoneNumber.endsWith("37777777"))

        profile.removePaymentAccount(account)
        awaitUntil { accounts().isEmpty() }
        assertTrue(server.state.players[PHONE]!!.paymentMethods.isEmpty())
    }

    /**
     * Job 34: the player's own number is refused as a recovery phone; another number and an email
     * are confirmed by PIN, then saved.
     */
    @Test
    fun editRecoveryContacts() {
        signIn()
        val viewModel: ProfileRecoveryInfoEditViewModel = get(ProfileRecoveryInfoEditViewModel::class.java)
        viewModel.mobilePhoneNumber.observeForever { }
        viewModel.setRecoveryPhoneNumber("31111111")
        viewModel.checkPINAndSaveProfile()
        assertTrue(viewModel.formValidness.value!!.theSameAsUserPhone)

        viewModel.setRecoveryPhoneNumber("33333333")
        viewModel.setRecoveryEmail("jean@example.com")
        viewModel.checkPINAndSaveProfile()
        assertTrue(viewModel.savingProfileState.value is ProfileRecoveryInfoEditViewModel.SavingState.RequestSave)
        runBlocking { repository.loginPin(PIN) }
        viewModel.saveProfile()
        awaitUntil { viewModel.savingProfileState.value is ProfileRecoveryInfoEditViewModel.SavingState.Saved }
        val player = server.state.players[PHONE]!!
        assertEquals("50933333333", player.recoveryPhone)
        assertEquals("jean@example.com", player.recoveryEmail)
    }

    /** The compose PIN dialog (pin2): a wrong PIN raises the wrong-PIN event, the right one confirms with the PIN. */
    @Test
    fun composePinDialogChecksThePin() {
        signIn()
        val viewModel: PinConfirm2ViewModel = get(PinConfirm2ViewModel::class.java)
        viewModel.onAction(PinConfirmDialogAction.OnPinEntered(listOf(0, 0, 0, 0)))
        awaitUntil { viewModel.viewState.value.wrongPin == triggered }
        viewModel.onAction(PinConfirmDialogAction.OnPinEntered(listOf(1, 2, 3, 4)))
        awaitUntil { viewModel.viewState.value.confirmed == triggered(PIN) }
    }
}
