/*
 * Runs the player's home screen: a five-page tab container driven by a bottom bar, a navigation
 * drawer, a top bar with notifications and a day/night toggle, a footer with contact numbers, and
 * one result launcher per game screen. Game starts come in from fragment listener callbacks or
 * from deep links and go to MainViewModel, whose LiveData events are observed in onCreate and
 * turned into launches of the registered contracts. When a game result asks for a top-up, it comes
 * back through openTopUpTab. Every tab change goes through selectTab, which keeps selectedTab, the
 * bottom bar and the page container in step. The session profile held by the view model feeds the
 * drawer header, the toolbar logo and the footer phone numbers. binding must be set in onCreate
 * before any of the UI methods run.
 */
package com.belbetec.playerapp.screen.main

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.navigation.NavigationView
import com.belbetec.auth.screen.boarding.AfterSignUpNavigation
import com.belbetec.auth.screen.boarding.BoardingActivity
import com.belbetec.auth.screen.profile.ProfileActivity
import com.belbetec.auth.screen.profile.ProfileActivityContract
import com.belbetec.auth.screen.profile.edit.ProfilePersonalInfoEditActivity
import com.belbetec.auth.screen.profile.verify.VerifyPhoneDialogListener
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.NotificationCheckoutType
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.Role
import com.belbetec.common.api.model.VipStatus
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.config.GameType
import com.belbetec.common.config.Sport
import com.belbetec.common.deeplink.DeepLink
import com.belbetec.common.deeplink.DeepLinkManager
import com.belbetec.common.deeplink.DeepLinkNavigation
import com.belbetec.common.slots.SlotsGameType
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.common.util.dial
import com.belbetec.common.util.openInChromeTab
import com.belbetec.design.component.bottombar.BelbetecBottomBarItemInfo
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.bingo.screen.BingoActivityIntent
import com.belbetec.game.bingo.screen.BingoActivityResult
import com.belbetec.game.bingo.screen.BingoActivityResultContract
import com.belbetec.game.dice_roll.screen.DiceRollActivityIntent
import com.belbetec.game.dice_roll.screen.DiceRollActivityResult
import com.belbetec.game.dice_roll.screen.DiceRollActivityResultContract
import com.belbetec.game.dominos.DominoesActivityIntent
import com.belbetec.game.dominos.DominoesActivityResult
import com.belbetec.game.dominos.DominoesActivityResultsContract
import com.belbetec.game.grandou.view.GrandouActivityIntent
import com.belbetec.game.grandou.view.GrandouActivityResult
import com.belbetec.game.grandou.view.GrandouActivityResultContract
import com.belbetec.game.hilo.screen.HiLoActivityIntent
import com.belbetec.game.hilo.screen.HiLoActivityResult
import com.belbetec.game.hilo.screen.HiLoActivityResultContract
import com.belbetec.game.keno2.screen.Keno2ActivityIntent
import com.belbetec.game.keno2.screen.Keno2ActivityResult
import com.belbetec.game.keno2.screen.Keno2ActivityResultContract
import com.belbetec.game.lottery.LotteryActivityIntent
import com.belbetec.game.lottery.LotteryActivityResult
import com.belbetec.game.lottery.LotteryActivityResultContract
import com.belbetec.game.marriageplus.screen.MarriagePlusActivityIntent
import com.belbetec.game.marriageplus.screen.MarriagePlusActivityResult
import com.belbetec.game.marriageplus.screen.MarriagePlusActivityResultContract
import com.belbetec.game.mines.base.MinesActivityIntent
import com.belbetec.game.mines.base.MinesActivityResult
import com.belbetec.game.mines.mines_social.screen.MinesSocialActivityResultContract
import com.belbetec.game.poker.screen.PokerActivityIntent
import com.belbetec.game.poker.screen.PokerActivityResult
import com.belbetec.game.poker.screen.PokerActivityResultContract
import com.belbetec.game.roulette.RouletteActivityResultContract
import com.belbetec.game.roulette.RouletteResult
import com.belbetec.game.roulette.RouletteScreenIntent
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.game.slots.screen.SlotsActivityIntent
import com.belbetec.game.slots.screen.SlotsActivityResult
import com.belbetec.game.slots.screen.SlotsActivityResultContract
import com.belbetec.game.soccer.screen.SportsActivityIntent
import com.belbetec.game.soccer.screen.SportsActivityResult
import com.belbetec.game.soccer.screen.SportsActivityResultContract
import com.belbetec.game.tirajmix.screen.TirajMixActivityIntent
import com.belbetec.game.tirajmix.screen.TirajMixActivityResult
import com.belbetec.game.tirajmix.screen.TirajMixActivityResultContract
import com.belbetec.game.woulib.screen.WoulibActivityIntent
import com.belbetec.game.woulib.screen.WoulibActivityResult
import com.belbetec.game.woulib.screen.WoulibActivityResultContract
import com.belbetec.playerapp.R
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.remote.BelbetecRemoteConfiguration
import com.belbetec.playerapp.base.screen.BingoGameListener
import com.belbetec.playerapp.base.screen.BottomTab
import com.belbetec.playerapp.base.screen.DiceRollGameListener
import com.belbetec.playerapp.base.screen.DominoesGameListener
import com.belbetec.playerapp.base.screen.FillProfileDialogListener
import com.belbetec.playerapp.base.screen.GrandouGameListener
import com.belbetec.playerapp.base.screen.HiLoGameListener
import com.belbetec.playerapp.base.screen.KenoGameListener
import com.belbetec.playerapp.base.screen.LazyFragmentAdapter
import com.belbetec.playerapp.base.screen.MarriagePlusGameListener
import com.belbetec.playerapp.base.screen.MinesGameListener
import com.belbetec.playerapp.base.screen.PokerGameListener
import com.belbetec.playerapp.base.screen.RegularGameListener
import com.belbetec.playerapp.base.screen.RouletteGameListener
import com.belbetec.playerapp.base.screen.SlotsGameListener
import com.belbetec.playerapp.base.screen.SportsGameListener
import com.belbetec.playerapp.base.screen.TirajMixGameListener
import com.belbetec.playerapp.base.screen.ToolbarLogoListener
import com.belbetec.playerapp.base.screen.ToolbarNavigationListener
import com.belbetec.playerapp.base.screen.UrlHandler
import com.belbetec.playerapp.base.screen.WoulibGameListener
import com.belbetec.playerapp.base.sound.BelbetecSoundManager
import com.belbetec.playerapp.base.util.KeyboardEvent
import com.belbetec.playerapp.base.util.KeyboardListener
import com.belbetec.playerapp.base.view.topbar.ToolbarImage
import com.belbetec.playerapp.databinding.ActivityMainBinding
import com.belbetec.screen.MainActivityNavigator
import com.belbetec.screen.legal.LegalAndSupportActivity
import com.belbetec.screen.mybets.LotteryMyBetsFragment
import com.belbetec.screen.mybets.MyBetsActivity
import com.belbetec.screen.mybets.MyBetsType
import com.belbetec.screen.mybets.general.MyBetsGeneralActivity
import com.belbetec.screen.notifications.NotificationsActivity
import com.belbetec.screen.settings.SettingsActivity
import com.belbetec.screen.tab.balance.TabBalanceFragment
import com.belbetec.screen.tab.command.TabCommand
import com.belbetec.screen.tab.command.TabCommandManager
import com.belbetec.screen.tab.invites.TabInvitesFragment
import com.belbetec.screen.tab.play.TabPlayFragment
import com.belbetec.screen.tab.play.TabPlayListener
import com.belbetec.screen.tab.results.TabResultsFragment
import com.belbetec.screen.tab.topup.methods.TopUpPaymentMethodsFragment
import com.belbetec.screen.transactions.TransactionHistoryActivity
import com.belbetec.screen.transfers.TransferActivityResultContract
import com.belbetec.screen.withdrawal.screen.RemittanceActivityContract
import com.belbetec.service.notifications.cleanNotification
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the game, dialog, toolbar and URL listener interfaces so that hosted fragments and
 * dialogs can call back into the activity, which then forwards the request to the view model, a
 * tab switch or a result launcher.
 */
class PlayerAppMainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    FillProfileDialogListener, RegularGameListener, KenoGameListener,
    HiLoGameListener, MinesGameListener, PokerGameListener,
    BingoGameListener, DominoesGameListener, SportsGameListener, RouletteGameListener, GrandouGameListener,
    TirajMixGameListener, MarriagePlusGameListener, WoulibGameListener, SlotsGameListener, DiceRollGameListener,
    UrlHandler, ToolbarLogoListener, ToolbarNavigationListener, VerifyPhoneDialogListener, MainActivityNavigator {

    companion object {
        /**
         * Extra key for the AfterSignUpNavigation value that newIntent stores and onCreate reads
         * back.
         */
        private const val ARG_INITIAL_NAVIGATION = "arg_initial_navigation"

        /**
         * NEW_TASK together with CLEAR_TASK clears the existing task and starts this activity as
         * its root, so a back press on the PLAY tab with no menu history finishes the app's task.
         * The default navigation does nothing extra on arrival, while GoToTopUp makes onCreate
         * open the top-up tab.
         */
        fun newIntent(context: Context, navigation: AfterSignUpNavigation = AfterSignUpNavigation.Default): Intent {
            return Intent(context, PlayerAppMainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION or
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(ARG_INITIAL_NAVIGATION, navigation)
            }
        }
    }

    /**
     * Set once near the start of onCreate. Any method that touches it before then throws
     * UninitializedPropertyAccessException, which is why the onNewIntent call made from onCreate
     * only uses launchers and not views.
     */
    lateinit var binding: ActivityMainBinding

    internal val viewModel: MainViewModel by viewModel()
    /**
     * Holds the pending deep link, which handleDeepLink reads through currentLink and clears with
     * consumeDeepLink once it has been acted on.
     */
    private val deepLinkManager: DeepLinkManager by inject()
    private val soundManager: BelbetecSoundManager by inject()
    private val keyboardListener: KeyboardListener by inject()
    /**
     * Carries a pending top-up provider from openTopUpTab to the top-up page, because that page
     * may not exist yet when the tab is selected.
     */
    private val tabCommandManager: TabCommandManager by inject()

    /**
     * Every launcher is registered as a field initializer because AndroidX requires registration
     * before the activity reaches STARTED, and a later call throws IllegalStateException. The
     * lottery screen can also send the user on to the TirajMix or marriage-plus games by reusing
     * the same press handlers the play tab uses.
     */
    private val startPlaceABet = registerForActivityResult(LotteryActivityResultContract()) { result ->
        when (result) {
            // openTopUpTab(null) does nothing when the TOP_UP tab is missing from tabs, as it is
            // in the demo tab set, so in that case a top-up request from any game is dropped.
            LotteryActivityResult.NavigateToTopUp -> openTopUpTab(null)
            LotteryActivityResult.Nothing -> Unit
            LotteryActivityResult.NavigateToTirajMix -> onPlayTirajMixPressed()
            LotteryActivityResult.NavigateToTirajPlus -> onPlayMarriagePlusPressed()
        }
    }
    private val startKeno2 = registerForActivityResult(Keno2ActivityResultContract()) { result ->
        when (result) {
            is Keno2ActivityResult.NavigateToTopUp -> openTopUpTab(null)
            is Keno2ActivityResult.Nothing -> Unit
        }
    }
    private val startDiceRoll = registerForActivityResult(DiceRollActivityResultContract()) { result ->
        when (result) {
            DiceRollActivityResult.NavigateToTopUp -> openTopUpTab(null)
            DiceRollActivityResult.Nothing -> Unit
        }
    }
    private val startHiLo = registerForActivityResult(HiLoActivityResultContract()) { result ->
        when (result) {
            HiLoActivityResult.NavigateToTopUp -> openTopUpTab(null)
            HiLoActivityResult.Nothing -> Unit
        }
    }
    /**
     * The Mines launcher uses the social contract, but its results are of the shared
     * MinesActivityResult type.
     */
    private val startMines = registerForActivityResult(MinesSocialActivityResultContract()) { result ->
        when (result) {
            MinesActivityResult.NavigateToTopUp -> openTopUpTab(null)
            MinesActivityResult.Nothing -> Unit
        }
    }
    private val startPoker = registerForActivityResult(PokerActivityResultContract()) { result ->
        when (result) {
            PokerActivityResult.NavigateToTopUp -> openTopUpTab(null)
            PokerActivityResult.Nothing -> Unit
        }
    }
    private val startBingo = registerForActivityResult(BingoActivityResultContract()) { result ->
        when (result) {
            BingoActivityResult.NavigateToTopUp -> openTopUpTab(null)
            BingoActivityResult.Nothing -> Unit
        }
    }
    private val startRoulette = registerForActivityResult(RouletteActivityResultContract()) { result ->
        when (result) {
            is RouletteResult.NavigateToTopUp -> openTopUpTab(null)
            is RouletteResult.Nothing -> Unit
        }
    }
    private val startGrandou = registerForActivityResult(GrandouActivityResultContract()) { result ->
        when (result) {
            is GrandouActivityResult.NavigateToTopUp -> openTopUpTab(null)
            is GrandouActivityResult.Nothing -> Unit
        }
    }
    private val startSports = registerForActivityResult(SportsActivityResultContract()) { result ->
        when (result) {
            is SportsActivityResult.NavigateToTopUp -> openTopUpTab(null)
            is SportsActivityResult.Nothing -> Unit
        }
    }
    /**
     * The Woulib and Woulib cup games share this one launcher; they differ only by the
     * CrashGameType passed in the launch intent.
     */
    private val startCrash = registerForActivityResult(WoulibActivityResultContract()) { result ->
        when (result) {
            WoulibActivityResult.NavigateToTopUp -> openTopUpTab(null)
            WoulibActivityResult.Nothing -> Unit
        }
    }
    private val startDominoes = registerForActivityResult(DominoesActivityResultsContract()) { result ->
        when (result) {
            DominoesActivityResult.NavigateToTopUp -> openTopUpTab(null)
            DominoesActivityResult.Nothing -> Unit
        }
    }
    private val startSlots = registerForActivityResult(SlotsActivityResultContract()) { result ->
        when (result) {
            SlotsActivityResult.NavigateToTopUp -> openTopUpTab(null)
            SlotsActivityResult.Nothing -> Unit
        }
    }
    private val startTirajMix = registerForActivityResult(TirajMixActivityResultContract()) { result ->
        when (result) {
            is TirajMixActivityResult.NavigateToTopUp -> openTopUpTab(null)
            is TirajMixActivityResult.NavigateToSportGames -> {
                // Paper sale agents are not redirected to sports. return@registerForActivityResult
                // only leaves this result lambda. A null role fails the == true test, so such a
                // user still gets the redirect.
                if (userRole?.isPaperSaleAgent() == true) return@registerForActivityResult
                // Sport.Unknown is passed because the result names no particular sport.
                onPlaySportsPressed(Sport.Unknown)
            }
            is TirajMixActivityResult.Nothing -> Unit
        }
    }
    private val startMarriagePlus = registerForActivityResult(MarriagePlusActivityResultContract()) { result ->
        when (result) {
            is MarriagePlusActivityResult.NavigateToTopUp -> openTopUpTab(null)
            is MarriagePlusActivityResult.NavigateToSportGames -> {
                if (userRole?.isPaperSaleAgent() == true) return@registerForActivityResult
                onPlaySportsPressed(Sport.Unknown)
            }
            is MarriagePlusActivityResult.Nothing -> Unit
            MarriagePlusActivityResult.NavigateToTirajMix -> onPlayTirajMixPressed()
        }
    }
    /**
     * The tab switch happens only for a Success response; any other response leaves the current
     * tab as it is.
     */
    private val launchRemittanceActivity = registerForActivityResult(RemittanceActivityContract()) {
        if (it == RemittanceActivityContract.Response.Success) {
            openInvitesTab()
        }
    }
    private val launchTransferActivity = registerForActivityResult(TransferActivityResultContract()) { result ->
        when (result) {
            // A transfer screen may ask to continue to invites, which goes through openInvitesTab
            // and its check on tab membership.
            TransferActivityResultContract.Result.NavigateToInvite -> openInvitesTab()
            TransferActivityResultContract.Result.Nothing -> Unit
        }
    }

    /**
     * Resolved once, on first access, from whether top-up is available, and then kept for the
     * activity's lifetime. setupTabs and TabAdapter both expect exactly five entries, and the
     * open-tab helpers check membership here before selecting a tab.
     */
    private val tabs: List<BottomTab> by lazy {
        if (viewModel.appSettingsManager.isTopUpAvailable) BottomTab.PLAYER_TABS else BottomTab.DEMO_PLAYER_TABS
    }
    /**
     * Starts on PLAY and is updated only inside selectTab. The back handler uses it to decide
     * between going to PLAY and leaving the screen.
     */
    private var selectedTab = BottomTab.PLAY
    private var toolbarLogoEnabled = true
    /**
     * Read fresh from the current session on every access, so a change of profile is picked up at
     * once. It is null when no profile is loaded.
     */
    private val userRole: Role?
        get() {
            val profile = viewModel.sessionManager.session.profile
            return profile?.role
        }

    /**
     * Handles taps on notifications whose action is "action_pressed". The checkout type is read
     * with the typed getSerializableExtra on API 33 and above and with a cast on older versions.
     * Only the four soccer checkout types open the sports accept/reject screen. getLong gives 0
     * for a missing id, so the screen opens only for a positive id. For example, id 42 launches
     * AcceptReject(42), while a missing id launches nothing. The notification is cleaned for every
     * pressed action, whatever its type.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent.action == "action_pressed") {
            val checkoutType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("arg_notification_soccer_checkout_type",
                        NotificationCheckoutType::class.java)
            } else {
                intent.getSerializableExtra("arg_notification_soccer_checkout_type") as? NotificationCheckoutType
            }
            if (checkoutType in listOf(NotificationCheckoutType.SoccerCheckoutAccepted, NotificationCheckoutType.SoccerCheckoutPrize,
                            NotificationCheckoutType.SoccerCheckoutRefunded, NotificationCheckoutType.SoccerCheckoutCashedOut)
            ) {
                intent.extras?.getLong("arg_notification_soccer_checkout_id")?.let {
                    if (it > 0) {
                        startSports.launch(SportsActivityIntent.AcceptReject(it))
                    }
                }
            }

            cleanNotification(intent)
        }
    }

    /**
     * The toggle and the refresh listener are kept so that setupDrawer can detach the previous
     * pair before adding new ones. setupDrawer runs again on each non-PLAY tab selection and on
     * each Drawer navigation request, so without this listeners would pile up.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null
    private var drawerRefreshListener: DrawerLayout.DrawerListener? = null

    private fun setupDrawer() {
        drawerToggle?.let { binding.drawerLayout.removeDrawerListener(it) }
        drawerRefreshListener?.let { binding.drawerLayout.removeDrawerListener(it) }
        // No toolbar is passed, because the custom top bar draws its own navigation icon and
        // handles its press below rather than through the toggle.
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, null, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close)
        // Only the toggle's arrow drawable is tinted; it is used for state syncing, not shown in a
        // toolbar.
        toggle.drawerArrowDrawable.color = ContextCompat.getColor(this, com.belbetec.common.R.color.iconColorM3)

        binding.topBar.navigationIcon = com.belbetec.design.R.drawable.ic_menu_24px
        // Toggles the drawer. onNavigationIconShouldBeChanged with Back replaces this handler
        // until setupDrawer runs again.
        binding.topBar.onBackButtonPressed = {
            if (binding.drawerLayout.isOpen) {
                binding.drawerLayout.close()
            } else {
                binding.drawerLayout.open()
            }
        }

        drawerToggle = toggle
        binding.drawerLayout.addDrawerListener(toggle)
        val refreshListener = object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) {
                // Refreshes the drawer content while a closed drawer starts settling.
                if (newState == DrawerLayout.STATE_SETTLING && !binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    // The VIP label shows only when the profile has a VIP status that is neither
                    // null nor UNKNOWN.
                    binding.navView.getHeaderView(0)?.findViewById<TextView>(R.id.textViewVIP)?.let { view ->
                        view.isVisible = viewModel.sessionManager.session.profile?.vipStatus != null &&
                                viewModel.sessionManager.session.profile?.vipStatus != VipStatus.UNKNOWN
                    }
                    binding.navView.menu.findItem(R.id.nav_zodiac)?.isVisible = true
                    // Transfer needs both conditions: the user has money to transfer and the app
                    // settings allow transfers.
                    binding.navView.menu.findItem(R.id.nav_transfer)?.isVisible =
                            viewModel.userManager.isUserHasMoneyToTransfer() &&
                                    viewModel.appSettingsManager.isTransferAvailable
                    binding.navView.menu.findItem(R.id.nav_video)?.isVisible = true
                    binding.navView.menu.findItem(R.id.nav_legal)?.isVisible = true
                    // Remittance depends only on whether the user has money to withdraw, with no
                    // check against app settings.
                    binding.navView.menu.findItem(R.id.nav_remittance)?.isVisible = viewModel.userManager.isUserHasMoneyToWithdraw()
                    binding.navView.menu.findItem(R.id.nav_activity)?.isVisible = true
                    binding.navView.menu.findItem(R.id.nav_play)?.isVisible = true
                    binding.navView.menu.findItem(R.id.nav_balance)?.isVisible = true
                    binding.navView.menu.findItem(R.id.nav_invite)?.isVisible = true
                    // Uses the same isTopUpAvailable flag that chose the tab set, so the drawer
                    // entry and the top-up tab appear together.
                    binding.navView.menu.findItem(R.id.nav_top_up)?.isVisible = viewModel.appSettingsManager.isTopUpAvailable
                    binding.navView.menu.findItem(R.id.nav_results)?.isVisible = true
                }
            }
        }
        drawerRefreshListener = refreshListener
        binding.drawerLayout.addDrawerListener(refreshListener)

        // Brings the toggle's indicator in line with whether the drawer is open right now, which
        // matters when the drawer is rebuilt while already open.
        toggle.syncState()

        // Drawer item clicks go to onNavigationItemSelected, which also closes the drawer
        // afterwards.
        binding.navView.setNavigationItemSelectedListener(this)

        updateDrawerHeader()
    }

    /**
     * Fills the drawer header from the current session profile. It runs from setupDrawer and again
     * on every onStart, so profile edits made in other screens appear when the user returns. If
     * the header has no nav_user_profile view, nothing here runs.
     */
    private fun updateDrawerHeader() {
        binding.navView.getHeaderView(0).findViewById<View?>(R.id.nav_user_profile)?.apply {
            setOnClickListener {
                // Opens the profile screen in its Normal mode; it is started without a result
                // launcher, so nothing comes back here.
                startActivity(ProfileActivity.newIntent(this@PlayerAppMainActivity,
                        ProfileActivityContract.Request.Normal))
            }

            // Falls back to "--" when there is no profile or phone number.
            findViewById<TextView>(R.id.textViewUserPhoneNumber).text =
                    viewModel.sessionManager.session.profile?.phone?.asFormattedPhoneNumber() ?: "--"
            // Shows the nickname, or the "view profile" button text when there is no nickname.
            findViewById<TextView?>(R.id.textViewViewProfile)?.let { view ->
                view.text = viewModel.sessionManager.session.profile?.nickname ?: context.getString(
                        com.belbetec.playerapp.base.R.string.button_view_profile)
            }

            findViewById<ShapeableImageView?>(R.id.imageViewAvatar)?.let { view ->
                val avatarUrl = viewModel.sessionManager.session.profile?.avatarUrl
                val context = view.context
                // Coil loads the avatar asynchronously into the view. The profile placeholder
                // drawable is set both while loading and on error, so a failed load shows the same
                // image as the placeholder.
                val request = ImageRequest.Builder(context)
                        .data(avatarUrl)
                        .target(view)
                        .placeholder(com.belbetec.auth.R.drawable.ic_profile_placeholder)
                        .error(com.belbetec.auth.R.drawable.ic_profile_placeholder)
                        .build()
                val imageLoader = context.imageLoader
                imageLoader.enqueue(request)
            }
        }
    }

    /**
     * Lets hosted screens switch the top bar button. Drawer rebuilds the whole drawer setup. Back
     * changes the icon and sends presses to the back dispatcher, which runs the callback added in
     * onCreate.
     */
    override fun onNavigationIconShouldBeChanged(buttonType: ToolbarNavigationListener.NavigationButton) {
        when (buttonType) {
            ToolbarNavigationListener.NavigationButton.Drawer -> setupDrawer()
            ToolbarNavigationListener.NavigationButton.Back -> {
                binding.topBar.navigationIcon = com.belbetec.common.R.drawable.ic_arrow_back_white_24dp
                binding.topBar.onBackButtonPressed = {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    /**
     * Builds the screen in a fixed order: the launch intent is handled first, then the layout,
     * drawer and tabs, then the observers, the tab adapter and the first tab, then the back
     * handling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sends the launch intent through the same notification handling as later intents, so a
        // notification that cold-starts the app still opens its checkout.
        intent?.also {
            onNewIntent(it)
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(root)
            // Applies the system bar insets as margins on the root and returns the insets
            // unchanged, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = insets.left
                    bottomMargin = insets.bottom
                    rightMargin = insets.right
                    topMargin = insets.top
                }
                windowInsets
            }
            // The drawer is set up before the tabs, and setupTabs is the first access to the lazy
            // tabs list, which reads the view model.
            setupDrawer()
            setupTabs()
            // The compose layer follows the stored dark theme flow and starts from false until the
            // first value arrives.
            composeView.setContent {
                val darkTheme by viewModel.themePreferenceStorage.darkTheme().collectAsState(false)
                MBAppTheme(darkTheme) { onCreateContent(darkTheme) }
            }
        }

        // A null count is shown as 0.
        observe(viewModel.notificationCount) { count ->
            binding.topBar.numberOfNotification = count.orZero()
        }

        // Keeps the top bar and the bottom bar in step with the stored theme.
        observe(viewModel.themePreferenceStorage.darkTheme()) { darkTheme ->
            binding.topBar.isDark = darkTheme
            binding.bar.darkTheme = darkTheme
        }

        binding.topBar.onNotificationsPressed = {
            startActivity(NotificationsActivity.newIntent(this))
        }

        // onDayNightChanged is a suspend function, so it runs in lifecycleScope, and the save is
        // cancelled if the activity is destroyed first.
        binding.topBar.onDayNightPressed = { isDark ->
            lifecycleScope.launch {
                onDayNightChanged(isDark)
            }
        }

        // Any tab other than PLAY rebuilds the drawer, which puts back the menu icon that a
        // PLAY-tab screen may have swapped for a back arrow.
        binding.fragmentContainer.onTabSelected = {
            when (it) {
                BottomTab.PLAY -> Unit
                else -> setupDrawer()
            }
        }

        // Dials whatever number the tapped footer view shows. If the view is not a TextView
        // nothing happens, and an exception from starting the dial activity is ignored.
        val onContact = View.OnClickListener { view ->
            val textView: TextView? = view as? TextView
            textView?.text?.toString()?.let {
                try {
                    startActivity(it.dial())
                } catch (e: Exception) {
                    // Skip.
                }
            }
        }

        binding.footer.textViewContactNumber.setOnClickListener(onContact)
        binding.footer.textViewContactNumber2.setOnClickListener(onContact)

        // Shows the full app version with a "v" prefix.
        binding.footer.textViewVersion.text = "v${viewModel.apiVersionProvider.appVersionFullName()}"

        // The executed flag on the state object makes sure the dialog is shown only once per
        // update state, even if the same value is delivered again, for example on re-observation.
        // Both buttons store the current time as the last update check before dismissing. Only the
        // positive button starts the download.
        viewModel.downloadUpdate.observe(this, { state ->
            if (state is MainViewModel.AppUpdateState.OnNewVersionIsAvailable) {
                if (state.executed) return@observe
                AlertDialog.Builder(this)
                        .setTitle(com.belbetec.playerapp.base.R.string.new_update_is_available_title)
                        .setMessage(com.belbetec.playerapp.base.R.string.new_update_is_available_message)
                        .setNegativeButton(com.belbetec.playerapp.base.R.string.button_later) { dialog: DialogInterface, _: Int ->
                            viewModel.preferencesManager.lastUpdateCheckTime = System.currentTimeMillis()
                            dialog.dismiss()
                        }
                        .setPositiveButton(com.belbetec.playerapp.base.R.string.button_download_now) { dialog: DialogInterface, _: Int ->
                            viewModel.preferencesManager.lastUpdateCheckTime = System.currentTimeMillis()
                            viewModel.performDownloadUpdate(state.downloadLink)
                            dialog.dismiss()
                        }
                        .create().also {
                            it.show()
                        }
                // Marked right after show(), so a second delivery of the same state returns early.
                state.executed = true
            }
        })


        // LogOut cancels every notification posted by the app, opens the boarding screen and
        // finishes this activity. The executed flag stops a repeat delivery from starting the
        // boarding screen twice.
        observe(viewModel.command) { command ->
            when (command) {
                is MainViewModel.Command.LogOut -> {
                    if (command.executed) return@observe
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    notificationManager?.cancelAll()

                    startActivity(BoardingActivity.newIntent(this, viewModel.applicationName))
                    finish()
                    command.executed = true
                }
                MainViewModel.Command.Undefined -> Unit
            }
        }

        // The toolbar logo follows the current menu navigation's logo resource.
        observe(viewModel.homePageNavigator.menuCurrentNavigation) {
            binding.topBar.toolbarImage = ToolbarImage.Resource(it.logo)
        }

        // Each play event from the view model maps to one launcher. Here Keno, dice roll, HiLo,
        // Mines, bingo and dominoes start in their normal flow without extra data.
        observeNonNull(viewModel.onKenoPlayRequested) {
            startKeno2.launch(Keno2ActivityIntent.NormalFlow)
        }
        observeNonNull(viewModel.onDiceRollPlayRequested) {
            startDiceRoll.launch(DiceRollActivityIntent.NormalFlow)
        }
        observeNonNull(viewModel.onHiLoPlayRequested) {
            startHiLo.launch(HiLoActivityIntent.NormalFlow)
        }
        observeNonNull(viewModel.onMinesPlayRequested) {
            startMines.launch(MinesActivityIntent.NormalFlow)
        }
        observeNonNull(viewModel.onPokerPlayRequested) {
            // The event is a pair whose second value is the poker game id passed to the launch
            // intent.
            startPoker.launch(PokerActivityIntent.NormalFlow(it.second))
        }
        observeNonNull(viewModel.onBingoPlayRequested) {
            startBingo.launch(BingoActivityIntent.NormalFlow)
        }
        observeNonNull(viewModel.onDominoesPlayRequested) {
            startDominoes.launch(DominoesActivityIntent.NormalFlow)
        }
        observeNonNull(viewModel.onSportsPlayRequested) {
            // A null sport in the event falls back to Sport.Unknown.
            startSports.launch(SportsActivityIntent.NormalFlow(it.second.orElse(Sport.Unknown)))
        }
        observeNonNull(viewModel.onTirajMixPlayRequested) {
            startTirajMix.launch(TirajMixActivityIntent.NormalFlow)
        }
        observeNonNull(viewModel.onMarriagePlusPlayRequested) {
            startMarriagePlus.launch(MarriagePlusActivityIntent.NormalFlow)
        }
        observeNonNull(viewModel.onWoulibPlayRequested) {
            startCrash.launch(WoulibActivityIntent.NormalFlow(CrashGameType.Woulib))
        }
        observeNonNull(viewModel.onWoulibCupPlayRequested) {
            startCrash.launch(WoulibActivityIntent.NormalFlow(CrashGameType.WoulibCup))
        }
        observeNonNull(viewModel.onSlotsPlayRequested) {
            // The second value of this event is itself a pair, and both of its parts go into the
            // slots launch intent.
            startSlots.launch(SlotsActivityIntent.NormalFlow(it.second.first, it.second.second))
        }
        // The regular and mini roulettes share one launcher and differ only by RouletteType.
        observeNonNull(viewModel.onRegularRoulettePlayRequested) {
            startRoulette.launch(RouletteScreenIntent(RouletteType.Regular))
        }
        observeNonNull(viewModel.onMiniRoulettePlayRequested) {
            startRoulette.launch(RouletteScreenIntent(RouletteType.Mini))
        }
        observeNonNull(viewModel.onGrandouPlayRequested) {
            startGrandou.launch(GrandouActivityIntent.NormalFlow)
        }
        // Opens the lottery bet screen only when draw configurations exist; otherwise it shows a
        // long "no active draw" toast. The request is marked executed in both cases.
        observeNonNull(viewModel.onGamePlayRequested) { request ->
            request.drawConfigResponses?.let {
                startPlaceABet.launch(LotteryActivityIntent(it, request.game))
            } ?: run {
                Toast.makeText(this, getString(com.belbetec.playerapp.mybets.R.string.error_no_active_draw),
                        Toast.LENGTH_LONG).show()
            }
            request.executed = true
        }

        // The adapter receives the same tabs list that the bottom bar shows, so page positions
        // match the bar's items.
        binding.fragmentContainer.adapter = TabAdapter(tabs, supportFragmentManager)

        // Opens the starting tab, PLAY at first, which also tells every fragment implementing
        // TabPlayListener that its tab is active.
        selectTab(selectedTab)
        // Reports the IME inset height to the keyboard listener, or 0 when the keyboard is hidden.
        // For example, a visible keyboard with a 900px bottom inset reports 900, and a hidden one
        // reports 0. The insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { v, insets ->
            val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val keys = insets.getInsets(WindowInsetsCompat.Type.ime())
            val keyboardHeight = keys.bottom
            keyboardListener.updateKeyboardStatus(if (keyboardVisible) keyboardHeight else 0)
            insets
        }
        // Hides the bottom bar while the keyboard is shown so that it does not sit above the
        // keyboard.
        observe(keyboardListener.keyboardEvent) { keyboardEvent ->
            when (keyboardEvent) {
                is KeyboardEvent.Keyboard -> binding.bar.visibility = View.GONE
                KeyboardEvent.NoKeyboard -> binding.bar.visibility = View.VISIBLE
            }
        }

        // Chooses the toolbar logo and the footer numbers from the profile's paper sale business,
        // if there is one.
        setupRelatedViews(viewModel.sessionManager.session.profile?.paperSaleBusiness)

        // Reads the after-sign-up navigation the same way onNewIntent reads its extra: typed on
        // API 33 and above, with a cast below that.
        val initialNavigation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(ARG_INITIAL_NAVIGATION, AfterSignUpNavigation::class.java)
        } else {
            intent?.getSerializableExtra(ARG_INITIAL_NAVIGATION) as? AfterSignUpNavigation
        }
        when (initialNavigation) {
            AfterSignUpNavigation.GoToTopUp -> openTopUpTab(null)
            AfterSignUpNavigation.Default, null -> Unit
        }

        // The back order is: close an open drawer; otherwise return to PLAY from any other tab;
        // otherwise pop the home menu navigation. The screen finishes only when popMenuNavigation
        // returns false. For example, back on BALANCE goes to PLAY, and a second back on PLAY with
        // no menu history finishes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                } else if (selectedTab != BottomTab.PLAY) {
                    selectTab(BottomTab.PLAY)
                } else if (!viewModel.homePageNavigator.popMenuNavigation()) {
                    finish()
                }
            }
        })

        // The remote config value is cast to the player-app configuration type to read the
        // background image URL.
        val homeScreenBackgroundImageUrl =
            (viewModel.remoteConfigManager.config.value as BelbetecRemoteConfiguration).homeScreenBackgroundImageUrl

        // A null or blank URL leaves the layout's own background in place.
        if (homeScreenBackgroundImageUrl?.isNotBlank() == true) {
            val imageViewBackground = binding.imageViewBackground
            val request = ImageRequest.Builder(imageViewBackground.context)
                    .data(homeScreenBackgroundImageUrl)
                    .target(imageViewBackground)
                    .placeholder(0)
                    .build()
            imageViewBackground.context.imageLoader.enqueue(request)
        }
    }

    /**
     * With a paper sale business, the toolbar shows the owner's logo URL, or the default logo when
     * there is none, and the footer shows the owner's phones. Without one, the default logo and
     * both support numbers are shown.
     */
    private fun setupRelatedViews(paperSaleBusiness: PlayerResponse.PaperSaleAgentBusiness?) {
        if (paperSaleBusiness != null) {
            val ownerBusinessLogoUrl = paperSaleBusiness.ownerBusinessLogoUrl
            if (ownerBusinessLogoUrl != null) {
                binding.topBar.toolbarImage = ToolbarImage.Url(ownerBusinessLogoUrl, null)
            } else {
                binding.topBar.toolbarImage = ToolbarImage.Resource(com.belbetec.common.R.drawable.toolbar_background_logo)
            }
            // listOfNotNull packs the non-null phones into slots from the front. For example, if
            // only ownerPhone2 is set, it appears in the first footer slot and the second slot is
            // hidden.
            val phoneNumbers = listOfNotNull(paperSaleBusiness.ownerPhone1, paperSaleBusiness.ownerPhone2)
            when (phoneNumbers.size) {
                // No owner phones hides the whole contact block.
                0 -> binding.footer.layoutContactPhones.isGone = true
                1 -> {
                    binding.footer.layoutContactPhones.isGone = false
                    binding.footer.textViewContactNumber.isGone = false
                    binding.footer.textViewContactNumber2.isGone = true
                    binding.footer.textViewContactNumber.text = phoneNumbers[0].asFormattedPhoneNumber()
                }
                else -> {
                    binding.footer.layoutContactPhones.isGone = false
                    binding.footer.textViewContactNumber.isGone = false
                    binding.footer.textViewContactNumber2.isGone = false
                    binding.footer.textViewContactNumber.text = phoneNumbers[0].asFormattedPhoneNumber()
                    binding.footer.textViewContactNumber2.text = phoneNumbers[1].asFormattedPhoneNumber()
                }
            }
        } else {
            binding.topBar.toolbarImage = ToolbarImage.Resource(com.belbetec.common.R.drawable.toolbar_background_logo)
            // This branch shows both number views but leaves the visibility of the contact block
            // unchanged.
            binding.footer.textViewContactNumber.isGone = false
            binding.footer.textViewContactNumber2.isGone = false
            binding.footer.textViewContactNumber.text = getString(com.belbetec.auth.R.string.support_phone_number)
            binding.footer.textViewContactNumber2.text = getString(com.belbetec.playerapp.base.R.string.support_phone_number2)
        }
    }

    private fun setupTabs() {
        // The bottom bar and TabAdapter both assume five pages, so a tab set of any other size
        // stops startup with an exception.
        if (tabs.size != 5) throw RuntimeException("Tabs amount must be 5")
        // Each bar item keeps its BottomTab as a key, so the bar reports selections as tabs rather
        // than positions.
        binding.bar.items = tabs.map { BelbetecBottomBarItemInfo(getString(it.titleRes), it.iconRes, it) }
        binding.bar.selectedItem = selectedTab
        // Taps on the bar go through selectTab, the same path as drawer items and deep links.
        binding.bar.onItemSelected = ::selectTab
    }

    /**
     * Every branch turns off the toolbar logo and opens the tab's page; only PLAY also notifies
     * the fragments implementing TabPlayListener. selectedTab and the bar's selection are updated
     * before the page opens.
     */
    private fun selectTab(item: BottomTab) {
        selectedTab = item
        binding.bar.selectedItem = item
        when (item) {
            BottomTab.PLAY -> {
                enableToolbarLogo(false)
                binding.fragmentContainer.openPage(item)
                supportFragmentManager.fragments.filterIsInstance<TabPlayListener>().forEach {
                    it.onTabActivated()
                }
            }
            BottomTab.MY_RECEIPTS -> {
                enableToolbarLogo(false)
                binding.fragmentContainer.openPage(item)
            }
            BottomTab.RESULTS -> {
                enableToolbarLogo(false)
                binding.fragmentContainer.openPage(item)
            }
            BottomTab.BALANCE -> {
                enableToolbarLogo(false)
                binding.fragmentContainer.openPage(item)
            }
            BottomTab.PAY_REMIT -> {
                enableToolbarLogo(false)
                binding.fragmentContainer.openPage(item)
            }
            BottomTab.TOP_UP -> {
                enableToolbarLogo(false)
                binding.fragmentContainer.openPage(item)
            }
            BottomTab.TRANSACTIONS -> {
                enableToolbarLogo(false)
                binding.fragmentContainer.openPage(item)
            }
            BottomTab.INVITES -> {
                enableToolbarLogo(false)
                binding.fragmentContainer.openPage(item)
            }
            BottomTab.PLAYER_MY_RECEIPTS -> {
                enableToolbarLogo(false)
                binding.fragmentContainer.openPage(item)
            }
        }

        // Asks the system to rebuild the options menu after each tab change.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // Returns the superclass result after inflating.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_my_bets -> startActivity(MyBetsGeneralActivity.newIntent(this))
            R.id.nav_remittance -> launchRemittanceActivity.launch(RemittanceActivityContract.Request)
            R.id.nav_activity -> startActivity(TransactionHistoryActivity.newIntent(this, TransactionHistoryType.ALL))
            R.id.nav_transfer -> launchTransferActivity.launch(TransferActivityResultContract.ScreenIntent)
            R.id.nav_video -> {
                // If no activity can handle the view intent, a toast is shown instead.
                val browseIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/example-channel"))
                try {
                    startActivity(browseIntent)
                } catch (exception: ActivityNotFoundException) {
                    showToast("YouTube is not found.")
                }
            }
            // Opened through openInChromeTab rather than an external intent.
            R.id.nav_zodiac -> "https://lottery.example/zodiac".openInChromeTab(this)
            R.id.nav_legal -> startActivity(LegalAndSupportActivity.newIntent(this))
            R.id.nav_settings -> startActivity(SettingsActivity.newIntent(this))
            R.id.nav_play -> selectTab(BottomTab.PLAY)
            R.id.nav_balance -> selectTab(BottomTab.BALANCE)
            R.id.nav_invite -> selectTab(BottomTab.INVITES)
            R.id.nav_top_up -> selectTab(BottomTab.TOP_UP)
            R.id.nav_results -> selectTab(BottomTab.RESULTS)
        }
        // Closes the drawer after any item, and returning true marks the item as selected.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /** Stores the theme picked with the top bar's day/night toggle. */
    private suspend fun onDayNightChanged(isDark: Boolean) = SaveDarkThemeAction(this, isDark)()

    /**
     * The content of the compose layer over the tabs. The first commit names nothing that it
     * shows, so it draws nothing.
     */
    @Composable
    private fun onCreateContent(@Suppress("UNUSED_PARAMETER") darkTheme: Boolean) = Unit

    private fun Context.shortToast(message: CharSequence) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Does nothing when the invites tab is not in the current tab set.
     */
    override fun openInvitesTab() {
        if (BottomTab.INVITES in tabs) {
            selectTab(BottomTab.INVITES)
        }
    }

    /**
     * Selects the top-up tab and, for a non-null provider, queues a command so the top-up page can
     * open that provider. When TOP_UP is not in the tab set, both the tab switch and the provider
     * are dropped.
     */
    override fun openTopUpTab(provider: String?) {
        if (BottomTab.TOP_UP in tabs) {
            selectTab(BottomTab.TOP_UP)
            provider?.let {
                tabCommandManager.putCommand(TabCommand.OpenSpecificTopUpProvider(provider))
            }
        }
    }

    override fun openBalance() {
        if (BottomTab.BALANCE in tabs) {
            selectTab(BottomTab.BALANCE)
        }
    }

    /**
     * Uses the receipts tab when it exists, and otherwise opens the lottery bets screen as a
     * separate activity.
     */
    private fun openMyReceipts() {
        if (BottomTab.MY_RECEIPTS in tabs) {
            selectTab(BottomTab.MY_RECEIPTS)
        } else {
            startActivity(MyBetsActivity.newIntent(this, MyBetsType.Lottery))
        }
    }

    override fun openResultsTab() {
        selectTab(BottomTab.RESULTS)
    }

    override fun onFillProfileDialogAccepted() {
        startActivity(ProfilePersonalInfoEditActivity.newIntent(this))
    }

    override fun onFillProfileDialogDismissed() = Unit

    /**
     * The view model answers with an onGamePlayRequested event, which the observer in onCreate
     * turns into a lottery screen launch.
     */
    override fun onRegularGamePlaceABetPressed(gameConfig: GameType) {
        viewModel.onRegularGameSelectedToPlay(gameConfig)
    }

    /**
     * This press and the dice roll, HiLo, Mines, poker, bingo, dominoes, TirajMix, marriage-plus,
     * sports and roulette presses pass false, while handleDeepLink passes true for the same games.
     */
    override fun onPlayKenoPressed() {
        viewModel.playKeno(false)
    }

    override fun onPlayDiceRollPressed() {
        viewModel.playDiceRoll(false)
    }

    override fun onPlayHiLoPressed() {
        viewModel.playHiLo(false)
    }

    override fun onPlayMinesSocialPressed() {
        viewModel.playMinesSocial(false)
    }

    override fun onPlayPokerPressed() {
        // The poker press always requests the SLOT_5 game type.
        viewModel.playPoker(false, MainViewModel.SlotsGameId.GameType(SlotsGameType.SLOT_5))
    }

    override fun onPlayBingoPressed() {
        viewModel.playBingo(false)
    }

    override fun onPlayDominoesPressed() {
        viewModel.playDominoes(false)
    }

    override fun onPlayTirajMixPressed() {
        viewModel.playTirajMix(false)
    }

    override fun onPlayMarriagePlusPressed() {
        viewModel.playMarriagePlus(false)
    }

    override fun onPlaySportsPressed(sport: Sport) {
        viewModel.playSports(false, sport)
    }

    override fun onPlayRegularRoulettePressed() {
        viewModel.playRegularRoulette(false)
    }

    override fun onPlayMiniRoulettePressed() {
        viewModel.playMiniRoulette(false)
    }

    /**
     * Unlike the presses above, the Grandou, Woulib, Woulib cup and slots presses pass true, the
     * same value the deep link path uses.
     */
    override fun onPlayGrandouPressed() {
        viewModel.playGrandou(true)
    }

    override fun onPlayWoulibPressed() {
        viewModel.playWoulib(true)
    }

    override fun onPlayWoulibCupPressed() {
        viewModel.playWoulibCup(true)
    }

    override fun onPlaySlotsPressed(slotType: SlotsGameType) {
        viewModel.playSlots(true, MainViewModel.SlotsGameId.GameType(slotType))
    }

    /**
     * A deep link stored while the activity was stopped is handled on the next start, and the
     * drawer header is refreshed from the session.
     */
    override fun onStart() {
        super.onStart()

        handleDeepLink()
        updateDrawerHeader()
    }

    override fun openNonBelbetecUrl(url: String) {
        url.openInChromeTab(this)
    }

    /**
     * Stores the URL as a deep link and handles it at once. A NullPointerException while doing so
     * leaves the link unhandled, with no message to the user.
     */
    override fun openBelbetecUrl(url: String) {
        try {
            deepLinkManager.addDeepLink(url.toUri())
            handleDeepLink()
        } catch (e: NullPointerException) {
            // Skip.
        }
    }

    /**
     * Sets the top bar logo's visibility and stores the flag; selectTab sets it to false on every
     * tab change.
     */
    override fun enableToolbarLogo(enable: Boolean) {
        toolbarLogoEnabled = enable
        binding.topBar.showToolbarLogo = enable
    }

    /**
     * Forwards the dismissal to every fragment in the support fragment manager that implements the
     * listener. Child fragments of those fragments are not reached.
     */
    override fun onVerifyPhoneDialogDismissed() {
        supportFragmentManager.fragments.filterIsInstance<VerifyPhoneDialogListener>().forEach {
            it.onVerifyPhoneDialogDismissed()
        }
    }

    override fun onVerifyPhoneDialogAccepted() {
        supportFragmentManager.fragments.filterIsInstance<VerifyPhoneDialogListener>().forEach {
            it.onVerifyPhoneDialogAccepted()
        }
    }

    /**
     * Acts on the current deep link and consumes it once handled, so each link fires only once. A
     * lottery link is consumed only when the lottery configuration is Available; otherwise it
     * stays current and is tried again on the next onStart or URL. InviteCode links and no link
     * are left untouched.
     */
    private fun handleDeepLink() {
        when (val link = deepLinkManager.currentLink) {
            DeepLink.GameDiceRoll -> {
                viewModel.playDiceRoll(true)
                deepLinkManager.consumeDeepLink()
            }
            DeepLink.GameFullRoulette -> {
                viewModel.playRegularRoulette(true)
                deepLinkManager.consumeDeepLink()
            }
            DeepLink.GameKeno -> {
                viewModel.playKeno(true)
                deepLinkManager.consumeDeepLink()
            }
            DeepLink.GameHiLo -> {
                viewModel.playHiLo(true)
                deepLinkManager.consumeDeepLink()
            }
            DeepLink.GameMinesSocial -> {
                viewModel.playMinesSocial(true)
                deepLinkManager.consumeDeepLink()
            }
            DeepLink.GameBingo -> {
                viewModel.playBingo(true)
                deepLinkManager.consumeDeepLink()
            }
            DeepLink.GameDominos -> {
                viewModel.playDominoes(true)
                deepLinkManager.consumeDeepLink()
            }
            is DeepLink.GameSports -> {
                viewModel.playSports(true, link.sport)
                deepLinkManager.consumeDeepLink()
            }
            is DeepLink.GameLottery -> {
                if (viewModel.gameConfigDataSource.configurationLottery.value is GameConfigState.Available) {
                    viewModel.openPlaceABet(link.game)
                    deepLinkManager.consumeDeepLink()
                }
            }
            DeepLink.GameMiniRoulette -> {
                viewModel.playMiniRoulette(true)
                deepLinkManager.consumeDeepLink()
            }
            DeepLink.Grandou -> {
                viewModel.playGrandou(true)
                deepLinkManager.consumeDeepLink()
            }
            DeepLink.GameTirajMix -> {
                viewModel.playTirajMix(true)
                deepLinkManager.consumeDeepLink()
            }
            DeepLink.GameMarriagePlus -> {
                viewModel.playMarriagePlus(true)
                deepLinkManager.consumeDeepLink()
            }
            is DeepLink.Screen -> {
                // Screen links go through the same helpers the app uses for tabs, so their checks
                // on tab membership apply. The link is consumed even when the target tab is
                // missing.
                when (val navigation = link.navigation) {
                    DeepLinkNavigation.Balance -> openBalance()
                    DeepLinkNavigation.Invite -> openInvitesTab()
                    is DeepLinkNavigation.TopUp -> openTopUpTab(navigation.provider)
                    DeepLinkNavigation.Results -> openResultsTab()
                    DeepLinkNavigation.Remittance -> launchRemittanceActivity.launch(RemittanceActivityContract.Request)
                    DeepLinkNavigation.Receipts -> openMyReceipts()
                    DeepLinkNavigation.Transfer -> launchTransferActivity.launch(TransferActivityResultContract.ScreenIntent)
                }

                deepLinkManager.consumeDeepLink()
            }
            DeepLink.GameWoulib -> {
                viewModel.playWoulib(true)
                deepLinkManager.consumeDeepLink()
            }
            DeepLink.GameWoulibCup -> {
                viewModel.playWoulibCup(true)
                deepLinkManager.consumeDeepLink()
            }
            is DeepLink.GamePoker -> {
                viewModel.playPoker(true, MainViewModel.SlotsGameId.GameType(link.gameType))
                deepLinkManager.consumeDeepLink()
            }
            is DeepLink.GameSlots -> {
                viewModel.playSlots(true, MainViewModel.SlotsGameId.GameType(link.gameType))
                deepLinkManager.consumeDeepLink()
            }
            is DeepLink.InviteCode, null -> Unit
        }
    }

    override fun onDestroy() {
        // The sound manager is released before the superclass teardown.
        soundManager.release()
        super.onDestroy()
    }

    /**
     * Builds pages on demand by position, and the position indexes into the same tabs list the
     * bottom bar uses. TRANSACTIONS and PAY_REMIT get an empty Fragment, and both receipts tabs
     * share the lottery bets fragment.
     */
    private class TabAdapter(private val tabs: List<BottomTab>, fm: FragmentManager) : LazyFragmentAdapter(fm) {
        /**
         * Fixed at five to match the size check in setupTabs; a shorter list would make
         * createFragment throw IndexOutOfBoundsException.
         */
        override val count: Int = 5
        override fun createFragment(position: Int): Fragment {
            return when (tabs[position]) {
                BottomTab.PLAY -> TabPlayFragment.newInstance()
                BottomTab.RESULTS -> TabResultsFragment.newInstance()
                BottomTab.BALANCE -> TabBalanceFragment.newInstance()
                BottomTab.INVITES -> TabInvitesFragment.newInstance()
                BottomTab.PLAYER_MY_RECEIPTS, BottomTab.MY_RECEIPTS -> LotteryMyBetsFragment.newInstance()
                BottomTab.TRANSACTIONS -> Fragment()
                BottomTab.TOP_UP -> TopUpPaymentMethodsFragment.newInstance()
                BottomTab.PAY_REMIT -> Fragment()
            }
        }
    }

}
