/*
 * Hosts the signed-in home screen: a five-slot bottom tab pager, a navigation drawer, an options
 * menu with a notification badge, and a flipping floating button that leads to the play tab. The
 * tab list is picked once from the session role, paper-sale agent or player, and the bottom
 * buttons, pages and navigation helpers all follow that list. Game requests come from tab
 * fragments or the drawer and go into the view model. Its LiveData events come back here and
 * launch keno, roulette or place-a-bet screens through activity-result launchers. A top-up result
 * from any of those screens switches to the top-up tab. Pending deep links are checked on every
 * start and on every game-configuration emission, and each is consumed once it is handled.
 */
package app.screen.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.business.deeplink.DeepLink
import app.business.deeplink.DeepLinkManager
import app.business.deeplink.DeepLinkNavigation
import app.screen.boarding.BoardingFlow
import app.screen.legal.LegalAndSupportActivity
import app.screen.main.tab.balance.TabBalanceFragment
import app.screen.main.tab.balance.history.TransactionHistoryActivity
import app.screen.main.tab.invites.TabInvitesFragment
import app.screen.main.tab.play.BannerClickListener
import app.screen.main.tab.play.SuperGameListener
import app.screen.main.tab.play.TabPlayFragment
import app.screen.main.tab.play.ToolbarNavigationListener
import app.screen.main.tab.results.TabResultsFragment
import app.screen.main.tab.topup.TabTopUpFragment
import app.screen.mybets.MyBetsActivity
import app.screen.mybets.MyBetsFragment
import app.screen.notifications.NotificationsActivity
import app.screen.papersale.pay.PaperSalePayActivity
import app.screen.papersale.pay.PaperSalePayFragment
import app.screen.papersale.pay.scan.ScannerListener
import app.screen.papersale.transactions.PSTransactionsFragment
import app.screen.papersale.transactions.PaperSaleTransactionsActivity
import app.screen.placeabet.PlaceABetIntent
import app.screen.placeabet.PlaceABetResult
import app.screen.placeabet.PlaceABetResultContract
import app.screen.profile.ProfileActivity
import app.screen.profile.edit.ProfilePersonalInfoEditActivity
import app.screen.remittance.FillProfileDialogListener
import app.screen.remittance.RemittanceActivity
import app.screen.remittance.VerifyPhoneDialogListener
import app.screen.settings.SettingsActivity
import app.screen.transfer.TransferActivity
import app.service.notifications.cleanNotification
import app.util.formatBadgeValue
import app.util.dpToPx
import app.view.CheckableLinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.belbetec.androidapp.databinding.ActivityMainBinding
import com.belbetec.util.observeNonNull
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orFalse
import com.belbetec.util.scaleHide
import com.belbetec.util.scaleShow
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.common.config.DrawConfigResponse
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.Role
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.common.config.GameType
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.common.util.dial
import com.belbetec.base.util.openInChromeTab
import com.belbetec.keno.KenoActivityResultContract
import com.belbetec.keno.KenoResult
import com.belbetec.keno.KenoScreenIntent
import com.belbetec.playerapp.R
import com.belbetec.roulette.RouletteActivityResultContract
import com.belbetec.roulette.RouletteResult
import com.belbetec.roulette.RouletteScreenIntent
import com.belbetec.roulette.game.RouletteType

import java.util.Locale
import java.util.Stack

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.belbetec.base.R as BaseR
import com.belbetec.keno.R as KenoR

/**
 * The activity implements the tab-fragment and dialog callback interfaces itself, so fragments in
 * the pager and dialogs reach it as their listener. The phone-verification dialog results it
 * receives are passed on to every attached fragment that implements the same interface.
 */
