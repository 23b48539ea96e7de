/*
 * Gives DeviceIdManager access to the device id kept in PreferencesManager. Reads return null
 * until updateDeviceId stores one, and nothing is cached here.
 */
package com.belbetec.playerapp.business.session

import com.belbetec.common.device.DeviceIdManager
import com.belbetec.screen.PreferencesManager

class DeviceIdManagerImpl(private val preferencesManager: PreferencesManager) : DeviceIdManager {

    override val deviceId: String?
        get() = preferencesManager.deviceId

    override fun updateDeviceId(deviceId: String) {
        preferencesManager.deviceId = deviceId
    }
}
