/*
 * Uses an in-memory EnvironmentStorage to check how EnvironmentManager picks, saves and publishes
 * the environment across launches.
 */
package com.belbetec.common.api

import org.junit.Assert.assertEquals
import org.junit.Test

class EnvironmentManagerTest {

    /**
     * Holds the saved name as a plain field, so each test can seed and inspect it.
     */
    private class MemoryStorage(override var environment: String?) : EnvironmentStorage

    @Test
    fun firstLaunchChoosesLiveAndSavesIt() {
        val storage = MemoryStorage(null)
        // With no saved value, the manager falls back to Live and writes live back.
        val manager = EnvironmentManager(storage)
        assertEquals(Environment.Live, manager.getEnvironment())
        assertEquals("https://api.game-platform.example", manager.getEnvironment().baseUrl)
        assertEquals("live", storage.environment)
    }

    @Test
    fun savedChoiceIsRestoredAndANewChoiceIsSavedAndPublished() {
        val storage = MemoryStorage("staging")
        val manager = EnvironmentManager(storage)
        assertEquals(Environment.Staging, manager.environmentFlow.value)

        // setEnv both writes the storage and emits on environmentFlow.
        manager.setEnv(Environment.Live)
        assertEquals("live", storage.environment)
        assertEquals(Environment.Live, manager.environmentFlow.value)
        // A new manager (next launch) reads the saved choice back.
        assertEquals(Environment.Live, EnvironmentManager(storage).getEnvironment())
    }
}
