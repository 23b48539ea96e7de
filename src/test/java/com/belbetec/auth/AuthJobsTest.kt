package com.belbetec.auth

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.screen.forgot.ForgotPinActivity
import com.belbetec.auth.screen.forgot.ForgotPinAskNewPinFragment
import com.belbetec.auth.screen.forgot.ForgotPinAskTempPinFragment
import com.belbetec.auth.screen.pin.PinConfirmDialog
import com.belbetec.auth.screen.profile.ProfileAction
import com.belbetec.auth.screen.profile.ProfileActivity
import com.belbetec.auth.screen.profile.edit.ProfilePersonalInfoEditActivity
import com.belbetec.auth.screen.profile.edit.ProfileRecoveryInfoEditActivity
import com.belbetec.auth.screen.profile.mapper.reset.ResetPinActivity
import com.belbetec.auth.screen.profile.nickname.NicknamesBottomSheet
import com.belbetec.auth.view.ModernEditText
import com.belbetec.auth.view.phone.MobilePhoneEditText
import com.belbetec.auth.screen.profile.ProfileItem
import com.belbetec.auth.screen.profile.ProfileViewModel
import com.belbetec.auth.screen.recaptcha.ReCaptchaActivityContract
import com.belbetec.auth.screen.pin2.PinConfirm2ViewModel
import com.belbetec.auth.screen.pin2.PinConfirmDialogAction
import com.belbetec.auth.screen.profile.ProfileItemAccountType
import com.belbetec.auth.screen.profile.account.AddAccountViewModel
import com.belbetec.auth.screen.profile.account.AddNewPaymentAccountViewEvent
import com.belbetec.auth.screen.boarding.BoardingViewModel.SignInViewState.SignInEvent
import com.belbetec.auth.screen.profile.validate.ValidatePhoneActivity
import com.belbetec.auth.screen.profile.validate.ValidatePhoneViewModel
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import org.junit.Assert.assertFalse
import com.belbetec.common.R as CommonR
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * One test a job of the auth part (the numbers of jobs.md), through its screen where it has views
 * (typing and tapping as a person does), else through moduleAuth's repository and view models,
 * against the stand-in server; each also makes one mistake that the code checks.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest : AuthTestBase() {

    @get:Rule
    val compose = createEmptyComposeRule()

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

    /**
     * Job 5 on ForgotPinActivity: the SMS option sends a code; with a wrong code the new PIN is
     * refused; the flow again with the sent code sets the new PIN, which signs in.
     */
    @Test
    fun recoverForgottenPin() {
        server.state.players[PHONE]!!.recoveryPhone = "50933333333"
        fun recover(code: () -> String): ForgotPinActivity {
            val activity = Robolectric.buildActivity(ForgotPinActivity::class.java, ForgotPinActivity.newIntent(context, PHONE)).setup().get()
            awaitUntil { activity.findViewById<View>(R.id.recoveryViewSMS)?.isShown == true }
            tap(activity.findViewById(R.id.recoveryViewSMS))
            tap(activity.findViewById(R.id.buttonProceed))
            tap(dialogView(activity, "RecoveryPinSentDialog").findViewById(R.id.buttonContinue))
            for ((step, text) in listOf(ForgotPinAskTempPinFragment::class.java to code(), ForgotPinAskNewPinFragment::class.java to "5678")) {
                awaitUntil { step.isInstance(activity.supportFragmentManager.findFragmentById(R.id.container)) }
                type(activity.findViewById(R.id.editTextPinEntry), text)
                tap(activity.findViewById(R.id.buttonProceed))
            }
            return activity
        }

        val wrong = recover { "000000" }
        awaitUntil { wrong.findViewById<TextView>(R.id.textViewErrorMessage).text == context.getString(R.string.error_invalid_recovery_pin) }

        val activity = recover { server.state.otps["recovery:$PHONE"]!! }
        tap(dialogView(activity, "draw_dialog").findViewById(R.id.buttonContinue))
        assertTrue(activity.isFinishing)
        runBlocking { assertTrue(repository.loginPlayer(PHONE, "5678", "device-1") is ApiResult.Success) }
    }

    /** Job 5: recovery options that failed to load (no account yet) load again on Try again. */
    @Test
    fun forgotPinTryAgainReloadsTheRecoveryOptions() {
        val phone = "50932222222"
        val activity = Robolectric.buildActivity(ForgotPinActivity::class.java, ForgotPinActivity.newIntent(context, phone)).setup().get()
        val tryAgain = activity.findViewById<View>(R.id.buttonTryAgain)
        awaitUntil { tryAgain.isShown }
        server.createPlayer(phone, PIN).recoveryPhone = "50933333333"
        tap(tryAgain)
        awaitUntil { activity.findViewById<View>(R.id.recoveryViewSMS)?.isShown == true }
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

    /**
     * Jobs 7, 8 and 32 on ProfileActivity: the profile lists its sections; deletion waits for the
     * PIN typed on the keypad, then the account is gone; sign-out ends the session.
     */
    @Test
    fun profileDeletionRequestAndSignOut() {
        signIn()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // The screen's own reload ends before the account is deleted.
        awaitUntil { activity.viewModel.profileLoadingState.value == ProfileViewModel.ProfileLoadingViewState.Loaded }
        val items = runBlocking { activity.viewModel.profileScreenItems.first { it.isNotEmpty() } }
        assertTrue(items.first() is ProfileItem.Header)
        assertEquals(ProfileItem.Footer, items.last())

        activity.onAction(ProfileAction.DeleteProfile)
        awaitUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        assertNotNull(server.state.players[PHONE])
        confirmPin(activity, PIN)
        awaitUntil { server.state.players[PHONE] == null }

        activity.onAction(ProfileAction.LogOut)
        awaitUntil { logOuts == listOf(SignOutReason.NORMAL) }
    }

    /** Job 36 on ResetPinActivity: a PIN that is not 4 digits is refused without a call; a good one is changed. */
    @Test
    fun changePin() {
        signIn()
        val activity = Robolectric.buildActivity(ResetPinActivity::class.java, ResetPinActivity.newIntent(context, PIN)).setup().get()
        type(activity.findViewById(R.id.editTextPinEntry), "12")
        tap(activity.findViewById(R.id.buttonProceed))
        assertEquals(context.getString(R.string.pin_is_too_short), activity.findViewById<TextView>(R.id.textViewErrorMessage).text)

        type(activity.findViewById(R.id.editTextPinEntry), "4321")
        tap(activity.findViewById(R.id.buttonProceed))
        tap(dialogView(activity, "draw_dialog").findViewById(R.id.buttonContinue))
        assertTrue(activity.isFinishing)
        runBlocking { assertTrue(repository.loginPlayer(PHONE, "4321", "device-1") is ApiResult.Success) }
    }

    /** Job 33 on its screen: a form without a first name is refused; a complete one is confirmed on the PIN pad, then saved. */
    @Test
    fun editPersonalInfo() {
        server.state.players[PHONE]!!.apply { gender = "MALE"; birth = "1990-05-04"; department = "Ouest"; city = "Delmas" }
        signIn()
        val activity = Robolectric.buildActivity(ProfilePersonalInfoEditActivity::class.java, ProfilePersonalInfoEditActivity.newIntent(context)).setup().get()
        val firstName = activity.findViewById<ModernEditText>(R.id.editTextFirstName)
        awaitUntil { firstName.text == "Jean" }
        type(firstName.findViewById(R.id.editTextValue), "")
        tap(activity.findViewById(R.id.buttonSave))
        assertEquals(context.getString(R.string.error_first_name_is_required), firstName.error)
        assertTrue(activity.supportFragmentManager.fragments.none { it is PinConfirmDialog })

        type(firstName.findViewById(R.id.editTextValue), "Marie")
        tap(activity.findViewById(R.id.radioButtonFemale))
        tap(activity.findViewById(R.id.buttonSave))
        confirmPin(activity, PIN)
        awaitUntil { activity.isFinishing }
        assertEquals("Marie", server.state.players[PHONE]!!.firstName)
        assertEquals("FEMALE", server.state.players[PHONE]!!.gender)
    }

    /** Job 33: a department tapped on its sheet that the person closes at once is dropped, and nothing crashes. */
    @Test
    fun departmentSheetClosedRightAfterATap() {
        server.state.players[PHONE]!!.apply { department = "Ouest"; city = "Delmas" }
        signIn()
        val activity = Robolectric.buildActivity(ProfilePersonalInfoEditActivity::class.java, ProfilePersonalInfoEditActivity.newIntent(context)).setup().get()
        val department = activity.findViewById<ModernEditText>(R.id.editTextDepartment)
        awaitUntil { department.text == "Ouest" }
        tap(department.findViewById(R.id.clickZone))
        val rows = dialogView(activity, "tag_departments_picker").findViewById<RecyclerView>(CommonR.id.recyclerView)
        awaitUntil { rows.childCount > 1 }
        rows.getChildAt(1).performClick()
        (activity.supportFragmentManager.findFragmentByTag("tag_departments_picker") as DialogFragment).requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals("Ouest", department.text)
    }

    /** Job 35 on the profile: the nickname sheet lists the nicknames; the one tapped is saved. */
    @Test
    fun changeNickname() {
        signIn()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        activity.onAction(ProfileAction.EditNickname)
        val list = dialogView(activity, NicknamesBottomSheet.TAG).findViewById<RecyclerView>(R.id.recyclerViewNicknames)
        awaitUntil { list.childCount > 0 }
        val row = list.getChildAt(0) as TextView
        val nickname = row.text.toString()
        tap(row)
        awaitUntil { server.state.players[PHONE]!!.nickname == nickname }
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

    /** Job 37 on its screen: the "SMS sent" event, once shown, is consumed. */
    @Test
    fun verifyPhoneScreenConsumesTheSentEvent() {
        signIn()
        ActivityScenario.launch<ValidatePhoneActivity>(ValidatePhoneActivity.newIntent(context)).use { screen ->
            var viewModel: ValidatePhoneViewModel? = null
            screen.onActivity { viewModel = it.getViewModel() }
            viewModel!!.onAction(ValidatePhoneViewModel.Action.NavigationToOTPValidation)
            awaitUntil { compose.waitForIdle(); server.lastOtp(PHONE) != null && !viewModel!!.viewState.value.isLoading }
            awaitUntil { compose.waitForIdle(); viewModel!!.viewState.value.otpSentSuccessfullyEvent == consumed }
        }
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
     * Job 34 on its screen: the player's own number is refused as a recovery phone; another number
     * and an email are confirmed on the PIN pad, then saved.
     */
    @Test
    fun editRecoveryContacts() {
        signIn()
        val activity = Robolectric.buildActivity(ProfileRecoveryInfoEditActivity::class.java, ProfileRecoveryInfoEditActivity.newIntent(context)).setup().get()
        val phone = activity.findViewById<MobilePhoneEditText>(R.id.editTextPhoneNumber)
        type(phone.findViewById(R.id.editTextMobilePhoneNumber), "31111111")
        tap(activity.findViewById(R.id.buttonSave))
        awaitUntil { phone.error == context.getString(R.string.error_the_same_phone) }
        assertTrue(activity.supportFragmentManager.fragments.none { it is PinConfirmDialog })

        type(phone.findViewById(R.id.editTextMobilePhoneNumber), "33333333")
        type(activity.findViewById<View>(R.id.editTextEmail).findViewById(R.id.editTextValue), "jean@example.com")
        tap(activity.findViewById(R.id.buttonSave))
        confirmPin(activity, PIN)
        awaitUntil { activity.isFinishing }
        val player = server.state.players[PHONE]!!
        assertEquals("50933333333", player.recoveryPhone)
        assertEquals("jean@example.com", player.recoveryEmail)
    }

    /** Job 34: a Haitian number of the 29 range, a fixed line that the app takes as mobile, is saved as the recovery phone. */
    @Test
    fun recoveryPhoneOfThe29Range() {
        signIn()
        val activity = Robolectric.buildActivity(ProfileRecoveryInfoEditActivity::class.java, ProfileRecoveryInfoEditActivity.newIntent(context)).setup().get()
        type(activity.findViewById<MobilePhoneEditText>(R.id.editTextPhoneNumber).findViewById(R.id.editTextMobilePhoneNumber), "29123456")
        tap(activity.findViewById(R.id.buttonSave))
        confirmPin(activity, PIN)
        awaitUntil { activity.isFinishing }
        assertEquals("50929123456", server.state.players[PHONE]!!.recoveryPhone)
    }

    /**
     * Job 34: the country sheet, whose names carry a coloured prefix, outlives the screen's state
     * being saved as the system saves it (written to a parcel) and brought back.
     */
    @Test
    fun countrySheetKeptThroughSavedState() {
        signIn()
        val controller = Robolectric.buildActivity(ProfileRecoveryInfoEditActivity::class.java, ProfileRecoveryInfoEditActivity.newIntent(context)).setup()
        val phone = controller.get().findViewById<MobilePhoneEditText>(R.id.editTextPhoneNumber)
        awaitUntil { phone.multiCountriesEnabled }
        tap(phone.findViewById(R.id.textViewPhonePrefix))
        fun firstName(activity: ProfileRecoveryInfoEditActivity): String {
            val rows = dialogView(activity, "country_picker").findViewById<RecyclerView>(CommonR.id.recyclerView)
            awaitUntil { rows.childCount > 1 }
            return rows.getChildAt(0).findViewById<TextView>(CommonR.id.textViewTitle).text.toString()
        }
        val name = firstName(controller.get())

        val saved = Bundle()
        controller.pause().stop().saveInstanceState(saved)
        val parcel = Parcel.obtain()
        saved.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = parcel.readBundle(context.classLoader)!!
        parcel.recycle()
        controller.destroy()
        val again = Robolectric.buildActivity(ProfileRecoveryInfoEditActivity::class.java, ProfileRecoveryInfoEditActivity.newIntent(context)).setup(restored).get()
        assertEquals(name, firstName(again))
    }

    /** Job 34: a country picked on the sheet as the app goes to the background is taken once the screen is back. */
    @Test
    fun countryPickedAsTheAppGoesToTheBackground() {
        signIn()
        val controller = Robolectric.buildActivity(ProfileRecoveryInfoEditActivity::class.java, ProfileRecoveryInfoEditActivity.newIntent(context)).setup()
        val phone = controller.get().findViewById<MobilePhoneEditText>(R.id.editTextPhoneNumber)
        awaitUntil { phone.multiCountriesEnabled }
        tap(phone.findViewById(R.id.textViewPhonePrefix))
        val rows = dialogView(controller.get(), "country_picker").findViewById<RecyclerView>(CommonR.id.recyclerView)
        awaitUntil { rows.childCount > 1 }
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { !it.findViewById<TextView>(CommonR.id.textViewTitle).text.startsWith(phone.country.name + " (") }
        val name = row.findViewById<TextView>(CommonR.id.textViewTitle).text.toString()

        row.performClick()
        // The app goes to the background within the 300 ms before the sheet hands the pick on.
        controller.pause().saveInstanceState(Bundle()).stop()
        awaitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            controller.get().supportFragmentManager.findFragmentByTag("country_picker") == null
        }
        controller.start().resume()
        awaitUntil { name.startsWith(phone.country.name + " (") }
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
