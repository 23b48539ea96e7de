/*
 * Implements DeviceIdManager by reading and writing the device id straight through to the
 * preferences manager, with no caching of its own.
 */
package app.business.session

import app.business.preferences.PreferencesManager

import com.belbetec.common.device.DeviceIdManager

class DeviceIdManagerImpl(
    private val preferencesManager: PreferencesManager
) : DeviceIdManager {

    override fun getDeviceId(): String? =
        preferencesManager.deviceId

    override fun updateDeviceId(deviceId: String) {
        preferencesManager.deviceId = deviceId
    }
}
