/*
 * Hosts the boarding, sign-in and sign-up steps as fragments swapped into one container, driven by
 * the router of BoardingViewModel. Each BoardingFlow value the router emits either picks a
 * fragment and sets whether the back button and the background image show, or starts MainActivity
 * and finishes this activity. The on-screen back button, system back and the up item all go to the
 * view model's popBack, so step history lives in the view model. A second observer turns sign-in
 * form commands into a ForgotPinActivity launch.
 */
package app.screen.boarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.screen.boarding.signin.SignInFormViewModel
import app.screen.boarding.signin.SignInMobilePhoneFragment
import app.screen.boarding.signin.SignInOTPFragment
import app.screen.boarding.signin.SignInPinFragment
import app.screen.boarding.signup.SignUpFormViewModel
import app.screen.boarding.signup.SignUpInvitationCodeFragment
import app.screen.boarding.signup.SignUpMobileNumberFragment
import app.screen.boarding.signup.SignUpPinFragment
import app.screen.boarding.signup.SignUpWelcomeFragment
import com.belbetec.auth.screen.forgot.ForgotPinActivity
import app.screen.main.MainActivity
import app.screen.profile.ProfileActivity
import com.belbetec.androidapp.databinding.ActivityBoardingBinding
import com.belbetec.base.R
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class BoardingActivity : BaseActivity(),
    SignUpWelcomeFragment.WelcomeScreenListener,
    BoardingBackgroundController {

    companion object {

        /**
         * Request code that links the profile screen's result to onActivityResult below.
         */
        private const val ACTIVITY_PROVIDE_RECOVERY_DATA = 1001

        fun newIntent(context: Context): Intent {
            return Intent(context, BoardingActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK clears the current task so this activity
                // becomes its root and back cannot reach earlier screens; NO_ANIMATION skips the
                // transition.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
        }
    }

    /**
     * Implements BoardingBackgroundController, so the background can be toggled through that
     * interface as well as by the router observer.
     */
    override fun showBackgroundImage(enable: Boolean) {
        binding.imageViewBackground.isVisible = enable
    }

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityBoardingBinding

    /**
     * Koin view models scoped to this activity, so they outlive each fragment swap in the
     * container.
     */
    private val viewModel by viewModel<BoardingViewModel>()
    private val signUpFormViewModel by viewModel<SignUpFormViewModel>()
    private val signInFormViewModel by viewModel<SignInFormViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.AppTheme_BoardingTheme)

        binding = ActivityBoardingBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.buttonBack.setOnClickListener {
            viewModel.popBack()
        }

        // Observer tied to this activity's lifecycle; after re-creation it receives the latest
        // route again and rebuilds the fragment for the current step.
        viewModel.router.observe(this, Observer<BoardingFlow> { screen ->
            when (screen) {
                is BoardingFlow.Boarding -> {
                    replaceFragment(fragment = BoardingFragment.newInstance())
                    binding.buttonBack.isVisible = false
                    showBackgroundImage(true)
                }
                is BoardingFlow.SignIn -> {
                    // Any sign-in step other than MobileVerification and PinCode lands on the
                    // phone-number fragment.
                    when (screen.currentScreen) {
                        BoardingSignIn.MobileVerification -> {
                            replaceFragment(fragment = SignInOTPFragment.newInstance())
                            binding.buttonBack.isVisible = true
                            showBackgroundImage(false)
                        }
                        BoardingSignIn.PinCode -> {
                            replaceFragment(fragment = SignInPinFragment.newInstance())
                            binding.buttonBack.isVisible = true
                            showBackgroundImage(false)
                        }
                        else -> {
                            replaceFragment(fragment = SignInMobilePhoneFragment.newInstance())
                            binding.buttonBack.isVisible = false
                            showBackgroundImage(true)
                        }
                    }
                }
                is BoardingFlow.SignUp -> {
                    // Sign-up steps other than WelcomeIn, InvitationCode and PinCode land on the
                    // mobile-number fragment.
                    when (screen.currentScreen) {
                        BoardingSignUp.WelcomeIn -> {
                            replaceFragment(fragment = SignUpWelcomeFragment.newInstance())
                            binding.buttonBack.isVisible = false
                            // Each time the welcome step appears, the sign-up form view model is
                            // given an empty invitation code.
                            signUpFormViewModel.setInvitationCode("")
                            showBackgroundImage(false)
                        }
                        BoardingSignUp.InvitationCode -> {
                            replaceFragment(fragment = SignUpInvitationCodeFragment.newInstance())
                            binding.buttonBack.isVisible = true
                            showBackgroundImage(false)
                        }
                        BoardingSignUp.PinCode -> {
                            replaceFragment(fragment = SignUpPinFragment.newInstance())
                            binding.buttonBack.isVisible = true
                            showBackgroundImage(false)
                        }
                        else -> {
                            replaceFragment(fragment = SignUpMobileNumberFragment.newInstance())
                            binding.buttonBack.isVisible = false
                            showBackgroundImage(true)
                        }
                    }
                }
                is BoardingFlow.MainScreen -> {
                    // The navigation carried by the MainScreen route is handed on to MainActivity.
                    val intent = MainActivity.newIntent(applicationContext, screen.navigation)
                    startActivity(intent)
                    // Finishing here means back from the main screen does not return to boarding.
                    finish()
                }
            }
        })

        // The command LiveData keeps its last value and delivers it to new observers, so a handled
        // command is set back to Undefined below; other commands are ignored here.
        signInFormViewModel.command.observe(this, Observer { command ->
            if (command != SignInFormViewModel.Command.Undefined){
                when(command) {
                    is SignInFormViewModel.Command.OpenForgotPinFlow -> {
                        startActivity(ForgotPinActivity.newIntent(this, command.phoneNumber))
                        signInFormViewModel.command.value = SignInFormViewModel.Command.Undefined
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Uses fades and no addToBackStack, so the fragment manager keeps no history and back
     * navigation relies on the view model.
     */
    private fun replaceFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction().run {
            setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            replace(binding.container.id, fragment)
            commit()
        }
    }

    /**
     * True when the view model handled the back step, false when it had nothing to pop.
     */
    private fun popBack(): Boolean = viewModel.popBack()

    override fun onBackPressed() {
        if (!popBack()) {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up item acts like back but closes the activity when nothing is left to pop;
            // returning true marks the item consumed.
            android.R.id.home -> {
                if (!popBack()) {
                    finish()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openProfileScreen() {
        startActivityForResult(ProfileActivity.newIntent(this), ACTIVITY_PROVIDE_RECOVERY_DATA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Whatever result code or data the profile screen returns, the flow moves on to the
            // main screen.
            ACTIVITY_PROVIDE_RECOVERY_DATA -> viewModel.goToMainScreen()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
