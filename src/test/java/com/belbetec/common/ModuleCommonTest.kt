/*
 * Starts a global Koin with moduleCommon and checks two things it provides: the Moshi that parses
 * server dates, and the environment and feature-flag managers. Both storage interfaces are bound
 * to one in-memory object, so each test reads back exactly what the managers wrote. Koin is
 * stopped before and after every test, which keeps this test's graph apart from the one the
 * application starts and from other test classes.
 */
package com.belbetec.common

import androidx.test.core.app.ApplicationProvider
import com.belbetec.common.api.Environment
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.common.api.EnvironmentStorage
import com.belbetec.common.api.FeatureFlagsManager
import com.belbetec.common.api.FeatureFlagsStorage
import com.belbetec.common.api.model.FeatureFlags
import com.belbetec.common.api.model.PlayerResponse
import com.squareup.moshi.Moshi
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModuleCommonTest {

    /**
     * One object implements both storages; both fields start null, as on a first launch.
     */
    private val storage = object : EnvironmentStorage, FeatureFlagsStorage {
        override var environment: String? = null
        override var featureFlags: FeatureFlags? = null
    }

    @Before
    fun setUp() {
        // PlayerApp, the manifest's application, started the app's Koin.
        stopKoin()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(moduleCommon, module {
                single<EnvironmentStorage> { storage }
                single<FeatureFlagsStorage> { storage }
            })
        }
    }

    @After
    fun tearDown() {
        // Without this, the next startKoin would fail because a Koin is already started.
        stopKoin()
    }

    @Test
    fun moshiOfTheModuleReadsServerDateTimesAsUtcInstants() {
        val adapter = get<Moshi>(Moshi::class.java).adapter(PlayerResponse::class.java)
        val player = adapter.fromJson(
            """{"userId":7,"phone":"50931111111","invitationCode":"AB12","role":"PLAYER",
               "created":"2024-03-01T13:00:00.250+01:00","gender":"FEMALE","birth":null}"""
        )!!
        // 13:00 at +01:00 is 12:00 UTC, and the 250 ms are kept.
        assertEquals(Date.from(java.time.Instant.parse("2024-03-01T12:00:00.250Z")), player.created)
        val noZone = adapter.fromJson(
            """{"userId":7,"phone":"509","invitationCode":"X","role":"PLAYER","created":"2024-03-01T12:00:00"}"""
        )!!
        // A time with no zone is read as UTC.
        assertEquals(Date.from(java.time.Instant.parse("2024-03-01T12:00:00Z")), noZone.created)
        // An empty date string gives null rather than a parse error.
        assertNull(adapter.fromJson("""{"userId":7,"phone":"509","invitationCode":"X","role":"PLAYER","created":""}""")!!.created)
    }

    @Test
    fun environmentAndFeatureFlagsAreSharedSingletonsBackedByTheirStorage() {
        val environmentManager = get<EnvironmentManager>(EnvironmentManager::class.java)
        assertEquals(Environment.Live, environmentManager.getEnvironment())
        // Reading the environment on a first launch also saves the default.
        assertEquals("live", storage.environment)

        val flags = get<FeatureFlagsManager>(FeatureFlagsManager::class.java)
        assertEquals(false, flags.enableSportsBooster)
        flags.updateFeatureFlags(FeatureFlags(enableSportsBooster = true))
        // A fresh get returns the updated flags, so the manager is one shared instance.
        assertEquals(true, get<FeatureFlagsManager>(FeatureFlagsManager::class.java).enableSportsBooster)
        assertEquals(FeatureFlags(enableSportsBooster = true), storage.featureFlags)
    }
}