class MainActivity : BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    FillProfileDialogListener,
    TabPlayFragment.RegularGameListener,
    TabPlayFragment.KenoGameListener,
    TabPlayFragment.RouletteGameListener,
    SuperGameListener,
    BannerClickListener,
    ToolbarLogoListener,
    ToolbarNavigationListener,
    VerifyPhoneDialogListener {

    companion object {
        /**
         * FAB_ANIMATION_COUNT is how many flip cycles are queued in fabFlips. Each cycle runs two
         * animators, and each animator waits FAB_ANIMATION_DELAY ms and then runs for
         * FAB_ANIMATION_DURATION ms. One cycle therefore takes about 3.6 s, and all ten take about
         * 36 s if the button is never tapped.
         */
        private const val FAB_ANIMATION_COUNT = 10
        private const val FAB_ANIMATION_DURATION = 800L
        private const val FAB_ANIMATION_DELAY = 1000L

        /**
         * Key for the serializable Navigation extra. onCreate reads it once to decide whether to
         * open the top-up tab right away.
         */
        private const val ARG_INITIAL_NAVIGATION = "arg_initial_navigation"

        /**
         * Builds the launch intent. navigation defaults to Default, which onCreate treats the same
         * as a missing extra: the initial tab is left alone.
         */
        fun newIntent(
            context: Context,
            navigation: BoardingFlow.MainScreen.Navigation = BoardingFlow.MainScreen.Navigation.Default
        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK leaves this activity as the
                // root of a cleared task. Any screen behind it, such as boarding, is dropped.
                // NO_ANIMATION suppresses the transition.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(ARG_INITIAL_NAVIGATION, navigation)
            }
        }
    }

    /**
     * Only intents whose action is "action_pressed" get their notification cleaned up; any other
     * action is ignored here. The system calls this only for intents delivered to an existing
     * instance, so onCreate also passes the first intent through it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.action == "action_pressed") {
            // cleanup
            cleanNotification(this, intent)
        }
    }

    /**
     * Kept so setupDrawer can detach the previous toggle and refresh listener before adding new
     * ones. setupDrawer runs again on tab changes and on toolbar icon changes, and without the
     * removal each call would add another pair of listeners.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null
    private var drawerRefreshListener: DrawerLayout.DrawerListener? = null

    /**
     * Rebuilds the drawer toggle, which also puts the drawer icon back on the toolbar after a
     * fragment has switched it to Back. It then wires up the menu refresh listener and the profile
     * header.
     */
    private fun setupDrawer() {
        drawerToggle?.let { binding.drawerLayout.removeDrawerListener(it) }
        drawerRefreshListener?.let { binding.drawerLayout.removeDrawerListener(it) }
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.appBar.toolbar.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerToggle = toggle
        binding.drawerLayout.addDrawerListener(toggle)

        val refreshListener = object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) {
                // Refresh menu visibility while the closed drawer starts settling open
                if(newState == DrawerLayout.STATE_SETTLING) {
                    // STATE_SETTLING also fires while the drawer is closing. Returning when the
                    // drawer is already open limits the refresh to the opening swing.
                    if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) return

                    // Agents see only the paper-sale pay and transactions entries. Every player
                    // entry in this block is hidden for them, and the two paper-sale entries are
                    // hidden for players.
                    binding.navView.menu.findItem(R.id.nav_zodiac)?.isVisible = !userRole.isPaperSaleAgent()
                    binding.navView.menu.findItem(R.id.nav_transfer)?.isVisible = !userRole.isPaperSaleAgent()
                    binding.navView.menu.findItem(R.id.nav_video)?.isVisible = !userRole.isPaperSaleAgent()
                    binding.navView.menu.findItem(R.id.nav_legal)?.isVisible = !userRole.isPaperSaleAgent()
                    binding.navView.menu.findItem(R.id.nav_remittance)?.isVisible = !userRole.isPaperSaleAgent()
                    binding.navView.menu.findItem(R.id.nav_activity)?.isVisible = !userRole.isPaperSaleAgent()
                    binding.navView.menu.findItem(R.id.nav_paper_sale_pay)?.setVisible(userRole.isPaperSaleAgent())
                    binding.navView.menu.findItem(R.id.nav_paper_sale_transactions)?.setVisible(userRole.isPaperSaleAgent())

                    // Game entries also depend on the play fragment's own availability check. If
                    // no TabPlayFragment is attached, orFalse hides the entry, so keno and
                    // roulette appear only while a play fragment exists and reports the game as
                    // available.
                    binding.navView.menu.findItem(R.id.nav_keno)?.isVisible = if (!userRole.isPaperSaleAgent()) {
                        supportFragmentManager.fragments.filterIsInstance<TabPlayFragment>().firstOrNull()?.isKenoAvailable().orFalse()
                    } else {
                        false
                    }

                    binding.navView.menu.findItem(R.id.nav_roulette_regular)?.isVisible = if (!userRole.isPaperSaleAgent()) {
                        supportFragmentManager.fragments.filterIsInstance<TabPlayFragment>().firstOrNull()?.isRegularRouletteAvailable().orFalse()
                    } else {
                        false
                    }

                    binding.navView.menu.findItem(R.id.nav_roulette_mini)?.isVisible = if (!userRole.isPaperSaleAgent()) {
                        supportFragmentManager.fragments.filterIsInstance<TabPlayFragment>().firstOrNull()?.isMiniRouletteAvailable().orFalse()
                    } else {
                        false
                    }

                    // for player
                    binding.navView.menu.findItem(R.id.nav_lotto)?.isVisible = !userRole.isPaperSaleAgent()
                    binding.navView.menu.findItem(R.id.nav_balance)?.isVisible = !userRole.isPaperSaleAgent()
                    binding.navView.menu.findItem(R.id.nav_invite)?.isVisible = !userRole.isPaperSaleAgent()
                    binding.navView.menu.findItem(R.id.nav_top_up)?.isVisible = !userRole.isPaperSaleAgent()
                    binding.navView.menu.findItem(R.id.nav_results)?.isVisible = !userRole.isPaperSaleAgent()
                }
            }
        }
        drawerRefreshListener = refreshListener
        binding.drawerLayout.addDrawerListener(refreshListener)

        // syncState draws the indicator for the drawer's current open or closed state. The
        // listener set next sends drawer item taps to onNavigationItemSelected.
        toggle.syncState()
        binding.navView.setNavigationItemSelectedListener(this)

        // Header 0 is the first drawer header. The profile row may be absent from it, and the
        // phone text falls back to "--" when the session has no profile or no phone.
        val navigationViewHeader = binding.navView.getHeaderView(0)

        val navigationProfile = navigationViewHeader.findViewById<View>(R.id.nav_user_profile)
        if (navigationProfile != null) {
            navigationProfile.setOnClickListener {
                startActivity(ProfileActivity.newIntent(this))
            }
            navigationProfile.findViewById<TextView>(R.id.textViewUserPhoneNumber).text =
                viewModel.sessionManager.session.profile?.phone?.asFormattedPhoneNumber() ?: "--"
        }
    }

    /**
     * Back puts in an arrow whose click calls onBackPressed, which closes an open drawer before
     * anything else. Drawer rebuilds the toggle, which replaces the arrow with the drawer icon
     * again. Any other button type changes nothing.
     */
    override fun onNavigationIconShouldBeChanged(buttonType: ToolbarNavigationListener.NavigationButton) {
        when (buttonType) {
            ToolbarNavigationListener.NavigationButton.Back -> {
                val toolbar = binding.appBar.toolbar.toolbar
                toolbar.setNavigationIcon(KenoR.drawable.ic_arrow_back_white_24dp)
                toolbar.setNavigationOnClickListener {
                    onBackPressed()
                }
            }
            ToolbarNavigationListener.NavigationButton.Drawer -> setupDrawer()
            else -> { }
        }
    }

    /**
     * The order of setup matters here. The theme is set before the binding is inflated, so the
     * views pick it up. The binding is assigned before anything reads it. Tabs, adapter and the
     * first selection are in place before the initial navigation extra can switch to top-up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(BaseR.style.AppTheme)
        // The system does not call onNewIntent for the intent that created the activity. Calling
        // it here cleans up the notification that launched the screen.
        intent?.let { onNewIntent(it) }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBar.toolbar.toolbar)

        setupDrawer()
        setupTabs()
        // Selecting any tab except PLAY rebuilds the drawer toggle. This resets the toolbar icon
        // in case the play tab had switched it to Back.
        binding.appBar.fragmentContainer.setOnTabSelected { tab ->
            if (tab != BottomTab.PLAY) setupDrawer()

            Log.d("TAB", "Activated: $tab")
        }
        // The four bottom buttons stand for tabs[1] to tabs[4]. Index 0 has no bottom button, so
        // its page is reached only through selectTab calls such as the FAB's.
        val tabClickListener = View.OnClickListener { view ->
            when(view.id) {
                R.id.buttonTab1 -> selectTab(tabs[1])
                R.id.buttonTab2 -> selectTab(tabs[2])
                R.id.buttonTab3 -> selectTab(tabs[3])
                R.id.buttonTab4 -> selectTab(tabs[4])
            }
        }
        binding.appBar.buttonTab1.setOnClickListener(tabClickListener)
        binding.appBar.buttonTab2.setOnClickListener(tabClickListener)
        binding.appBar.buttonTab3.setOnClickListener(tabClickListener)
        binding.appBar.buttonTab4.setOnClickListener(tabClickListener)

        // Tapping a footer number dials exactly the text the label shows, including its
        // formatting.
        val dialClickListener = View.OnClickListener { view ->
            if (view is TextView) {
                view.text?.toString()?.let { startActivity(it.dial()) }
            }
        }
        binding.footer.textViewContactNumber.setOnClickListener(dialClickListener)
        binding.footer.textViewContactNumber2.setOnClickListener(dialClickListener)

        // LiveData hands the last value to a new observer, for example after recreation. The
        // executed flag on the state keeps the dialog from showing a second time. Both buttons
        // record lastUpdateCheckTime, so choosing later and choosing download both count as a
        // check.
        viewModel.downloadUpdate.observe(
            this, { updateState ->
                when (updateState) {
                    is MainViewModel.AppUpdateState.OnNewVersionIsAvailable -> {
                        if (updateState.executed) return@observe

                        AlertDialog.Builder(this)
                            .setTitle(R.string.new_update_is_available_title)
                            .setMessage(R.string.new_update_is_available_message)
                            .setNegativeButton(R.string.button_later) { dialog, _ ->
                                viewModel.preferencesManager.lastUpdateCheckTime =
                                    System.currentTimeMillis()

                                dialog.dismiss()
                            }
                            .setPositiveButton(R.string.button_download_now) { dialog, _ ->
                                viewModel.preferencesManager.lastUpdateCheckTime =
                                    System.currentTimeMillis()

                                viewModel.performDownloadUpdate(updateState.downloadLink)

                                dialog.dismiss()
                            }.create().show()

                        updateState.executed = true
                    }
                }
            }
        )

        //
        //  Games
        //

        observeNonNull(this, viewModel.onKenoPlayRequested) {
            // Every play request from the view model launches through a launcher registered at
            // construction. The result callback, which may open top-up, is therefore still
            // attached after recreation.
            startKeno.launch(KenoScreenIntent)
        }

        observeNonNull(this, viewModel.onRegularRoulettePlayRequested) {
            startRoulette.launch(RouletteScreenIntent(RouletteType.Regular))
        }

        observeNonNull(this, viewModel.onMiniRoulettePlayRequested) {
            startRoulette.launch(RouletteScreenIntent(RouletteType.Mini))
        }

        // A lottery request without draw configs shows a no-active-draw toast instead of
        // launching. In both cases the event is marked executed so that a redelivery does not
        // handle it again.
        observeNonNull(this, viewModel.onGamePlayRequested) {
            val drawConfigResponses = it.drawConfigResponses
            if (drawConfigResponses != null) {
                startPlaceABet.launch(
                    PlaceABetIntent(
                        drawConfigResponses,
                        it.game
                    )
                )
            } else {
                Toast.makeText(this, getString(R.string.error_no_active_draw), Toast.LENGTH_LONG).show()
            }
            it.executed = true
        }

        // Calls handleDeepLink again on every configuration emission while the lifecycle is at
        // least CREATED, because a lottery deep link waits until the configuration is Loaded. The
        // collection is cancelled once the lifecycle drops below CREATED, which happens on
        // destroy.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.gameConfigDataSource.gamesConfiguration.collect {
                    handleDeepLink()
                }
            }
        }

        // Tab navigation
        binding.appBar.fab.setOnClickListener {
            // Tapping the FAB goes to PLAY and sets placeABetTapped. The running flip then stops
            // and resets at the end of its current half, and onCreate skips the animation on later
            // launches.
            selectTab(BottomTab.PLAY)

            viewModel.preferencesManager.placeABetTapped = true
            binding.appBar.fab.rotationY = 0f
            setState(binding.appBar.fab, 0)
        }
        // The adapter must be attached before selectTab, because selecting asks the container to
        // open that tab's page. selectedTab still holds its initial PLAY value here.
        binding.appBar.fragmentContainer.adapter = TabAdapter(tabs, supportFragmentManager)
        selectTab(selectedTab)

        val root = binding.root
        // Treats a large gap between the window root's height and this layout's height as an
        // on-screen keyboard, and hides the FAB and bottom bar while it is shown. For example, if
        // dpToPx(this, 200f) returns 600 and the layout is 1200 px tall in a 2000 px window, the
        // gap of 800 hides them. A gap of 600 or less shows them again.
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val rootView = root.rootView

            val viewHeight = root.height
            val viewHeightWithoutKeyboard = rootView.height

            val heightDiff = viewHeightWithoutKeyboard - viewHeight

            if (heightDiff > dpToPx(this, 200f)) {
                // if more than 200 dp, it's probably a keyboard...
                binding.appBar.fab.hide()
                binding.appBar.bar.visibility = View.GONE
            } else {
                binding.appBar.fab.show()
                binding.appBar.bar.visibility = View.VISIBLE
            }
        }

        // FAB
        setState(binding.appBar.fab, 0)
        // The flip animation runs only until the user has tapped the FAB once. The flag is kept in
        // preferences, so later launches skip the animation.
        if (!viewModel.preferencesManager.placeABetTapped) {
            binding.appBar.fab.rotationY = 0f
            animateFab()
        }

        // The count is cached and the menu invalidated so that onPrepareOptionsMenu redraws the
        // badge with the new value.
        viewModel.notificationCount.observe(this) { count ->
            notificationAmount = count

            invalidateOptionsMenu()
        }

        // Related views config
        setupRelatedViews(viewModel.sessionManager.session.profile?.paperSaleBusiness)

        // A missing extra, or one of another type, becomes null through the safe cast and is
        // ignored. GoToTopUp opens top-up only when the role's tab list contains it.
        when(intent.getSerializableExtra(ARG_INITIAL_NAVIGATION) as? BoardingFlow.MainScreen.Navigation) {
            BoardingFlow.MainScreen.Navigation.GoToTopUp -> {
                openTopUpTab()
            }
            BoardingFlow.MainScreen.Navigation.Default -> { }
            null -> { }
        }
    }

    /**
     * Shows the toolbar logo and footer phone numbers of a paper-sale agent's business, or the
     * app's defaults when the profile has no business.
     */
    private fun setupRelatedViews(paperSaleBusiness: PlayerResponse.PaperSaleAgentBusiness?) {
        // Toolbar logo
        if (paperSaleBusiness != null) {
            if (paperSaleBusiness.ownerBusinessLogoUrl != null) {
                // Both listener methods return true, which tells Glide the listener has handled
                // the outcome, so Glide does not apply the result to the view itself. On success
                // the bitmap is set by hand, with an optional tint. On failure only a log line is
                // written, and the placeholder shown at the start of the load stays.
                Glide.with(this)
                    .asBitmap()
                    .load(paperSaleBusiness.ownerBusinessLogoUrl)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(BaseR.drawable.ic_place_bet)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            Log.d("GLIDE", e?.localizedMessage.orElse("Unknown error"))
                            return true
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            resource?.let {
                                binding.appBar.toolbarLogo.setImageBitmap(resource)
                                // The tint comes from remote config and is upper-cased before
                                // parsing. A value that Color.parseColor rejects falls back to
                                // white, and a null value leaves the current tint untouched.
                                val colorWithAlpha = viewModel.remoteConfigManager.config.paperSaleAgentLogoTintColor
                                    ?.uppercase(Locale.US)

                                colorWithAlpha?.let {
                                    val color = try {
                                        Color.parseColor(it)
                                    } catch (ex: Exception) {
                                        Color.WHITE
                                    }
                                    binding.appBar.toolbarLogo.imageTintList = ColorStateList.valueOf(color)
                                }
                            }
                            return true
                        }
                    })
                    .into(binding.appBar.toolbarLogo)
            } else {
                // The tint is cleared before showing the bundled logo, so no tint recolors it.
                binding.appBar.toolbarLogo.imageTintList = null
                binding.appBar.toolbarLogo.setImageResource(BaseR.drawable.toolbar_background_logo)
            }

            // Support numbers
            val phoneNumbers = listOfNotNull(paperSaleBusiness.ownerPhone1, paperSaleBusiness.ownerPhone2)
            // Null phones are dropped first, so the size is 0, 1 or 2. With none, the whole block
            // is hidden; with one, only the first field is shown; with two, both are shown. For
            // example, a null ownerPhone1 with ownerPhone2 set gives one entry, which appears in
            // the first field.
            when (phoneNumbers.size) {
                0 -> {
                    binding.footer.layoutContactPhones.visibility = View.GONE
                }
                1 -> {
                    binding.footer.layoutContactPhones.visibility = View.VISIBLE
                    binding.footer.textViewContactNumber.visibility = View.VISIBLE
                    binding.footer.textViewContactNumber2.visibility = View.GONE

                    binding.footer.textViewContactNumber.text = phoneNumbers[0].asFormattedPhoneNumber()
                }
                else -> {
                    binding.footer.layoutContactPhones.visibility = View.VISIBLE
                    binding.footer.textViewContactNumber.visibility = View.VISIBLE
                    binding.footer.textViewContactNumber2.visibility = View.VISIBLE

                    binding.footer.textViewContactNumber.text = phoneNumbers[0].asFormattedPhoneNumber()
                    binding.footer.textViewContactNumber2.text = phoneNumbers[1].asFormattedPhoneNumber()
                }
            }
        } else {
            // default config
            binding.appBar.toolbarLogo.setImageResource(BaseR.drawable.toolbar_background_logo)

            // Without an agent business, both support numbers come from string resources and both
            // fields are shown.
            binding.footer.textViewContactNumber.visibility = View.VISIBLE
            binding.footer.textViewContactNumber2.visibility = View.VISIBLE
            binding.footer.textViewContactNumber.text = getString(R.string.support_phone_number)
            binding.footer.textViewContactNumber2.text = getString(R.string.support_phone_number2)
        }

    }

    //
    // region Tab navigation
    //

    private val startPlaceABet = registerForActivityResult(PlaceABetResultContract()) {
        // The launchers are property initializers, so they are registered during construction;
        // registerForActivityResult has to run before the activity is started. Only the top-up
        // result is acted on, and any other result is ignored.
        if (it is PlaceABetResult.NavigateToTopUp) {
            openTopUpTab()
            return@registerForActivityResult
        }
    }

    /**
     * Keno is handled the same way: only NavigateToTopUp switches tabs.
     */
    private val startKeno = registerForActivityResult(KenoActivityResultContract()) {
        if (it is KenoResult.NavigateToTopUp) {
            openTopUpTab()
            return@registerForActivityResult
        }
    }

    private val startRoulette = registerForActivityResult(RouletteActivityResultContract()) {
        if (it is RouletteResult.NavigateToTopUp) {
            openTopUpTab()
            return@registerForActivityResult
        }
    }

    // endregion

    //
    // region Bottom navigation tabs
    //

    private val tabs: List<BottomTab> by lazy {
        // Evaluated lazily on first use, which is setupTabs in onCreate, once the session can be
        // read. The role is checked only once, so the tab set stays fixed for this instance even
        // if the role later changes.
        if (userRole.isPaperSaleAgent()) {
            BottomTab.PAPER_AGENT_TABS
        } else {
            BottomTab.PLAYER_TABS
        }
    }

    /**
     * Holds the last tab passed to selectTab. Its initial PLAY value is what onCreate selects
     * first.
     */
    private var selectedTab = BottomTab.PLAY

    private fun setupTabs() {
        // Exactly five tabs are required, because the adapter always reports five pages and the
        // bottom buttons cover indexes 1 to 4.
        if (tabs.size != 5) {
            throw RuntimeException("Tabs amount must be 5") // if this will ever change, then implementation have to be reconsidered here
        }

        setupButton(binding.appBar.buttonTab1, tabs[1])
        setupButton(binding.appBar.buttonTab2, tabs[2])
        setupButton(binding.appBar.buttonTab3, tabs[3])
        setupButton(binding.appBar.buttonTab4, tabs[4])
    }

    private fun setupButton(view: CheckableLinearLayout, tab: BottomTab) {
        view.setTitle(tab.titleRes)
        view.setIcon(tab.iconRes)
    }

    /**
     * Holds one entry per flip cycle. animateFab pops one entry per cycle and nothing pushes more,
     * so once FAB_ANIMATION_COUNT cycles are done the button stops on side 0.
     */
    private var fabFlips = Stack<FabNextFlip>().apply {
        repeat(FAB_ANIMATION_COUNT) {
            push(FabNextFlip(false, false))
        }
    }
    /**
     * The entry for the cycle in progress. Both update listeners read it, so animateFab sets it
     * before the first animator starts.
     */
    private lateinit var fabNextFlipCondition: FabNextFlip

    /**
     * Records whether the state change at 90 degrees and at 270 degrees has already happened in
     * the current cycle. BounceInterpolator makes the value fall back below those thresholds after
     * crossing them, and without the flags each bounce would move the state forward again.
     */
    data class FabNextFlip(
        var flip90: Boolean,
        var flip270: Boolean
    )

    /**
     * The FAB's current face, 0 to 2, shared by setState and setNextState.
     */
    private var fabFlipSide = 0
    /**
     * Sides 0, 1 and 2 each set a background tint and set the drawable's level to the side number.
     * Any other value changes nothing, not even fabFlipSide.
     */
    private fun setState(fab: FloatingActionButton, side: Int) {
        when (side) {
            0 -> {
                fabFlipSide = 0
                binding.appBar.fab.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(fab.context, KenoR.color.colorAccent)
                )
                binding.appBar.fab.drawable.level = 0
            }
            1 -> {
                fabFlipSide = 1
                binding.appBar.fab.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(fab.context, BaseR.color.charcoal_grey)
                )
                binding.appBar.fab.drawable.level = 1
            }
            2 -> {
                fabFlipSide = 2
                binding.appBar.fab.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(fab.context, BaseR.color.white)
                )
                binding.appBar.fab.drawable.level = 2
            }
        }
    }

    /**
     * Steps 0 to 1 to 2 and then wraps to 0. Each cycle steps twice, so starting at 0 the side
     * after cycles one, two and three is 2, 1 and 0.
     */
    private fun setNextState(fab: FloatingActionButton) {
        fabFlipSide++
        if (fabFlipSide > 2) fabFlipSide = 0

        setState(fab, fabFlipSide)
    }

    /**
     * Runs one flip cycle. The first animator turns the button from 0 to 180 degrees and moves the
     * side forward once past 90. Then, unless the FAB was tapped, the second animator turns it
     * from 180 to 360 degrees and moves the side forward once past 270, and its end calls
     * animateFab again for the next cycle. An empty stack or a tap leaves the button flat on side
     * 0.
     */
    private fun animateFab() {
        if (fabFlips.empty()) {
            binding.appBar.fab.rotationY = 0f
            setState(binding.appBar.fab, 0)
            return
        }

        fabNextFlipCondition = fabFlips.pop()

        val animator = ValueAnimator.ofFloat(0f, 0.5f)
        val animatorSecondFlip = ValueAnimator.ofFloat(0.5f, 1f)

        // animatedValue runs from 0 to 0.5, and multiplying by 360 gives 0 to 180 degrees. For
        // example, 0.3 gives 108 degrees, which is past 90.
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float * 360f

            binding.appBar.fab.rotationY = value

            if (value > 90) {
                if (!fabNextFlipCondition.flip90) {
                    setNextState(binding.appBar.fab)

                    fabNextFlipCondition.flip90 = true
                }
            }
        }
        // Here the value runs from 0.5 to 1, which gives 180 to 360 degrees, so the 270 check
        // falls in the second half.
        animatorSecondFlip.addUpdateListener { valueAnimator ->
            val value = 360f * valueAnimator.animatedValue as Float

            binding.appBar.fab.rotationY = value

            if (value > 270) {
                if (!fabNextFlipCondition.flip270) {
                    setNextState(binding.appBar.fab)

                    fabNextFlipCondition.flip270 = true
                }
            }
        }
        animator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            // placeABetTapped is checked at the end of each half, so a tap takes effect within at
            // most one half and leaves the button flat on side 0.
            override fun onAnimationEnd(animation: Animator?) {
                if (!viewModel.preferencesManager.placeABetTapped) {
                    animatorSecondFlip.start()
                } else {
                    binding.appBar.fab.rotationY = 0f
                    setState(binding.appBar.fab, 0)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        animatorSecondFlip.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (!viewModel.preferencesManager.placeABetTapped) {
                    animateFab()
                } else {
                    binding.appBar.fab.rotationY = 0f
                    setState(binding.appBar.fab, 0)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        // Each half waits FAB_ANIMATION_DELAY before it moves, which puts a pause between the two
        // halves and between cycles.
        animator.duration = FAB_ANIMATION_DURATION
        animator.startDelay = FAB_ANIMATION_DELAY
        animator.interpolator = BounceInterpolator()

        animatorSecondFlip.duration = FAB_ANIMATION_DURATION
        animatorSecondFlip.startDelay = FAB_ANIMATION_DELAY
        animatorSecondFlip.interpolator = BounceInterpolator()

        animator.start()
    }

    /**
     * Clears all four button checks, records the tab, then checks the button that belongs to the
     * tab, sets the FAB and toolbar logo, and opens the page. PLAY has no button, so no button
     * stays checked for it. The FAB is hidden and made unclickable on PLAY, since selecting PLAY
     * is all its click does.
     */
    private fun selectTab(tab: BottomTab) {
        binding.appBar.buttonTab1.isChecked = false
        binding.appBar.buttonTab2.isChecked = false
        binding.appBar.buttonTab3.isChecked = false
        binding.appBar.buttonTab4.isChecked = false
        selectedTab = tab

        // The when is used as an expression through the trailing let, so the compiler requires a
        // branch for every BottomTab value.
        when (tab) {
            BottomTab.PLAY -> {
                scaleHide(binding.appBar.fabContainer)
                binding.appBar.fab.isClickable = false

                enableToolbarLogo(true)
                binding.appBar.fragmentContainer.openPage(tab)
            }
            BottomTab.RESULTS -> {
                binding.appBar.buttonTab1.isChecked = true

                scaleShow(binding.appBar.fabContainer)
                binding.appBar.fab.isClickable = true

                enableToolbarLogo(true)

                binding.appBar.fragmentContainer.openPage(tab)
            }
            BottomTab.BALANCE -> {
                binding.appBar.buttonTab2.isChecked = true

                scaleShow(binding.appBar.fabContainer)
                binding.appBar.fab.isClickable = true

                enableToolbarLogo(true)

                binding.appBar.fragmentContainer.openPage(tab)
            }
            BottomTab.TOP_UP -> {
                binding.appBar.buttonTab3.isChecked = true

                scaleShow(binding.appBar.fabContainer)
                binding.appBar.fab.isClickable = true

                enableToolbarLogo(true)

                binding.appBar.fragmentContainer.openPage(tab)
            }
            BottomTab.MY_RECEIPTS -> {
                binding.appBar.buttonTab4.isChecked = true

                scaleShow(binding.appBar.fabContainer)
                binding.appBar.fab.isClickable = true

                // The receipts and transactions pages hide the toolbar logo; every other tab shows
                // it.
                enableToolbarLogo(false)

                binding.appBar.fragmentContainer.openPage(tab)
            }
            BottomTab.PAY_REMIT -> {
                binding.appBar.buttonTab2.isChecked = true

                scaleShow(binding.appBar.fabContainer)
                binding.appBar.fab.isClickable = true

                enableToolbarLogo(true)

                binding.appBar.fragmentContainer.openPage(tab)

                // After the pay page opens, every attached fragment that implements
                // ScannerListener is asked to start scanning.
                supportFragmentManager.fragments.filterIsInstance<ScannerListener>().forEach {
                    it.requestScan()
                }

                Unit
            }
            BottomTab.INVITES -> {
                binding.appBar.buttonTab4.isChecked = true

                scaleShow(binding.appBar.fabContainer)
                binding.appBar.fab.isClickable = true

                enableToolbarLogo(true)

                binding.appBar.fragmentContainer.openPage(tab)
            }
            BottomTab.TRANSACTIONS -> {
                binding.appBar.buttonTab3.isChecked = true

                scaleShow(binding.appBar.fabContainer)
                binding.appBar.fab.isClickable = true

                enableToolbarLogo(false)

                binding.appBar.fragmentContainer.openPage(tab)
            }
        }.let { }

        // Runs onPrepareOptionsMenu again, so the notification item is hidden on the receipts and
        // transactions tabs.
        invalidateOptionsMenu()
    }

    /**
     * These helpers do nothing when the role's tab list lacks the tab. openMyReceipts instead
     * falls back to the standalone bets screen.
     */
    fun openInvitesTab() {
        if (tabs.contains(BottomTab.INVITES)) {
            selectTab(BottomTab.INVITES)
        }
    }

    fun openTopUpTab() {
        if (tabs.contains(BottomTab.TOP_UP)) {
            selectTab(BottomTab.TOP_UP)
        }
    }

    private fun openMyReceipts() {
        if (tabs.contains(BottomTab.MY_RECEIPTS)) {
            selectTab(BottomTab.MY_RECEIPTS)
        } else {
            startActivity(MyBetsActivity.newIntent(this))
        }
    }

    /**
     * Unlike the other helpers, this one selects RESULTS without checking the tab list.
     */
    fun openResultsTab() {
        selectTab(BottomTab.RESULTS)
    }

    /**
     * Builds each page's fragment from the tab at that position, so the page order matches the
     * role's list. getCount stays at 5, which is the size setupTabs enforces.
     */
    private class TabAdapter(
        private val tabs: List<BottomTab>,
        fm: FragmentManager
    ) : LazyFragmentAdapter(fm) {

        override fun getCount(): Int {
            return 5 // because bottom action view always have 5 actions
        }

        override fun createFragment(position: Int): Fragment {
            return when (tabs[position]) {
                BottomTab.PLAY -> TabPlayFragment.newInstance()
                BottomTab.RESULTS -> TabResultsFragment.newInstance()
                BottomTab.BALANCE -> TabBalanceFragment.newInstance()
                BottomTab.INVITES -> TabInvitesFragment.newInstance()
                BottomTab.MY_RECEIPTS -> MyBetsFragment.newInstance()
                BottomTab.PAY_REMIT -> PaperSalePayFragment.newInstance(true)
                BottomTab.TRANSACTIONS -> PSTransactionsFragment.newInstance()
                BottomTab.TOP_UP -> TabTopUpFragment.newInstance()
            }
        }

    }

    // endregion

    // region Navigation drawer & menu

    private var notificationAmount = 0
    /**
     * Read from the session on every access, unlike tabs, so the drawer uses the current role each
     * time it opens.
     */
    private val userRole: Role? get() = viewModel.sessionManager.session.profile?.role

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The visible page's position indexes tabs to find the current tab. A menu item with an action
     * view does not reach onOptionsItemSelected when tapped, so the action view's click is
     * forwarded to it.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuItem = menu.findItem(R.id.menu_notifications)
        if (menuItem != null) {
            val currentTab = tabs[binding.appBar.fragmentContainer.currentItem.position]
            menuItem.isVisible = currentTab != BottomTab.MY_RECEIPTS && currentTab != BottomTab.TRANSACTIONS

            val actionView = menuItem.actionView
            val badge = actionView.findViewById<TextView>(KenoR.id.textViewBadge)
            formatBadgeValue(badge, notificationAmount)

            actionView.setOnClickListener {
                onOptionsItemSelected(menuItem)
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_notifications -> startActivity(NotificationsActivity.newIntent(this))
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Back first closes an open drawer, and only takes the default back behavior when the drawer
     * is closed.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Game entries switch to PLAY first, then go through the same callbacks the play tab uses,
     * with fromDeepLink false. Every entry closes the drawer, and returning true marks the item as
     * selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_results -> openResultsTab()
            R.id.nav_lotto -> {
                selectTab(BottomTab.PLAY)

                // Lotto changes the play fragment's mode only if such a fragment is attached;
                // otherwise only the tab changes.
                val fragment: TabPlayFragment? = supportFragmentManager.fragments.filterIsInstance<TabPlayFragment>().firstOrNull()

                if (fragment != null) {
                    fragment.switchToLotoGamesMode()
                }
            }
            R.id.nav_keno -> {
                selectTab(BottomTab.PLAY)

                onPlayKenoPressed()
            }
            R.id.nav_roulette_regular -> {
                selectTab(BottomTab.PLAY)

                onPlayRegularRoulettePressed()
            }
            R.id.nav_roulette_mini -> {
                selectTab(BottomTab.PLAY)

                onPlayMiniRoulettePressed()
            }
            R.id.nav_balance -> selectTab(BottomTab.BALANCE)
            R.id.nav_paper_sale_pay -> {
                startActivity(PaperSalePayActivity.newIntent(this))
            }
            R.id.nav_paper_sale_transactions -> {
                startActivity(PaperSaleTransactionsActivity.newIntent(this))
            }
            R.id.nav_invite -> selectTab(BottomTab.INVITES)
            R.id.nav_top_up -> selectTab(BottomTab.TOP_UP)
            R.id.nav_my_bets -> startActivity(MyBetsActivity.newIntent(this))
            R.id.nav_activity -> startActivity(TransactionHistoryActivity.newIntent(this, TransactionHistoryType.ALL))
            R.id.nav_remittance -> startActivity(RemittanceActivity.newIntent(this))
            R.id.nav_transfer -> startActivity(TransferActivity.newIntent(this))
            R.id.nav_settings -> startActivity(SettingsActivity.newIntent(this))
            // Opens the channel in whichever app handles ACTION_VIEW for that URI.
            R.id.nav_video -> startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://www.youtube.com/channel/CHANNEL_ID")
            })
            R.id.nav_zodiac -> openInChromeTab("https://lottery.example/zodiac", this)
            R.id.nav_legal -> startActivity(LegalAndSupportActivity.newIntent(this))
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    private fun shortToast(context: Context, message: CharSequence?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // endregion

    // region Fill profile dialog callbacks

    override fun onFillProfileDialogAccepted() {
        // Accepting the fill-profile dialog opens the personal info editor; dismissing it does
        // nothing.
        startActivity(ProfilePersonalInfoEditActivity.newIntent(this))
    }

    override fun onFillProfileDialogDismissed() {

    }

    // endregion

    // region Games Callbacks

    override fun onSuperGamePlaceABetPressed(gameConfig: DrawConfigResponse) {
        // Only the first game in the config is used, and a config with no games launches nothing.
        // The single config is wrapped in a list because PlaceABetIntent takes a list.
        val game = gameConfig.games.firstOrNull()

        if (game != null) {
            startPlaceABet.launch(
                PlaceABetIntent(
                    listOf(gameConfig),
                    game.gameSettings.game
                )
            )
        }
    }

    /**
     * Regular games are handed to the view model instead of being launched here. In this activity,
     * lottery launches happen in the onGamePlayRequested observer.
     */
    override fun onRegularGamePlaceABetPressed(gameConfig: GameType) {
        viewModel.onRegularGameSelectedToPlay(gameConfig)
    }

    override fun onPlayKenoPressed() {
        // false is the fromDeepLink argument, as the named calls in handleDeepLink show.
        viewModel.playKeno(false)
    }

    override fun onPlayRegularRoulettePressed() {
        viewModel.playRegularRoulette(false)
    }

    override fun onPlayMiniRoulettePressed() {
        viewModel.playMiniRoulette(false)
    }

    // endregion

    // region Deep links

    override fun onStart() {
        // The FAB image is set again on each start, and pending deep links are checked, so a link
        // stored while the activity was stopped is handled when it returns.
        super.onStart()

        binding.appBar.fab.setImageResource(BaseR.drawable.fab_foreground)

        handleDeepLink()
    }

    internal fun handleDeepLink() {
        // Keno and roulette links start at once and are consumed. A lottery link returns early
        // without being consumed while the configuration is not Loaded, so the next emission
        // collected in onCreate retries it. Screen links are consumed even when the navigation
        // matches no branch, and any other link stays pending.
        return when (val currentLink = deepLinkManager.currentLink) {
            DeepLink.GameFullRoulette -> {
                viewModel.playRegularRoulette(fromDeepLink = true)
                deepLinkManager.consumeDeepLink()
            }
            DeepLink.GameKeno -> {
                viewModel.playKeno(fromDeepLink = true)
                deepLinkManager.consumeDeepLink()
            }
            DeepLink.GameMiniRoulette -> {
                viewModel.playMiniRoulette(fromDeepLink = true)
                deepLinkManager.consumeDeepLink()
            }
            is DeepLink.GameLottery -> {
                if (viewModel.gameConfigDataSource.gamesConfiguration.value !is FusedGameConfigState.Loaded) return
                viewModel.openPlaceABet(currentLink.game)
                deepLinkManager.consumeDeepLink()
            }
            is DeepLink.Screen -> {
                when (currentLink.navigation) {
                    DeepLinkNavigation.Invite -> openInvitesTab()
                    DeepLinkNavigation.Transfer -> startActivity(TransferActivity.newIntent(this))
                    DeepLinkNavigation.Remittance -> startActivity(RemittanceActivity.newIntent(this))
                    DeepLinkNavigation.Receipts -> openMyReceipts()
                    else -> Unit
                }
                deepLinkManager.consumeDeepLink()
            }
            else -> Unit
        }
    }

    // endregion

    override fun onBannerClickLinkPressed(url: String) {
        openInChromeTab(url, this)
    }

    /**
     * Called by selectTab and by fragments through ToolbarLogoListener. GONE also removes the
     * logo's space from the toolbar layout.
     */
    override fun enableToolbarLogo(enable: Boolean) {
        toolbarLogoEnabled = enable
        binding.appBar.toolbarLogo.visibility = if (enable) View.VISIBLE else View.GONE
    }

    private var toolbarLogoEnabled: Boolean = true

    /**
     * Assigned in onCreate. Every method that touches views assumes onCreate has already run.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * The dialog result is passed to each attached fragment that implements the listener. If none
     * are attached, nothing happens.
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
     * Injected through Koin on first access. It holds the pending link that handleDeepLink reads
     * and consumes.
     */
    private val deepLinkManager: DeepLinkManager by inject()

    /**
     * Internal visibility lets code in the same module reach the view model. The delegate creates
     * it on first access, scoped to this activity.
     */
    internal val viewModel: MainViewModel by viewModel()
}
