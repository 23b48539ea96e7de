/*
 * Carries the one required navigation argument, the fixture id. It converts this to and from a
 * Bundle or a SavedStateHandle under the key "fixtureId". Both readers throw
 * IllegalArgumentException when the key is absent, so every caller must supply it.
 */
package com.belbetec.game.soccer.screen.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SportsMatchDetailsFragmentArgs(val fixtureId: Int) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putInt("fixtureId", this.fixtureId)
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result["fixtureId"] = this.fixtureId
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): SportsMatchDetailsFragmentArgs {
			// Set before reading so parceled values in the bundle resolve with this app's classes.
			bundle.classLoader = SportsMatchDetailsFragmentArgs::class.java.classLoader
			val __fixtureId: Int
			if (bundle.containsKey("fixtureId")) {
				__fixtureId = bundle.getInt("fixtureId")
			} else {
				throw IllegalArgumentException("Required argument \"fixtureId\" is missing and does not have an android:defaultValue")
			}
			return SportsMatchDetailsFragmentArgs(__fixtureId)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SportsMatchDetailsFragmentArgs {
			val __fixtureId: Int?
			if (savedStateHandle.contains("fixtureId")) {
				__fixtureId = savedStateHandle["fixtureId"]
				// A SavedStateHandle can hold the key with a null value, which an Int argument
				// rejects.
				if (__fixtureId == null) {
					throw IllegalArgumentException("Argument \"fixtureId\" of type integer does not support null values")
				}
			} else {
				throw IllegalArgumentException("Required argument \"fixtureId\" is missing and does not have an android:defaultValue")
			}
			return SportsMatchDetailsFragmentArgs(__fixtureId)
		}
	}
}
