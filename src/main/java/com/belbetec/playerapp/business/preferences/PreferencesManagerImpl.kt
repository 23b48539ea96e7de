/*
 * Persists the player app's local state in one private SharedPreferences file. Plain values such
 * as flags, timestamps, ids and device settings are stored directly. App settings, the session and
 * feature flags are turned into JSON text by Moshi adapters built once at construction. Each
 * property reads and writes its own key with no in-memory copy, so every get reflects the latest
 * put. The three JSON setters are synchronized and write with commit(); the plain setters use
 * apply(), and clear() empties the whole file.
 */
package com.belbetec.playerapp.business.preferences

import android.content.Context
import android.content.SharedPreferences
import com.belbetec.auth.session.Session
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.common.api.model.FeatureFlags
import com.belbetec.papersale.base.print.PrintingMode
import com.belbetec.screen.PreferencesManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class PreferencesManagerImpl(
    context: Context, moshi: Moshi
    ) : PreferencesManager {

    /**
     * Every property shares this one file, so clear() wipes all keys below, including the device
     * id, environment and feature flags, not only auth data.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(AUTH_STORAGE, Context.MODE_PRIVATE)

    /**
     * The adapters are created once and reused for every JSON read and write.
     */
    private val moshiSessionAdapter: JsonAdapter<Session> = moshi.adapter(Session::class.java)
    private val moshiAppSettingsAdapter: JsonAdapter<AppSettingsResponse> = moshi.adapter(AppSettingsResponse::class.java)
    private val moshiFeatureFlagsAdapter: JsonAdapter<FeatureFlags> = moshi.adapter(FeatureFlags::class.java)

    override var appSettings: AppSettingsResponse?
        get() {
            val json = sharedPreferences.getString(KEY_APP_SETTING, null)
            // Null means nothing has been stored. Blank text is also treated as absent, so the
            // adapter is never handed an empty string.
            return if (json.isNullOrBlank()) {
                null
            } else {
                // Any other text goes to the adapter. Malformed JSON makes it throw, and this
                // getter does not catch the error.
                moshiAppSettingsAdapter.fromJson(json)
            }
        }
        /**
         * Locks on this instance, so this setter and the session and feature-flag setters never
         * interleave their serialize-and-commit steps. The getters take no lock.
         */
        @Synchronized
        set(value) {
            // commit() writes to disk before returning and reports success as a boolean, which is
            // ignored here.
            sharedPreferences
                .edit()
                .putString(KEY_APP_SETTING, moshiAppSettingsAdapter.toJson(value))
                .commit()
        }

    /**
     * Uses the same JSON read path as appSettings. SessionManagerImpl writes the live session here
     * after each change and sets it to null on logout.
     */
    override var session: Session?
        get() {
            val json = sharedPreferences.getString(KEY_SESSION, null)
            return if (json.isNullOrBlank()) {
                null
            } else {
                moshiSessionAdapter.fromJson(json)
            }
        }
        @Synchronized
        set(value) {
            sharedPreferences
                .edit()
                .putString(KEY_SESSION, moshiSessionAdapter.toJson(value))
                .commit()
        }

    override var placeABetTapped: Boolean
        get() {
            return sharedPreferences.getBoolean(KEY_PLACE_A_BET_TAPPED, false)
        }
        set(value) {
            // apply() updates the in-memory map at once, so a following get sees the new value
            // before the background disk write finishes.
            sharedPreferences.edit().putBoolean(KEY_PLACE_A_BET_TAPPED, value).apply()
        }

    override var lastUpdateCheckTime: Long
        get() {
            // Reads 0 when never stored, which cannot be told apart from a stored 0.
            return sharedPreferences.getLong(KEY_LAST_UPDATE_CHECK_TIME, 0)
        }
        set(value) {
            sharedPreferences.edit().putLong(KEY_LAST_UPDATE_CHECK_TIME, value).apply()
        }

    override var updateDownloadId: Long
        get() {
            // A value of 0 also means no download id has been stored.
            return sharedPreferences.getLong(KEY_UPDATE_DOWNLOAD_ID, 0)
        }
        set(value) {
            sharedPreferences.edit().putLong(KEY_UPDATE_DOWNLOAD_ID, value).apply()
        }

    override fun clear() {
        // commit() makes the wipe reach disk before returning. It removes every key in the file,
        // including settings unrelated to login.
        sharedPreferences.edit().clear().commit()
    }

    override var lastUpdateTimeOfUserProfile: Long
        get() {
            return sharedPreferences.getLong(KEY_LAST_UPDATE_TIME_FOR_USER_PROFILE, 0)
        }
        set(value) {
            sharedPreferences.edit().putLong(KEY_LAST_UPDATE_TIME_FOR_USER_PROFILE, value).apply()
        }

    override var printer: PrintingMode
        get() {
            // Stored as the mode's int. An unset key passes 0 to fromModeInt, and the setter
            // writes modeInt back, so the two must agree for a value to round-trip.
            return PrintingMode.fromModeInt(sharedPreferences.getInt(KEY_PRINTER, 0))
        }
        set(value) {
            sharedPreferences.edit().putInt(KEY_PRINTER, value.modeInt).apply()
        }

    override var scanner: Int
        get() {
            // Raw int that reads 0 when never set.
            return sharedPreferences.getInt(KEY_SCANNER, 0)
        }
        set(value) {
            sharedPreferences.edit().putInt(KEY_SCANNER, value).apply()
        }

    override var invitationDeepLink: String?
        get() {
            // Null when absent. Writing null through putString removes the key.
            return sharedPreferences.getString(KEY_INVITATION_DEEP_LINK, null)
        }
        set(value) {
            sharedPreferences.edit().putString(KEY_INVITATION_DEEP_LINK, value).apply()
        }

    override var deviceId: String?
        get() {
            // Read and written through DeviceIdManagerImpl and follows the same null-removes-key
            // rule.
            return sharedPreferences.getString(KEY_DEVICE_ID, null)
        }
        set(value) {
            sharedPreferences.edit().putString(KEY_DEVICE_ID, value).apply()
        }

    override var environment: String?
        get() {
            // Read and written through EnvironmentStorageImpl as a plain string, not JSON.
            return sharedPreferences.getString(KEY_ENVIRONMENT, null)
        }
        set(value) {
            sharedPreferences.edit().putString(KEY_ENVIRONMENT, value).apply()
        }

    /**
     * Uses the same JSON read path as appSettings. FeatureFlagsStorageImpl reads and writes
     * through this property.
     */
    override var featureFlags: FeatureFlags?
        get() {
            val json = sharedPreferences.getString(KEY_FEATURE_FLAGS, null)
            return if (json.isNullOrBlank()) {
                null
            } else {
                moshiFeatureFlagsAdapter.fromJson(json)
            }
        }
        /**
         * Synchronized like the other two JSON setters.
         */
        @Synchronized
        set(value) {
            sharedPreferences
                .edit()
                .putString(KEY_FEATURE_FLAGS, moshiFeatureFlagsAdapter.toJson(value))
                .commit()
        }

    override var doNotShowRecommendationsLottery: Boolean
        get() {
            // This flag and the four below share one pattern: each reads false until set and
            // returns to false after clear().
            return sharedPreferences.getBoolean(KEY_DO_NOT_SHOW_RECOMMENDATIONS_LOTTERY, false)
        }
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_DO_NOT_SHOW_RECOMMENDATIONS_LOTTERY, value).apply()
        }

    override var doNotShowRecommendationsLotteryReverse: Boolean
        get() {
            return sharedPreferences.getBoolean(KEY_DO_NOT_SHOW_RECOMMENDATIONS_LOTTERY_REVERSE, false)
        }
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_DO_NOT_SHOW_RECOMMENDATIONS_LOTTERY_REVERSE, value).apply()
        }

    override var doNotShowRecommendationsTirajMix: Boolean
        get() {
            return sharedPreferences.getBoolean(KEY_DO_NOT_SHOW_RECOMMENDATIONS_TIRAJ_MIX, false)
        }
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_DO_NOT_SHOW_RECOMMENDATIONS_TIRAJ_MIX, value).apply()
        }

    override var doNotShowRecommendationsMarriagePlus: Boolean
        get() {
            return sharedPreferences.getBoolean(KEY_DO_NOT_SHOW_RECOMMENDATIONS_MARRIAGE_PLUS, false)
        }
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_DO_NOT_SHOW_RECOMMENDATIONS_MARRIAGE_PLUS, value).apply()
        }

    override var doNotShowRecommendationsLotoFoot: Boolean
        get() {
            return sharedPreferences.getBoolean(KEY_DO_NOT_SHOW_RECOMMENDATIONS_LOTO_FOOT, false)
        }
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_DO_NOT_SHOW_RECOMMENDATIONS_LOTO_FOOT, value).apply()
        }

    /**
     * Its stored key uses the recommendation_ prefix like the flags above.
     */
    override var doNotShowInviteAfterTopUp: Boolean
        get() {
            return sharedPreferences.getBoolean(KEY_DO_NOT_SHOW_INVITE_AFTER_TOP_UP, false)
        }
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_DO_NOT_SHOW_INVITE_AFTER_TOP_UP, value).apply()
        }

    /**
     * The string values are the on-disk key names. Changing one leaves any value already saved
     * under the old name unreadable, while renaming the constant itself has no effect on stored
     * data.
     */
    companion object {
        /**
         * The stored name differs from the constant's name. It must stay as it is for existing
         * saved sessions to keep loading.
         */
        private const val KEY_SESSION = "sessionManager"
        private const val KEY_PLACE_A_BET_TAPPED = "placeABetTapped"
        private const val KEY_LAST_UPDATE_CHECK_TIME = "lastUpdateCheckTime"
        private const val KEY_UPDATE_DOWNLOAD_ID = "updateDownloadId"
        private const val KEY_APP_SETTING = "appSettings"
        private const val KEY_LAST_UPDATE_TIME_FOR_USER_PROFILE = "lastUpdateTimeForUserProfile"
        private const val KEY_PRINTER = "printer"
        private const val KEY_SCANNER = "scanner"
        private const val KEY_INVITATION_DEEP_LINK = "invitation_deep_link"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_ENVIRONMENT = "environment"
        private const val KEY_FEATURE_FLAGS = "featureFlags"
        private const val KEY_DO_NOT_SHOW_RECOMMENDATIONS_LOTTERY = "recommendation_lottery"
        private const val KEY_DO_NOT_SHOW_RECOMMENDATIONS_LOTTERY_REVERSE = "recommendation_lottery_reverse"
        private const val KEY_DO_NOT_SHOW_RECOMMENDATIONS_TIRAJ_MIX = "recommendation_tiraj_mix"
        private const val KEY_DO_NOT_SHOW_RECOMMENDATIONS_MARRIAGE_PLUS = "recommendation_marriage_plus"
        private const val KEY_DO_NOT_SHOW_RECOMMENDATIONS_LOTO_FOOT = "recommendation_loto_foot"
        private const val KEY_DO_NOT_SHOW_INVITE_AFTER_TOP_UP = "recommendation_invite"

        /**
         * Name of the preferences file that holds every property above.
         */
        private const val AUTH_STORAGE = "auth_storage"
    }
}
