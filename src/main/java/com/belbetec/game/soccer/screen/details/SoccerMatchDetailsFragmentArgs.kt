/*
 * Carries the one required integer fixtureId argument for the match details screen and converts it
 * to and from a Bundle or a SavedStateHandle, always under the key "fixtureId". Both readers throw
 * IllegalArgumentException when the key is absent, and the SavedStateHandle reader also rejects a
 * stored null.
 */
package com.belbetec.game.soccer.screen.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SoccerMatchDetailsFragmentArgs(
    val fixtureId: Int,
) : NavArgs {
    /**
     * Uses the same key that fromBundle reads, so passing the result to fromBundle gives back an
     * equal instance.
     */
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
        fun fromBundle(bundle: Bundle): SoccerMatchDetailsFragmentArgs {
            bundle.classLoader = SoccerMatchDetailsFragmentArgs::class.java.classLoader
            val __fixtureId : Int
            // Bundle.getInt returns 0 for a missing key, so without this check a missing argument
            // would quietly become fixture 0.
            if (bundle.containsKey("fixtureId")) {
                __fixtureId = bundle.getInt("fixtureId")
            } else {
                throw IllegalArgumentException("Required argument \"fixtureId\" is missing and does not have an android:defaultValue")
            }
            return SoccerMatchDetailsFragmentArgs(__fixtureId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SoccerMatchDetailsFragmentArgs {
            val __fixtureId : Int?
            if (savedStateHandle.contains("fixtureId")) {
                // The key can be present with a null value, so the value is read as Int? and
                // checked before it is used.
                __fixtureId = savedStateHandle["fixtureId"]
                if (__fixtureId == null) {
                    throw IllegalArgumentException("Argument \"fixtureId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fixtureId\" is missing and does not have an android:defaultValue")
            }
            return SoccerMatchDetailsFragmentArgs(__fixtureId)
        }
    }
}
