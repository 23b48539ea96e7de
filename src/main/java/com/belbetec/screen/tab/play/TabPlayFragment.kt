/*
 * Hosts the Play tab. It renders a Compose menu from the view model's state and sends menu, slider
 * and retry taps either to the host activity through listener interfaces or into the view model's
 * navigator. Menu depth lives in homePageNavigator: pushing Lotteries opens the lottery submenu,
 * the back callback pops it, and each change of the current level drives the toolbar icon.
 * Activity features are reached through safe casts, so a tap does nothing when the activity lacks
 * that interface. Once the view exists, the fragment also asks Play's in-app update API about a
 * flexible update and offers it in a Snackbar.
 */
package com.belbetec.screen.tab.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.belbetec.business.BooboolPackage
import com.belbetec.business.homeloader.content.HomePageName
import com.belbetec.business.homeloader.content.PlayMenuAction
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.common.config.SliderItem
import com.belbetec.common.slots.SlotsGameType
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TemporaryLotteryConfig
import com.belbetec.playerapp.base.screen.BingoGameListener
import com.belbetec.playerapp.base.screen.DiceRollGameListener
import com.belbetec.playerapp.base.screen.DominoesGameListener
import com.belbetec.playerapp.base.screen.GrandouGameListener
import com.belbetec.playerapp.base.screen.HiLoGameListener
import com.belbetec.playerapp.base.screen.KenoGameListener
import com.belbetec.playerapp.base.screen.MarriagePlusGameListener
import com.belbetec.playerapp.base.screen.MinesGameListener
import com.belbetec.playerapp.base.screen.PokerGameListener
import com.belbetec.playerapp.base.screen.RegularGameListener
import com.belbetec.playerapp.base.screen.RouletteGameListener
import com.belbetec.playerapp.base.screen.SlotsGameListener
import com.belbetec.playerapp.base.screen.SportsGameListener
import com.belbetec.playerapp.base.screen.TirajMixGameListener
import com.belbetec.playerapp.base.screen.ToolbarNavigationListener
import com.belbetec.playerapp.base.screen.UrlHandler
import com.belbetec.playerapp.base.screen.WoulibGameListener
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundManager
import com.belbetec.playerapp.base.util.isBelbetecDeepLink
import com.belbetec.playerapp.base.util.openApp
import com.belbetec.playerapp.base.util.openAppInGooglePlay
import com.belbetec.screen.tab.play.compose.TabPlayContent
import com.belbetec.util.observe
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class TabPlayFragment : BaseFragment(), TabPlayListener {

    private val model: TabPlayViewModel by viewModel()
    /**
     * Resolved eagerly through Koin's get() when the fragment is constructed, unlike the model and
     * theme storage, which are delegated and resolved on first access.
     */
    private val soundManager: BelbetecSoundManager = get()
    /**
     * Read only in onCreateView, where its darkTheme flow picks the Compose theme.
     */
    private val themePreferenceStorage: UIThemePreferencesStorage by KoinJavaComponent.inject(UIThemePreferencesStorage::class.java)

    /**
     * Passed to TabPlayContent as onClickListener, so every menu button tap lands here. The when
     * covers each PlayMenuAction subtype this fragment handles.
     */
    val onGameButtonClicked: (PlayMenuAction) -> Unit = {
        when (it) {
            is PlayMenuAction.NavigateToBoobool -> {
                // The Boobool and BooboolQa packages are launched directly, and a short toast
                // appears when openApp returns false. NotInstalled opens that package's listing in
                // Google Play instead.
                when (it.booboolPackage) {
                    BooboolPackage.Boobool, BooboolPackage.BooboolQa -> {
                        if (!requireContext().openApp(it.booboolPackage.packageName)) {
                            Toast.makeText(
                                requireContext(),
                                com.belbetec.playerapp.base.R.string.app_is_not_installed,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    BooboolPackage.NotInstalled -> {
                        requireContext().openAppInGooglePlay(BooboolPackage.NotInstalled.packageName)
                    }
                }
            }
            is PlayMenuAction.NavigateToSubMenu -> {
                when (it.name) {
                    HomePageName.Home -> {}
                    // Choosing Lotteries pushes a navigation level, while Home needs no action
                    // because it is already the root menu.
                    HomePageName.Lotteries -> switchToLotoGamesMode()
                }
            }
            is PlayMenuAction.NavigateToLotteryGame -> {
                // The notification sound plays before the activity check, so it is heard even when
                // the activity does not implement RegularGameListener.
                soundManager.playSound(BelbetecSound.KenoNotification)
                (activity as? RegularGameListener)?.onRegularGamePlaceABetPressed(it.game)
            }
            is PlayMenuAction.NavigateToGame -> {
                when (it.game) {
                    BelbetecGameType.Keno -> (activity as? KenoGameListener)?.onPlayKenoPressed()
                    BelbetecGameType.HiLo -> (activity as? HiLoGameListener)?.onPlayHiLoPressed()
                    BelbetecGameType.MinesSocial -> (activity as? MinesGameListener)?.onPlayMinesSocialPressed()
                    is BelbetecGameType.Slots5 -> (activity as? PokerGameListener)?.onPlayPokerPressed()
                    BelbetecGameType.Bingo -> (activity as? BingoGameListener)?.onPlayBingoPressed()
                    is BelbetecGameType.Sports -> (activity as? SportsGameListener)?.onPlaySportsPressed(
                        (it.game as BelbetecGameType.Sports).sport
                    )
                    // Slots3 and Slots4 share one listener method and differ only in the
                    // SlotsGameType argument.
                    BelbetecGameType.Slots3 -> (activity as? SlotsGameListener)?.onPlaySlotsPressed(SlotsGameType.SLOT_3)
                    BelbetecGameType.Slots4 -> (activity as? SlotsGameListener)?.onPlaySlotsPressed(SlotsGameType.SLOT_4)
                    BelbetecGameType.TirajMix -> (activity as? TirajMixGameListener)?.onPlayTirajMixPressed()
                    BelbetecGameType.Dominos -> (activity as? DominoesGameListener)?.onPlayDominoesPressed()
                    BelbetecGameType.RegularRoulette -> (activity as? RouletteGameListener)?.onPlayRegularRoulettePressed()
                    BelbetecGameType.MiniRoulette -> (activity as? RouletteGameListener)?.onPlayMiniRoulettePressed()
                    BelbetecGameType.MarriagePlus -> (activity as? MarriagePlusGameListener)?.onPlayMarriagePlusPressed()
                    BelbetecGameType.Grandou -> (activity as? GrandouGameListener)?.onPlayGrandouPressed()
                    BelbetecGameType.DiceRoll -> (activity as? DiceRollGameListener)?.onPlayDiceRollPressed()
                    BelbetecGameType.Woulib -> (activity as? WoulibGameListener)?.onPlayWoulibPressed()
                    BelbetecGameType.WoulibCup -> (activity as? WoulibGameListener)?.onPlayWoulibCupPressed()
                    // Unknown and Loto have no handler here, so tapping them does nothing.
                    BelbetecGameType.Unknown,
                    BelbetecGameType.Loto -> {}
                }
            }
            is PlayMenuAction.NavigateToUrl -> {
                // A null url is ignored. Deep links recognised by isBelbetecDeepLink go to
                // openBelbetecUrl, and all others go to openNonBelbetecUrl. requireActivity throws
                // if the fragment is not attached.
                it.url?.let { url ->
                    if (url.isBelbetecDeepLink()) {
                        (requireActivity() as? UrlHandler)?.openBelbetecUrl(url)
                    } else {
                        (requireActivity() as? UrlHandler)?.openNonBelbetecUrl(url)
                    }
                }
            }
        }
    }

    /**
     * Asks the model to reload game settings. The new state reaches the UI through the viewState
     * collected in onCreateView.
     */
    val tryAgainClicked: () -> Unit = { model.reloadGameSettings() }

    /**
     * Remote banners use the same URL routing as NavigateToUrl. Static banners carry no action.
     */
    val onSlideClicked: (SliderItem) -> Unit = {
        when (it) {
            is SliderItem.RemoteBanner -> {
                val url = it.url
                if (url != null) {
                    if (url.isBelbetecDeepLink()) {
                        (requireActivity() as? UrlHandler)?.openBelbetecUrl(url)
                    } else {
                        (requireActivity() as? UrlHandler)?.openNonBelbetecUrl(url)
                    }
                }
            }
            is SliderItem.StaticBanner -> { /* do nothing */}
        }
    }

    /**
     * Re-applies the toolbar icon for the current menu level each time the tab becomes active. It
     * uses the same mapping as the observer registered in onViewCreated.
     */
    override fun onTabActivated() {
        triggerToolbarIcon(model.homePageNavigator.menuCurrentNavigation.value as HomePageName)
    }

    fun switchToLotoGamesMode() {
        // After the push, the navigation observer switches the icon to Back, and the back callback
        // can later pop this level.
        model.homePageNavigator.pushMenuNavigation(HomePageName.Lotteries)
    }

    @Suppress("UNCHECKED_CAST")
    fun isTirajMixAvailable(): Boolean {
        // Returns true only when the lottery config state is Available and its tirajMix games list
        // is non-empty. Any other state, a null link in the chain or an empty list gives false.
        // The unchecked cast checks the Available class only, since its type argument is erased.
        return !(model.gameConfigDataSource.configurationLottery.value as? GameConfigState.Available<TemporaryLotteryConfig>)
            ?.configuration
            ?.lotteryResponse?.tirajMix?.games.isNullOrEmpty()
    }

    @Suppress("UNCHECKED_CAST")
    fun isTirajPlusAvailable(): Boolean {
        // Same rule as isTirajMixAvailable, applied to the tirajPlus games list.
        return !(model.gameConfigDataSource.configurationLottery.value as? GameConfigState.Available<TemporaryLotteryConfig>)
            ?.configuration
            ?.lotteryResponse?.tirajPlus?.games.isNullOrEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return contentView {
            // Starts as dark until the preference flow emits, so the first frame can be dark even
            // when the stored choice is light.
            val isDarkTheme by themePreferenceStorage.darkTheme().collectAsState(initial = true)
            // Each new viewState recomposes TabPlayContent with the updated menu.
            val viewState by model.viewState.collectAsState()
            MBAppTheme(dark = isDarkTheme) {
                TabPlayContent(
                    menu = viewState,
                    onClickListener = onGameButtonClicked,
                    sliderListener = onSlideClicked,
                    buttonTryAgainClicked = tryAgainClicked,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted navigation level updates the toolbar icon, keeping it in step with pushes
        // and pops.
        observe(this, model.homePageNavigator.menuCurrentNavigation) {
            triggerToolbarIcon(it)
        }

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // It is created enabled, so it intercepts every back press while the view lives.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When popMenuNavigation returns false, the activity is finished. Otherwise
                    // the pop is the whole back action, and the observer updates the icon.
                    if (!model.homePageNavigator.popMenuNavigation()) {
                        requireActivity().finish()
                    }
                }
            })

        // Runs each time the view is created, so a recreated view checks for updates again.
        checkForInAppUpdates()
    }

    private fun triggerToolbarIcon(menuMode: HomePageName) {
        // Activities that do not implement ToolbarNavigationListener get no icon changes.
        val listener = activity as? ToolbarNavigationListener ?: return
        // The root Home menu shows the drawer icon, and the Lotteries submenu shows a back arrow.
        when (menuMode) {
            HomePageName.Home -> {
                listener.onNavigationIconShouldBeChanged(ToolbarNavigationListener.NavigationButton.Drawer)
            }
            HomePageName.Lotteries -> {
                listener.onNavigationIconShouldBeChanged(ToolbarNavigationListener.NavigationButton.Back)
            }
        }
    }

    private fun checkForInAppUpdates() {
        // A new manager is created on each call. The info request is asynchronous, and only its
        // success result is handled.
        val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val updateAvailable = appUpdateInfo
                .updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val updateAllowed = appUpdateInfo
                .isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

            // Both conditions must hold: Play reports UPDATE_AVAILABLE and allows the FLEXIBLE
            // type for this update.
            if (updateAvailable && updateAllowed) {
                // By the time the task succeeds, the fragment may be detached and activity may be
                // null. In that case no Snackbar is shown.
                activity?.findViewById<View>(android.R.id.content)?.let {
                    Snackbar.make(it, com.belbetec.playerapp.base.R.string.new_update_is_available_message, Snackbar.LENGTH_LONG).apply {
                        setAction(com.belbetec.playerapp.base.R.string.button_download_now) {
                            // Starts the flexible flow with UPDATE_REQUEST as its request code,
                            // allowing asset pack deletion. It uses requireActivity, which throws
                            // if the fragment has detached before the action is tapped.
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                requireActivity(),
                                AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).setAllowAssetPackDeletion(true).build(),
                                UPDATE_REQUEST
                            )
                        }
                        // Tints the action text with the shared accent color from the common
                        // module.
                        setActionTextColor(ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.colorAccent))
                    }.show()
                }
            }
        }
    }

    companion object {

        /**
         * Request code passed to startUpdateFlowForResult for the flexible update flow.
         */
        private const val UPDATE_REQUEST = 1001

        /**
         * Returns a fresh fragment with no arguments, since all state comes from the view model
         * and Koin.
         */
        fun newInstance(): BaseFragment {
            return TabPlayFragment()
        }
    }
}
