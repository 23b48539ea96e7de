/*
 * Persists the selected environment's build type; null means nothing stored yet.
 */
package com.belbetec.common.api

interface EnvironmentStorage {
    var environment: String?
}
