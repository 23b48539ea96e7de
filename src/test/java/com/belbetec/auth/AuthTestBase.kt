package com.belbetec.auth

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppFeature
import com.belbetec.auth.screen.pin.PinConfirmDialog
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.AppVersionProvider
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.EnvironmentStorage
import com.belbetec.common.api.FeatureFlagsStorage
import com.belbetec.common.api.LogOutHandler
import com.belbetec.common.api.SignOutReason
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.common.api.model.FeatureFlags
import com.belbetec.common.device.DeviceIdManager
import com.belbetec.common.moduleCommon
import com.belbetec.auth.screen.boarding.BoardingViewModel
import com.belbetec.auth.screen.boarding.BoardingViewModel.SignInViewState.SignInEvent
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.belbetec.BelbetecOldMaterial3Palette
import com.belbetec.standin.StandInServer
import com.belbetec.game.lottery.datasource.wager.LotteryCartManagerImpl
import com.belbetec.playerapp.business.preferences.PreferencesManagerImpl
import com.belbetec.playerapp.business.session.SessionManagerImpl
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.android.ext.koin.androidContext
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf

/**
 * Auth as the app joins it: moduleCommon and moduleAuth under Koin, talking to the stand-in
 * server. What PlayerApp's own module would add (the app settings, the log-out handler, the
 * theme's palette) is given here by small test doubles; WorkManager runs its work in this process,
 * on threads of its own.
 */
abstract class AuthTestBase {
    protected val server = StandInServer()
    protected val context: Context = ApplicationProvider.getApplicationContext()
    protected val logOuts = mutableListOf<SignOutReason>()

    /** Keeps the last app settings the server sent, as AppSettingsManagerImpl does in memory. */
    class SettingsHolder : AppSettingsManager {
        private var settings: AppSettingsResponse? = null
        override val availableFeatures get() = settings?.features.orEmpty().mapNotNull { AppFeature.fromName(it.name) }
        override val currencyNames = MutableStateFlow<List<AppSettingsResponse.Currency>>(emptyList())
        override val isDemoUser get() = settings?.demoUser ?: false
        override val isDemoUserFlow = MutableStateFlow(false)
        override val minimumCashAmountToWithdraw: BigDecimal = BigDecimal.ZERO
        override val isTopUpAvailable get() = AppFeature.TopUp in availableFeatures
        override val isBannersAvailable get() = AppFeature.Banners in availableFeatures
        override val isTransferAvailable get() = AppFeature.Transfer in availableFeatures
        override val availablePaymentMethods get() = settings?.payment?.paymentMethods.orEmpty()
        override fun updateAppSettings(appSettings: AppSettingsResponse) { settings = appSettings }
    }

    private val testModule = module {
        single { Session() }
        // The app's own session manager, storing the session in the app's preferences (the
        // preferences and lottery cart a test's module binds, else the app's own).
        single<SessionManager> {
            SessionManagerImpl(get(), getOrNull() ?: PreferencesManagerImpl(androidContext(), get()), getOrNull() ?: LotteryCartManagerImpl())
        }
        single<ApplicationName> { ApplicationName.Belbetec }
        single<EnvironmentStorage> { object : EnvironmentStorage { override var environment: String? = null } }
        single<FeatureFlagsStorage> { object : FeatureFlagsStorage { override var featureFlags: FeatureFlags? = null } }
        single<DeviceIdManager> {
            object : DeviceIdManager {
                override var deviceId: String? = null
                override fun updateDeviceId(deviceId: String) { this.deviceId = deviceId }
            }
        }
        single<AppVersionProvider> {
            object : AppVersionProvider {
                override fun appVersionName() = "24.10.2"
                override fun appVersionCode() = 241002
                override fun appVersionFullName() = "24.10.2"
            }
        }
        single<AppSettingsManager> { SettingsHolder() }
        single<LogOutHandler> {
            object : LogOutHandler {
                override suspend fun performLogOut(reason: SignOutReason) { logOuts += reason }
            }
        }
        single { BalancesDataSource(get(), get(), get(), get(), get()) }
        single<MBAppThemeProvider> {
            object : MBAppThemeProvider { override val palette get() = BelbetecOldMaterial3Palette }
        }
        single { WorkManager.getInstance(context) }
    }

