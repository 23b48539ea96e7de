/*
 * Declares how a nullable device identifier is read and replaced.
 */
package com.belbetec.common.device

interface DeviceIdManager {
    val deviceId: String?

    fun updateDeviceId(deviceId: String)
}
