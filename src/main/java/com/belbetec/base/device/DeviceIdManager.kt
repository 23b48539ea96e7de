/*
 * Contract exposing the current device id and a way to replace it.
 */
package com.belbetec.base.device

interface DeviceIdManager {
    val deviceId: String

    fun updateDeviceId(deviceId: String)
}
