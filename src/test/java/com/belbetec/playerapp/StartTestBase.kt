package com.belbetec.playerapp

import com.belbetec.auth.AuthTestBase
import com.belbetec.common.deeplink.DeepLinkManager
import com.belbetec.common.deeplink.DeepLinkManagerImpl
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.ApiRepositoryImpl
import com.belbetec.playerapp.base.api.BelbetecApiProvider
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.config.remote.RemoteConfigManagerImpl
import com.belbetec.playerapp.base.moduleBase
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.junit.Before
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The start part's view models and page builders as the app joins them, until PlayerApp (which
 * starts every module) is in the build: AuthTestBase's Koin, plus moduleBase and the lines of
 * modulePlayerApp that they use (API repository, remote config, deep links, dynamic links), with
 * Firebase started as PlayerApp.onCreate starts it.
 */
abstract class StartTestBase : AuthTestBase() {

    @Before
    fun startPlayerAppDefinitions() {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        loadKoinModules(listOf(moduleBase, module {
            single<DeepLinkManager> { DeepLinkManagerImpl() }
            single<RemoteConfigManager> { RemoteConfigManagerImpl(get(), get()) }
            single { BelbetecApiProvider(get(), get(), get(), get(), get(), get()) }
            single { get<BelbetecApiProvider>().api }
            single<ApiRepository> { ApiRepositoryImpl(get(), get(), get(), get(), get(), get()) }
            factory { FirebaseDynamicLinks.getInstance() }
        }))
    }
}
