/*
 * Shows a Compose splash while the view model restores the session, then sends the user to the
 * main screen or to onboarding, or shows a blocking dialog, depending on the state it emits. A
 * single splashScreenState flow drives both the drawn UI and the observer that navigates, so what
 * is shown and where the app goes come from the same value. On Android 13 and later, restoring
 * starts only after the notification permission has been granted or asked for. On older versions
 * it starts directly in onCreate. onStart asks the view model to recheck each time the activity
 * becomes visible. SplashScreenContent fades a radial gradient in from the theme's primary color
 * and scales in the logo.
 */
package com.belbetec.playerapp.screen.splash

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.core.animation.doOnEnd
import androidx.core.view.WindowCompat
import com.google.android.material.snackbar.Snackbar
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.screen.boarding.BoardingActivity
import com.belbetec.base.permission.requestPermissions
import com.belbetec.common.util.setupFadeInFadeOutTransitionAnimation
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.playerapp.screen.main.PlayerAppMainActivity
import com.belbetec.screen.R
import com.belbetec.common.R as CommonR
import com.belbetec.papersale.base.R as PaperSaleBaseR
import com.belbetec.playerapp.R as PlayerAppR
import com.belbetec.playerapp.base.R as PlayerAppBaseR
import com.belbetec.util.observe
import com.belbetec.util.openAppInGooglePlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.graphics.Shader
import androidx.compose.animation.core.EaseOutElastic
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

class SplashScreenActivity : AppCompatActivity() {

    /**
     * Resolved lazily through Koin and kept in this activity's view model store, so it survives
     * rotation; setContent and the observer both read its splashScreenState.
     */
    private val viewModel: SplashScreenViewModel by viewModel()

    override fun onStart() {
        super.onStart()
        // Runs on every start: on first launch right after onCreate, and again when the user comes
        // back, for example from the store listing or from the settings page the snackbar opens.
        viewModel.recheck()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Fade out the system splash view almost instantly and remove it once done
            splashScreen.setOnExitAnimationListener { splashScreenView ->
                val slideUp = ObjectAnimator.ofFloat(splashScreenView, View.ALPHA, 1.0f, 0.0f)
                slideUp.duration = 1L
                // Removal happens in doOnEnd, after the 1 ms fade, because once an exit listener
                // is set the app must remove the system splash view itself.
                slideUp.doOnEnd { splashScreenView.remove() }
                slideUp.start()
            }
        }

        // Content draws behind the system bars, which is why the progress indicator below uses
        // safeDrawingPadding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        enableEdgeToEdge()

        setContent {
            // Recomposes SplashScreenContent on every state emission.
            val splashViewState = viewModel.splashScreenState.collectAsState()

            // dark = true forces the dark scheme whatever the system setting is; the primary color
            // that starts the background gradient comes from this theme.
            MBAppTheme(
                dark = true,
                content = { SplashScreenContent(splashViewState.value) }
            )
        }

        // Navigation and dialogs run here as side effects, not inside composition; only
        // SESSION_RESTORED and NO_SESSION_OR_RESTORE_IS_FAILED finish this activity.
        observe(this, viewModel.splashScreenState) { viewState ->
            when (viewState.state) {
                // No action while undecided; SplashScreenContent keeps showing.
                SessionRestoringResult.UNDEFINED,
                SessionRestoringResult.IN_PROGRESS -> {
                }

                // finish() after startActivity takes the splash off the back stack, so pressing
                // back in the main screen does not return here.
                SessionRestoringResult.SESSION_RESTORED -> {
                    startActivity(PlayerAppMainActivity.newIntent(this))
                    setupFadeInFadeOutTransitionAnimation()
                    finish()
                }

                SessionRestoringResult.NO_SESSION_OR_RESTORE_IS_FAILED -> {
                    // Onboarding is opened for ApplicationName.Belbetec; like the branch above,
                    // the splash finishes right away.
                    startActivity(BoardingActivity.newIntent(this, ApplicationName.Belbetec))
                    setupFadeInFadeOutTransitionAnimation()
                    finish()
                }

                SessionRestoringResult.HAS_REQUIRED_UPDATE -> {
                    // Not cancelable, so back presses and outside taps leave it open; the only way
                    // out is the button, which calls openAppInGooglePlay, and onStart's recheck
                    // runs when the user returns.
                    AlertDialog.Builder(this, PlayerAppBaseR.style.AppTheme_AlertDialog)
                        .setTitle(PlayerAppR.string.app_has_required_update_title)
                        .setMessage(PlayerAppR.string.app_has_required_update_message)
                        .setCancelable(false)
                        .setPositiveButton(PlayerAppR.string.app_has_required_update_button) { _, _ ->
                            openAppInGooglePlay()
                        }
                        .create()
                        .show()
                }

                SessionRestoringResult.NO_INTERNET_CONNECTION -> {
                    // The retry button calls recheck, which hands the next decision back to the
                    // view model; this dialog cannot be dismissed any other way.
                    AlertDialog.Builder(this, PlayerAppBaseR.style.AppTheme_AlertDialog)
                        .setMessage(CommonR.string.error_general_no_internet_connection)
                        .setPositiveButton(CommonR.string.try_again) { _, _ -> viewModel.recheck() }
                        .setCancelable(false)
                        .create()
                        .show()
                }
            }
        }

