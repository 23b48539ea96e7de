/*
 * Runs the splash screen and routes the user once the startup check finishes. The activity
 * observes the view model's startup state. While the check runs it shows a progress bar. A
 * restored session opens the main screen, and no session opens boarding. The update and
 * no-connection states show non-cancelable dialogs. onCreate registers the observer before
 * starting the deep link fetch and restore, so every posted state is seen. onStart calls recheck,
 * so returning to this screen from a dialog state runs the check again.
 */
package app.screen.splash

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.screen.boarding.BoardingActivity
import app.screen.main.MainActivity
import app.screen.splash.SplashScreenViewModel.SessionRestoringResult
import app.util.openAppInGooglePlay
import com.belbetec.androidapp.databinding.ActivitySplashScreenBinding
import com.belbetec.util.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.belbetec.base.R as BaseR
import com.belbetec.keno.R as KenoR
import com.belbetec.playerapp.R as PlayerAppR

class SplashScreenActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "SplashScreen"
    }

    private lateinit var binding: ActivitySplashScreenBinding
    private val viewModel: SplashScreenViewModel by viewModel()

    /**
     * Runs on every start, including the first. recheck only acts when the state is
     * HAS_REQUIRED_UPDATE or NO_INTERNET_CONNECTION, so on first launch (state UNDEFINED) it does
     * nothing and onCreate drives the first attempt. After the user goes to the store from the
     * update dialog and comes back, the version check repeats.
     */
    override fun onStart() {
        super.onStart()

        viewModel.recheck()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered before the restore starts, so results posted from the background thread reach
        // this observer.
        observeNonNull(viewModel.splashScreenState) { state ->
            when (state) {
                // A null state is treated as a broken invariant and crashes the app on purpose.
                null -> throw RuntimeException("Invalid session restoring result.")

                SessionRestoringResult.IN_PROGRESS -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                SessionRestoringResult.SESSION_RESTORED -> {
                    // Finishing after navigation removes the splash screen from the back stack, so
                    // Back from the next screen does not return here.
                    startActivity(MainActivity.newIntent(this))
                    overridePendingTransition(BaseR.anim.fade_in, BaseR.anim.fade_out)
                    finish()
                }

                SessionRestoringResult.NO_SESSION_OR_RESTORE_IS_FAILED -> {
                    startActivity(BoardingActivity.newIntent(this))
                    overridePendingTransition(BaseR.anim.fade_in, BaseR.anim.fade_out)
                    finish()
                }

                SessionRestoringResult.HAS_REQUIRED_UPDATE -> {
                    // Cannot be cancelled by Back or an outside touch. The state stays
                    // HAS_REQUIRED_UPDATE, which lets onStart rerun the check when the user
                    // returns.
                    AlertDialog.Builder(this, BaseR.style.AppTheme_AlertDialog)
                        .setTitle(PlayerAppR.string.app_has_required_update_title)
                        .setMessage(PlayerAppR.string.app_has_required_update_message)
                        .setCancelable(false)
                        .setPositiveButton(PlayerAppR.string.app_has_required_update_button) { _, _ ->
                            openAppInGooglePlay(this)
                        }
                        .create()
                        .show()
                }

                SessionRestoringResult.NO_INTERNET_CONNECTION -> {
                    // Try again calls recheck. The state is still NO_INTERNET_CONNECTION at that
                    // point, so the whole check reruns.
                    AlertDialog.Builder(this, BaseR.style.AppTheme_AlertDialog)
                        .setMessage(KenoR.string.error_general_no_internet_connection)
                        .setPositiveButton(PlayerAppR.string.try_again) { _, _ ->
                            viewModel.recheck()
                        }
                        .setCancelable(false)
                        .create()
                        .show()
                }

                else -> {
                    // do nothing
                }
            }
        }

        // Repeated calls, such as after recreation, are ignored by the view model unless its state
        // allows a restart.
        viewModel.fetchDeepLinkIfAvailableAndRestoreSession(intent)
    }
}
