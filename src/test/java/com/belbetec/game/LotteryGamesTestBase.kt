package com.belbetec.game

import androidx.room.Room
import com.belbetec.common.RecommendationSettingsStorage
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.db.LotteryBaseRoomConverters
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.business.preferences.PreferencesManagerImpl
import com.belbetec.screen.PreferencesManager
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

/**
 * The Loto games (lottery, Tiraj Mix, Tiraj Plus) as the app joins them: the live-game set-up, the
 * app's stored preferences that moduleScreen hands out as RecommendationSettingsStorage, the
 * database as PlayerApp's module builds it (its converters' moshi set), and the lottery configuration with its live draws loaded as the home screen loader does.
 */
abstract class LotteryGamesTestBase(gameModule: Module) : LiveGamesTestBase(
    module {
        includes(gameModule)
        single<PreferencesManager> { PreferencesManagerImpl(androidContext(), get()) }
        single<RecommendationSettingsStorage> { get<PreferencesManager>() }
        single {
            LotteryBaseRoomConverters.moshi = get()
            Room.databaseBuilder(androidContext(), PlayerDataBase::class.java, "player_data_base.db").build()
        }
    }
) {
    protected val preferences: PreferencesManager get() = KoinJavaComponent.get(PreferencesManager::class.java)

    @Before
    fun loadLotteryConfiguration() {
        runBlocking { KoinJavaComponent.get<GameConfigDataSource>(GameConfigDataSource::class.java).updateLotteryHaitiConfiguration() }
    }
}
