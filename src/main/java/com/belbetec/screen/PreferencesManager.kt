package com.belbetec.screen

import com.belbetec.auth.session.Session
import com.belbetec.common.InviteSettingsStorage
import com.belbetec.common.RecommendationSettingsStorage
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.common.api.model.FeatureFlags
import com.belbetec.papersale.base.print.PrinterSettingsStorage
import com.belbetec.papersale.base.print.PrintingMode

/**
 * The app's stored values (session, settings, device, flags, pop-up choices, printer). moduleScreen
 * also hands the same instance out as RecommendationSettingsStorage and InviteSettingsStorage, and
 * modulePlayerApp as the PrinterSettingsStorage of PrintingManager.
 */
interface PreferencesManager : RecommendationSettingsStorage, InviteSettingsStorage, PrinterSettingsStorage {
    var appSettings: AppSettingsResponse?
    var session: Session?
    var placeABetTapped: Boolean
    var lastUpdateCheckTime: Long
    var updateDownloadId: Long
    var lastUpdateTimeOfUserProfile: Long
    override var printer: PrintingMode
    var scanner: Int
    var invitationDeepLink: String?
    var deviceId: String?
    var environment: String?
    var featureFlags: FeatureFlags?

    fun clear()
}
