/*
 * Answers the ApplicationContextProvider query for the main screen with the Class object of
 * PlayerAppMainActivity.
 */
package com.belbetec.playerapp

import android.app.Activity

import com.belbetec.business.ApplicationContextProvider
import com.belbetec.playerapp.screen.main.PlayerAppMainActivity

class PlayerAppApplicationContextProviderImpl : ApplicationContextProvider {
    override fun mainActivityClass(): Class<out Activity> = PlayerAppMainActivity::class.java
}
