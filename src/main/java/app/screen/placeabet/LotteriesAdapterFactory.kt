/*
 * Builds a new lottery adapter, wired so that each selection change plays a sound and then
 * notifies the view model.
 */
package app.screen.placeabet

import app.screen.placeabet.lottery.LotteryAdapter

import com.belbetec.playerapp.base.sound.BelbetecSoundManager

class LotteriesAdapterFactory(
    private val activity: PlaceABetActivity,
) : () -> LotteryAdapter {

    override fun invoke(): LotteryAdapter {
        val adapter = LotteryAdapter()
        adapter.setOnSelectionChanged {
            activity.soundManager.playSound(BelbetecSoundManager.Sound.KenoNotification)
            // Reports the adapter's whole current selection, read at the moment the callback
            // fires.
            activity.viewModel.onLotterySelected(adapter.selectedLotteries())
        }
        return adapter
    }
}
