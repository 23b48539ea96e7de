/*
 * Moves the boarding flow on to the profile screen or the player app's main screen; coming back
 * from profile, whatever the result, leads to main with default navigation.
 */
package com.belbetec.playerapp.screen

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.belbetec.auth.screen.boarding.AfterSignUpNavigation
import com.belbetec.auth.screen.boarding.BoardingNavigator
import com.belbetec.auth.screen.profile.ProfileActivityContract
import com.belbetec.playerapp.screen.main.PlayerAppMainActivity

class BoardingNavigatorImpl(private val activity: ComponentActivity) : BoardingNavigator {

    /**
     * Registered at construction, so this object must be built before the activity is started, as
     * the AndroidX result API requires.
     */
    private val launchProfileActivity: ActivityResultLauncher<ProfileActivityContract.Request> =
        activity.registerForActivityResult(ProfileActivityContract()) {
            navigateToMain(AfterSignUpNavigation.Default)
        }

    override fun navigateToProfile() {
        launchProfileActivity.launch(ProfileActivityContract.Request.Normal)
    }

    override fun navigateToMain(navigation: AfterSignUpNavigation) {
        activity.startActivity(PlayerAppMainActivity.newIntent(activity, navigation))
    }

}