        // Restoring starts here only when no permission prompt is needed; otherwise
        // askNotificationPermission starts it once a result arrives.
        if (!checkNotificationsPermission()) {
            askNotificationPermission()
        } else {
            viewModel.fetchDeepLinkIfAvailableAndRestoreSession(intent)
        }
    }

    private fun checkNotificationsPermission(): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // count as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Collection runs on the main dispatcher because handling a result shows a snackbar
            // and starts activities.
            CoroutineScope(Dispatchers.Main).launch {
                requestPermissions(this@SplashScreenActivity, Manifest.permission.POST_NOTIFICATIONS)
                    .collect {
                        // Each emission is a list of per-permission results, and only the
                        // POST_NOTIFICATIONS entry is acted on.
                        for (permission in it) {
                            when (permission.permission) {
                                Manifest.permission.POST_NOTIFICATIONS -> {
                                    when {
                                        // When a rationale applies, a snackbar is shown, with a
                                        // shortcut to this app's system settings page, and session
                                        // restore still starts.
                                        permission.shouldShowRational -> {
                                            Snackbar.make(
                                                findViewById(android.R.id.content),
                                                getString(PaperSaleBaseR.string.permission_bluetooth_ratio),
                                                Snackbar.LENGTH_LONG
                                            ).setAction(getString(R.string.button_open_settings)) {
                                                // This local intent exists only inside the click
                                                // lambda, so the intent passed at the restore call
                                                // below is still the activity's launch intent, which
                                                // may carry a deep link.
                                                val intent =
                                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                with(intent) {
                                                    // The package URI built from packageName points the
                                                    // settings screen at this app's own details page.
                                                    data = Uri.fromParts(
                                                        "package",
                                                        packageName,
                                                        null
                                                    )
                                                    addCategory(Intent.CATEGORY_DEFAULT)
                                                    // The settings page opens in its own task and is
                                                    // left out of history and recents, so it does not
                                                    // stay stacked over the splash.
                                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                                                }
                                                startActivity(intent)
                                            }.show()
                                            viewModel.fetchDeepLinkIfAvailableAndRestoreSession(
                                                intent
                                            )
                                        }

                                        // Granted, rationale and denied all start the restore, so
                                        // refusing notifications never blocks entry to the app.
                                        permission.isGranted -> {
                                            viewModel.fetchDeepLinkIfAvailableAndRestoreSession(
                                                intent
                                            )
                                        }

                                        else -> {
                                            viewModel.fetchDeepLinkIfAvailableAndRestoreSession(
                                                intent
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }

    companion object {
        private const val TAG = "SplashScreen"
    }

}

@Composable
internal fun SplashScreenContent(state: SplashViewState) {
    // Starts false, and LaunchedEffect flips it after the first composition, so both animations
    // run from 0 to 1 exactly once; in edit mode the targets are 1 at once, so previews show the
    // final look.
    var animationTrigger by remember { mutableStateOf(false) }
    val bgAlpha by animateFloatAsState(
        targetValue = if (animationTrigger || LocalView.current.isInEditMode) 1f else 0f,
        animationSpec = tween(
            durationMillis = state.styleConfig.colorAnimationDuration,
            delayMillis = 0
        ),
        label = "backgroundColor"
    )
    // EaseOutElastic overshoots past 1 before settling, and this value is used as the logo's
    // scale, so the logo briefly grows past 240 dp and bounces back.
    val logoAlpha by animateFloatAsState(
        targetValue = if (animationTrigger || LocalView.current.isInEditMode) 1f else 0f,
        animationSpec = tween(
            durationMillis = state.styleConfig.colorAnimationDuration,
            delayMillis = 0,
            easing = EaseOutElastic
        ),
        label = "logoColor"
    )

    LaunchedEffect(Unit) {
        animationTrigger = true
    }

    val primaryColor = androidx.compose.material3.MaterialTheme.colorScheme.primary
    // derivedStateOf reads bgAlpha, so the list is rebuilt as the animation runs; at bgAlpha 0
    // every color equals primary and the background is flat, and at 0.5 each color sits halfway
    // between primary and its configured color.
    val bgColors by remember {
        derivedStateOf {
            state.styleConfig.backgroundColors.map { lerp(primaryColor, it, bgAlpha) }
        }
    }

    // createShader receives the size being drawn; for a 1080×2400 px box the radius is 1200 px, so
    // the gradient reaches the top and bottom edges and is clipped at the sides.
    val background = object : ShaderBrush() {
        override fun createShader(size: Size): Shader {
            val biggerDimension = maxOf(size.height, size.width)
            // Compose requires colors and colorStops to be the same size, so backgroundColors must
            // hold exactly two colors; with styleConfig.radius 1 the second stop is 0.95, and the
            // outer 5% is filled with the last color.
            return RadialGradientShader(
                colors = bgColors,
                colorStops = listOf(0f, state.styleConfig.radius * 0.95f),
                center = size.center,
                radius = biggerDimension / 2f,
            )
        }
    }

    Box(
        modifier = Modifier.background(background).fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The tint replaces the drawable's own colors with logoColor, and the scale from logoAlpha
        // grows the fixed 240 dp box from nothing.
        Image(
            painter = painterResource(PlayerAppR.drawable.ic_launcher_foreground),
            contentDescription = null,
            colorFilter = ColorFilter.tint(state.styleConfig.logoColor),
            modifier = Modifier.align(Alignment.Center).size(240.dp).scale(logoAlpha)
        )
        // The spinner shows only while restoring is in progress, sits 16 dp above the safe drawing
        // area's bottom edge, and has a transparent track so only the arc is drawn.
        if (state.state == SessionRestoringResult.IN_PROGRESS) {
            CircularProgressIndicator(
                color = state.styleConfig.logoColor,
                modifier = Modifier
                    .safeDrawingPadding()
                    .padding(bottom = 16.dp)
                    .align(Alignment.BottomCenter)
                    .size(54.dp),
                trackColor = Color.Transparent
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Uses IN_PROGRESS so the spinner also shows in the preview.
    MBAppTheme(true) {
        SplashScreenContent(
            state = SplashViewState(
                state = SessionRestoringResult.IN_PROGRESS,
            )
        )
    }
}
