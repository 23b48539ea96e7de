package com.belbetec.game

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.tirajbase.screen.view.TirajMixDrawView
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
import org.robolectric.shadows.ShadowDialog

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

    /**
     * Makes a bet on the home screen as a player does: taps two draws of the list, types the two
     * numbers and the points, taps add, then the footer's place-a-bet button, and waits for the
     * checkout's confirmation. Gives the draws tapped.
     */
    fun playFromTheHomeScreen(activity: AppCompatActivity, n1: String, n2: String, points: String): List<LotteryItem> {
        val list = activity.findViewById<RecyclerView>(com.belbetec.game.tirajmix.R.id.rvLotteries)
        val tapped = mutableListOf<LotteryItem>()
        repeat(2) {
            awaitUntil { list.children.any { (it as TirajMixDrawView).draw.let { d -> d != null && d !in tapped } } }
            val draw = list.children.map { it as TirajMixDrawView }.first { it.draw !in tapped }
            tapped += draw.draw!!
            touch(draw)
            awaitUntil { activity.findViewById<View>(if (tapped.size == 1) com.belbetec.game.tirajmix.R.id.draw1 else com.belbetec.game.tirajmix.R.id.draw2).isShown }
        }
        activity.findViewById<EditText>(com.belbetec.game.tirajbase.R.id.editTextLeft).setText(n1)
        activity.findViewById<EditText>(com.belbetec.game.tirajbase.R.id.editTextRight).setText(n2)
        activity.findViewById<View>(com.belbetec.game.tirajmix.R.id.editTextPoints)
            .findViewById<EditText>(com.belbetec.auth.R.id.editTextValue).setText(points)
        val add = activity.findViewById<View>(com.belbetec.game.tirajmix.R.id.buttonAddWager)
        awaitUntil { add.isEnabled }
        touch(add)
        val cart = activity.findViewById<RecyclerView>(com.belbetec.game.tirajmix.R.id.rvBets)
        awaitUntil { cart.adapter?.itemCount == 1 }
        val place = activity.findViewById<View>(com.belbetec.game.tirajbase.R.id.buttonPlaceABet)
        awaitUntil { place.isEnabled }
        touch(place)
        // The checkout's confirmation opens once its answer has reached the screen.
        awaitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(com.belbetec.game.tirajmix.R.id.buttonContinue)?.isShown == true }
        return tapped
    }
}
