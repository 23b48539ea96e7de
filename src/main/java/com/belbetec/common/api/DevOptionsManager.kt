package com.belbetec.common.api

class DevOptionsManager {
    fun isDevOptionsAvailable(): Boolean {
        // This compares two constants, so the result never depends on the running build.
        return "live" == Environment.Staging.buildType
    }
}
