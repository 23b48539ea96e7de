/*
 * Lets callers get the Activity subclass that an implementation names as its main one.
 */
package com.belbetec.business

import android.app.Activity

interface ApplicationContextProvider {

    fun mainActivityClass(): Class<out Activity>
}
