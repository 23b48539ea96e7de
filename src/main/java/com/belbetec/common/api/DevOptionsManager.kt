package com.belbetec.common.api

import com.belbetec.common.BuildConfig

class DevOptionsManager {
    fun isDevOptionsAvailable(): Boolean {
        return BuildConfig.BUILD_TYPE == Environment.Staging.buildType
    }
}