    protected val repository: AuthApiRepository get() = KoinJavaComponent.get(AuthApiRepository::class.java)
    protected val session: Session get() = KoinJavaComponent.get(Session::class.java)
    protected inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    @Before
    fun startAuth() {
        server.start()
        server.createPlayer(PHONE, PIN, points = 500.0, firstName = "Jean", lastName = "Pierre")
        // A WorkManager of this test's application (what androidx.startup makes on a device).
        // WorkManager.initialize would keep the instance that an earlier test of the same JVM made
        // (its context, database and threads are gone), and its work would never run.
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(
                context,
                Configuration.Builder()
                    .setExecutor(workExecutor)
                    .setTaskExecutor(workTaskExecutor)
                    // The in-process scheduler runs work only in the default process.
                    .setDefaultProcessName(Application.getProcessName() ?: context.packageName)
                    .build(),
            )
        )
        // PlayerApp (the manifest's application) started Koin with all of the app's modules; each
        // test starts its own.
        stopKoin()
        startKoin {
            androidContext(context)
            modules(moduleCommon, moduleAuth, testModule)
        }
        composeReadsThisKoin()
    }

    /**
     * The screens' MBAppTheme takes its palette provider with koin-compose's koinInject, which
     * reads the Koin of LocalKoinApplication/LocalKoinScope; their defaults are made once per
     * class loader, i.e. from the first test's Koin, which is closed when the next test starts its
     * own. Each test makes them again from its own Koin.
     */
    @OptIn(KoinInternalApi::class)
    private fun composeReadsThisKoin() {
        val holderField = androidx.compose.runtime.CompositionLocal::class.java.getDeclaredField("defaultValueHolder")
            .apply { isAccessible = true }
        listOf<Pair<Any, () -> Any>>(
            LocalKoinApplication to { GlobalContext.get() },
            LocalKoinScope to { GlobalContext.get().scopeRegistry.rootScope },
        ).forEach { (local, value) ->
            val holder = holderField.get(local)
            holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }.set(holder, lazy(value))
        }
    }

    @After
    fun stopAuth() {
        stopKoin()
        server.stop()
    }

    /** Signs the player in on a confirmed device: PIN, then the OTP the stand-in sent. */
    protected fun signIn() = signInPlayer(server, PHONE, PIN, "device-1")

    /** The boarding screen's view model with [localNumber] typed in (the screen collects the phone number). */
    protected fun boarding(localNumber: String): BoardingViewModel {
        val viewModel: BoardingViewModel = KoinJavaComponent.get(BoardingViewModel::class.java)
        viewModel.launch { viewModel.phoneNumber.collect() }
        viewModel.onPhoneNumberChanged(localNumber)
        awaitUntil { viewModel.phoneNumber.value.phoneNumber == localNumber }
        return viewModel
    }

    /** Waits for the next navigation event of the boarding screen and consumes it, as the screen does. */
    protected fun BoardingViewModel.nextEvent(): SignInEvent {
        awaitUntil { signInViewState.value.signInEvent is StateEventWithContentTriggered }
        val event = (signInViewState.value.signInEvent as StateEventWithContentTriggered).content
        onSignInEventConsumed()
        return event
    }

    /** Runs the main looper until [done] holds (view models post to it from their coroutines); 30 s, as a loaded CI machine needs. */
    protected fun awaitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Taps [view] as a person does: it must be on screen, laid out with a size. */
    protected fun tap(view: View) {
        assertShown(view)
        view.performClick()
        // Sheets and dialogs hand their pick on a few hundred ms after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /**
     * Touches [view] as a finger does: a down and an up at its middle (or at [x], [y] within it),
     * sent through the window's root view, so the touch reaches whatever the screen shows there
     * (views that act on the touch itself, not on a click). The view must be on screen, laid out
     * with a size.
     */
    protected fun touch(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        assertShown(view)
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, location[0] + x, location[1] + y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Types [text] into [field] as a person does: the field must be on screen, laid out with a size. */
    protected fun type(field: EditText, text: String) {
        assertShown(field)
        field.setText(text)
    }

    private fun assertShown(view: View) =
        assertTrue("not on screen: $view", view.isShown && view.width > 0 && view.height > 0)

    /** The view of the dialog that [activity] shows under [tag], once it is up. */
    protected fun dialogView(activity: FragmentActivity, tag: String): View {
        awaitUntil { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /**
     * Types [pin] on the PIN pad of the PIN dialog that [activity] shows, as a person does: each
     * key is found by the digit it shows, and the ten keys lie side by side on screen.
     */
    protected fun confirmPin(activity: FragmentActivity, pin: String) {
        awaitUntil { activity.supportFragmentManager.fragments.any { it is PinConfirmDialog && it.view != null } }
        typeOnPinPad(activity.supportFragmentManager.fragments.first { it is PinConfirmDialog }.requireView(), pin)
    }

    protected fun typeOnPinPad(pad: View, pin: String) {
        val keys = ('0'..'9').associateWith { digit ->
            pad.allViews.filterIsInstance<TextView>().single { it.isShown && it.text.toString() == digit.toString() }
        }
        val boxes = keys.values.map { key -> Rect().also { key.getGlobalVisibleRect(it) } }
        assertTrue("keys not side by side: $boxes", boxes.all { !it.isEmpty } &&
            boxes.indices.all { i -> (i + 1 until boxes.size).none { Rect.intersects(boxes[i], boxes[it]) } })
        pin.forEach { tap(keys.getValue(it)) }
    }

    companion object {
        const val PHONE = "50931111111"
        const val PIN = "1234"

        /**
         * WorkManager's threads, one pair for the JVM: an earlier test's WorkManager can still
         * post a callback to the main looper once its executor was collected, and a collected
         * executor is shut down (it refused the callback, and the test failed).
         */
        private val workExecutor = Executors.newSingleThreadExecutor()
        private val workTaskExecutor = Executors.newSingleThreadExecutor()
    }
}

/**
 * Signs [phone] in on [device] through the app's own repository (PIN, then the OTP that [server]
 * sent) and keeps the session in the app's SessionManager, as the boarding screen does.
 */
fun signInPlayer(server: StandInServer, phone: String, pin: String, device: String) = runBlocking {
    val repository = KoinJavaComponent.get<AuthApiRepository>(AuthApiRepository::class.java)
    val login = repository.loginPlayer(phone, pin, device)
    assertTrue("$login", login is ApiResult.Success)
    repository.requestOTP(phone)
    assertTrue(repository.loginOTP(phone, server.lastOtp(phone)!!) is ApiResult.Success)
    val profile = repository.getPlayerProfile()
    assertTrue("$profile", profile is ApiResult.Success)
    KoinJavaComponent.get<SessionManager>(SessionManager::class.java)
        .logInUser((profile as ApiResult.Success).data)
}
