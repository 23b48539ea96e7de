/*
 * Shows the play tab: a looping ViewPager carousel of super-game and banner slides above a
 * RecyclerView menu of games, both filled from the view model's viewState LiveData. The menuMode
 * LiveData picks between a two-column grid and a single-column list and sets the toolbar icon.
 * Taps are forwarded to the host activity through the listener interfaces, cast with as?, so an
 * activity that lacks one simply ignores the tap. The carousel adapter adds one extra page at each
 * end, and the page-change listener jumps from those pages to their real twins once scrolling
 * settles. Auto-advance runs through a Runnable on a main-thread Handler: it is restarted every 8
 * seconds by page scrolls, onStart and tab visibility, and stopped by onStop or by the user
 * touching the pager.
 */
package app.screen.main.tab.play

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.business.animator.GameMultiplierAnimator

import com.belbetec.androidapp.databinding.FragmentTabPlayBinding
import com.belbetec.screen.tab.play.BelbetecGameType
import com.belbetec.util.observeNonNull
import com.belbetec.common.config.DrawConfigResponse
import com.belbetec.common.api.model.Role
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.isPlayer
import com.belbetec.common.config.GameType
import com.belbetec.common.arch.BaseFragment
import com.belbetec.base.config.BaseGameConfigState
import com.belbetec.common.config.SliderItem
import com.belbetec.playerapp.base.sound.BelbetecSoundManager
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import kotlin.LazyThreadSafetyMode.NONE
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TabPlayFragment : BaseFragment() {

    /**
     * Implemented by the host activity; told which game type was tapped when a lottery game is
     * open for betting.
     */
    interface RegularGameListener {

        fun onRegularGamePlaceABetPressed(gameConfig: GameType)
    }

    /**
     * Implemented by the host activity to open Keno from the game menu.
     */
    interface KenoGameListener {

        fun onPlayKenoPressed()
    }

    /**
     * Implemented by the host activity; each roulette variant has its own callback.
     */
    interface RouletteGameListener {

        fun onPlayRegularRoulettePressed()

        fun onPlayMiniRoulettePressed()
    }

    /**
     * Bound to the view inflated in onCreateView, so it is usable only while that view exists.
     */
    internal val binding by viewBinding(FragmentTabPlayBinding::bind)

    /**
     * Adds a bottom margin of padding_8; setGamesMenu switches its behaviour with the layout mode
     * chosen in the menuMode observer.
     */
    private val menuDecorator by lazy { RecyclerViewBottomMargin(resources.getDimensionPixelSize(R.dimen.padding_8)) }
    /**
     * Unsynchronized lazy, since the model is only reached from main-thread lifecycle and UI
     * callbacks.
     */
    private val model by lazy(NONE) { getViewModel<TabPlayViewModel>() }

    /**
     * Resolved from the Koin scope when the fragment object is constructed, not lazily like the
     * animator below.
     */
    internal val soundManager: BelbetecSoundManager = getKoinScope().get<BelbetecSoundManager>()

    private val gameMultipliersAnimationsProvider by lazy(SYNCHRONIZED) {
        getKoinScope().get<GameMultiplierAnimator>()
    }

    /**
     * A lottery game open for betting plays a sound, then notifies the activity. One in processing
     * shows a toast. Next-lottery entries and separators do nothing. An advertisement is forwarded
     * only when it has a URL.
     */
    internal val playMenuAdapter = PlayMenuAdapter(gameMultipliersAnimationsProvider) {
        if (it is PlayMenuItem.LotteryAvailableGame) {
            soundManager.playSound(BelbetecSoundManager.Sound.KenoNotification)
            (activity as? RegularGameListener)?.onRegularGamePlaceABetPressed(it.gameType)
        } else if (it is PlayMenuItem.LotteryGameInProcessing) {
            Toast.makeText(requireContext(), R.string.draw_time_na, Toast.LENGTH_LONG).show()
        } else if (it is PlayMenuItem.LotteryNextLottery) {
            // do nothing
        } else if (it is PlayMenuItem.Game) {
            // Loto stays inside this fragment by switching to the lottery-only menu; the other
            // game types go to the activity, and any unlisted type is ignored.
            when (it.game) {
                BelbetecGameType.Loto -> switchToLotoGamesMode()
                BelbetecGameType.Keno -> (activity as? KenoGameListener)?.onPlayKenoPressed()
                BelbetecGameType.RegularRoulette -> (activity as? RouletteGameListener)?.onPlayRegularRoulettePressed()
                BelbetecGameType.MiniRoulette -> (activity as? RouletteGameListener)?.onPlayMiniRoulettePressed()
                else -> {}
            }
        } else if (it == PlayMenuItem.PromotionsSeparator || it == PlayMenuItem.EmptySeparator) {
            // do nothing
        } else if (it is PlayMenuItem.LotteryNext2Lotteries) {
            // do nothing
        } else if (it is PlayMenuItem.Advertisement) {
            val url = it.url
            if (url != null) {
                (requireActivity() as? BannerClickListener)?.onBannerClickLinkPressed(url)
            }
        }
    }

    /**
     * Two-span grid in which promotion separators take both spans, so they fill a whole row while
     * other items share a row in pairs.
     */
    private val layoutManagerMenu by lazy {
        GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (playMenuAdapter.getItemViewType(position) == PlayMenuAdapter.TYPE_PROMOTIONS_SEPARATOR) 2 else 1
                }
            }
        }
    }

    /**
     * Single-column list used in lottery-only mode, or whenever the user is not a player.
     */
    private val layoutManagerLottery by lazy {
        LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    /**
     * Read by autoScrollCommand and runAutoSlide. Cleared on user interaction and in onStop; set
     * again in onStart and when the tab is shown.
     */
    internal var viewPagerAutoSlideEnabled = true
    internal var handler = Handler(Looper.getMainLooper())
    /**
     * Animates one page forward and wraps to 0 at the end. With 3 slides the count is 5, so from
     * page 4 the next page would be 5, which is at least 5 and becomes 0. The Runnable does not
     * repost itself; the scroll it starts triggers onPageScrolled, which schedules the next run.
     */
    internal val autoScrollCommand = Runnable {
        if (!viewPagerAutoSlideEnabled) return@Runnable
        val count = binding.viewPagerSuperGames.adapter?.count ?: 0
        val next = binding.viewPagerSuperGames.currentItem + 1
        binding.viewPagerSuperGames.setCurrentItem(if (next >= count) 0 else next, true)
    }
    /**
     * Starts out empty so the page listener can read realCount before the first Loaded or Failed
     * state replaces it.
     */
    internal var adapterSuperGames: NextBetCardsAdapter = NextBetCardsAdapter(emptyList(), { _ -> }, {})
    private val listener = object : ViewPager.OnPageChangeListener {
        // Real page to jump to once scrolling stops; -1 means no jump is pending.
        var jumpPosition = -1
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Any scroll, whether automatic or by hand, restarts the 8-second countdown.
            runAutoSlide()
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Waits for idle so the animated scroll onto an edge copy finishes before the pager
            // snaps, without animation, to the matching real page.
            if (state == ViewPager.SCROLL_STATE_IDLE && jumpPosition >= 0) {
                binding.viewPagerSuperGames.setCurrentItem(jumpPosition, false)
                jumpPosition = -1
            }
        }

        // With 3 slides the pages are 0 to 4. Page 0 copies the last slide, so the indicator shows
        // 2 and the pager jumps to 3. Page 4 copies the first slide, so the indicator shows 0 and
        // the pager jumps to 1. Pages 1 to 3 show indicator position minus one.
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    jumpPosition = adapterSuperGames.realCount
                    binding.pageIndicator.setSelected(adapterSuperGames.realCount - 1)
                }
                adapterSuperGames.realCount + 1 -> {
                    jumpPosition = 1
                    binding.pageIndicator.setSelected(0)
                }
                else -> {
                    binding.pageIndicator.setSelected(position - 1)
                }
            }
        }
    }
    /**
     * Null when the session has no profile.
     */
    internal val userRole: Role?
        get() = model.sessionManager.session.profile?.role

    companion object {

        fun newInstance(): BaseFragment = TabPlayFragment()
    }

    /**
     * Back press or the back icon returns to MultipleGamesAvailable through the callback
     * registered in onViewCreated.
     */
    fun switchToLotoGamesMode() {
        model.setMenuMode(TabPlayMenuMode.OnlyLotteryGames)
    }

    /**
     * True only when the current Keno config value is Available; a null or any other state gives
     * false.
     */
    fun isKenoAvailable(): Boolean {
        return model.gameConfigDataSource.configurationKeno.value is BaseGameConfigState.Available
    }

    fun isRegularRouletteAvailable(): Boolean {
        return model.gameConfigDataSource.configurationRegularRoulette.value is BaseGameConfigState.Available
    }

    fun isMiniRouletteAvailable(): Boolean {
        return model.gameConfigDataSource.configurationMiniRoulette.value is BaseGameConfigState.Available
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tab_play, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The grid is used only when several games are available and the user is a player, and the
        // decorator receives the same condition so margins match the layout.
        observeNonNull(model.menuMode) { menuMode ->
            triggerToolbarIcon(menuMode)
            val layoutManager = if (menuMode == TabPlayMenuMode.MultipleGamesAvailable && userRole.isPlayer())
                layoutManagerMenu
            else
                layoutManagerLottery
            binding.recyclerView.layoutManager = layoutManager
            menuDecorator.setGamesMenu(menuMode == TabPlayMenuMode.MultipleGamesAvailable && userRole.isPlayer())
        }

        // Scroll duration factor 10 slows programmatic page changes for the auto-slide; it drops
        // back to 1 once the user takes over.
        with(binding) {
            swipeToRefresh.setOnRefreshListener { model.reloadGameSettings() }
            recyclerView.layoutManager = layoutManagerMenu
            recyclerView.adapter = playMenuAdapter
            recyclerView.addItemDecoration(menuDecorator)
            viewPagerSuperGames.addOnPageChangeListener(listener)
            viewPagerSuperGames.setScrollDurationFactor(10.0)
            viewPagerSuperGames.pageMargin = resources.getDimensionPixelSize(R.dimen.padding_8)
        }


        // Loading only shows the spinner and hides the error views, leaving the previous carousel
        // and menu in place.
        model.viewState.observe(viewLifecycleOwner) { state ->
            if (state == TabPlayViewState.Loading) {
                with(binding) {
                    progressBar.isVisible = true
                    textViewError.isVisible = false
                    buttonTryAgain.isVisible = false
                }
            } else if (state is TabPlayViewState.Loaded) {
                with(binding) {
                    swipeToRefresh.isRefreshing = false
                    progressBar.isVisible = false
                    textViewError.isVisible = false
                    buttonTryAgain.isVisible = false
                    // A new adapter is built on every Loaded state, and setCurrentItem(1) lands on
                    // the first real slide, because page 0 is the padding copy of the last slide.
                    adapterSuperGames = NextBetCardsAdapter(state.slides, {
                        (requireActivity() as? SuperGameListener)?.onSuperGamePlaceABetPressed(it)
                    }, {
                        (requireActivity() as? BannerClickListener)?.onBannerClickLinkPressed(it)
                    })
                    viewPagerSuperGames.adapter = adapterSuperGames
                    viewPagerSuperGames.setCurrentItem(1, false)
                    // The carousel, its frame and the indicator are hidden when there are no
                    // slides; the adapter then reports 0 pages.
                    frameLayoutSuperGames.isVisible = state.slides.isNotEmpty()
                    viewPagerSuperGames.isVisible = state.slides.isNotEmpty()
                    pageIndicator.isVisible = state.slides.isNotEmpty()
                    pageIndicator.count = adapterSuperGames.realCount
                    pageIndicator.setSelected(0)
                    // Set before the menu items are updated, so the items bound by that update use
                    // the remote-config animation type.
                    playMenuAdapter.multiplierAnimatorType = model.remoteConfigManager.config.gameMultiplierAnimation
                    updateGamesInRecyclerView(state.playMenu)
                }

            } else if (state is TabPlayViewState.Failed) {
                with(binding) {
                    swipeToRefresh.isRefreshing = false
                    // A failed state still carries slides, so the carousel is rebuilt the same
                    // way, while the game menu is emptied and the error text and retry button are
                    // shown.
                    adapterSuperGames = NextBetCardsAdapter(state.slides, {
                        (requireActivity() as? SuperGameListener)?.onSuperGamePlaceABetPressed(it)
                    }, {
                        (requireActivity() as? BannerClickListener)?.onBannerClickLinkPressed(it)
                    })
                    frameLayoutSuperGames.isVisible = state.slides.isNotEmpty()
                    viewPagerSuperGames.isVisible = state.slides.isNotEmpty()
                    viewPagerSuperGames.adapter = adapterSuperGames
                    viewPagerSuperGames.setCurrentItem(1, false)
                    binding.pageIndicator.isVisible = state.slides.isNotEmpty()
                    pageIndicator.count = adapterSuperGames.realCount
                    pageIndicator.setSelected(0)
                    updateGamesInRecyclerView(emptyList())
                    progressBar.isVisible = false
                    textViewError.text = errorMessage(state.errorLottery)
                    textViewError.isVisible = true
                    textViewEmpty.isVisible = false
                    buttonTryAgain.isVisible = true
                    // Retry triggers the same reload as swipe-to-refresh.
                    buttonTryAgain.setOnClickListener {
                        model.reloadGameSettings()
                    }
                }
            }
        }

        // A user touch stops auto-sliding until the next onStart or tab show, and restores normal
        // scroll speed.
        binding.viewPagerSuperGames.setOnUserInteractedWithViewPager {
            viewPagerAutoSlideEnabled = false
            binding.viewPagerSuperGames.setScrollDurationFactor(1.0)
            handler.removeCallbacks(autoScrollCommand)
        }

        // Safe to call repeatedly, because runAutoSlide removes any pending command before posting
        // a new one.
        runAutoSlide()

        // Tied to the view lifecycle. In lottery-only mode back returns to the full menu;
        // otherwise it finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (model.menuMode.value == TabPlayMenuMode.OnlyLotteryGames) {
                    model.setMenuMode(TabPlayMenuMode.MultipleGamesAvailable)
                } else {
                    requireActivity().finish()
                }
            }
        })
    }

    /**
     * scheduleLayoutAnimation replays the RecyclerView's layout animation for the new items.
     */
    private fun updateGamesInRecyclerView(regularGames: List<PlayMenuItem>) {
        playMenuAdapter.updateGames(regularGames)
        binding.recyclerView.scheduleLayoutAnimation()
    }

    /**
     * Removing before posting keeps at most one pending auto-scroll, and each call restarts the
     * full 8000 ms delay.
     */
    internal fun runAutoSlide() {
        if (!viewPagerAutoSlideEnabled) return
        binding.viewPagerSuperGames.setScrollDurationFactor(10.0)
        handler.removeCallbacks(autoScrollCommand)
        handler.postDelayed(autoScrollCommand, 8000L)
    }

    /**
     * Drawer icon for the full menu, back icon for lottery-only mode; any other mode leaves the
     * toolbar unchanged.
     */
    internal fun triggerToolbarIcon(menuMode: TabPlayMenuMode) {
        val toolbarNavigationCallback = activity as? ToolbarNavigationListener
        when (menuMode) {
            TabPlayMenuMode.MultipleGamesAvailable -> toolbarNavigationCallback?.onNavigationIconShouldBeChanged(ToolbarNavigationListener.NavigationButton.Drawer)
            TabPlayMenuMode.OnlyLotteryGames -> toolbarNavigationCallback?.onNavigationIconShouldBeChanged(ToolbarNavigationListener.NavigationButton.Back)
            else -> Unit
        }
    }

    /**
     * Visibility hint from the tab pager. The toolbar icon is refreshed even before the view
     * exists, but scrolling needs the view.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser || context == null || isRemoving || isDetached) {
            return
        }

        model.menuMode.value?.let { triggerToolbarIcon(it) }

        if (view == null) {
            return
        }

        // scroll back to the top and restart the auto-slide once the tab is shown
        binding.scrollView.postDelayed({
            // Checked again because the view may have been destroyed during the 300 ms delay.
            if (view == null) return@postDelayed
            binding.scrollView?.scrollTo(0, 0)
            viewPagerAutoSlideEnabled = true
            runAutoSlide()
        }, 300)
    }

    /**
     * Re-enables auto-sliding every time the fragment becomes visible, even after a user
     * interaction disabled it.
     */
    override fun onStart() {
        super.onStart()
        viewPagerAutoSlideEnabled = true
        runAutoSlide()
    }

    /**
     * Stops the pending auto-scroll and resets scroll speed while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()
        viewPagerAutoSlideEnabled = false
        binding.viewPagerSuperGames.setScrollDurationFactor(1.0)
        handler.removeCallbacks(autoScrollCommand)
    }

    /**
     * Creates a fresh view for each page, without recycling, and passes the tap callbacks to the
     * slide views.
     */
    internal inner class NextBetCardsAdapter(val slides: List<SliderItem>, private var onSuperGamePressed: (DrawConfigResponse) -> Unit, private var onBannerClickPressed: (String) -> Unit) : PagerAdapter() {

        /**
         * instantiateItem returns the page view itself, so the key check is a plain equality.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * Turns the padded pager position into a slide index, builds a view for that slide type,
         * and attaches it to the container.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val modelPosition = mapPagerPositionToModelPosition(position)
            val view = when (val slide = slides[modelPosition]) {
                is SliderItem.SuperGame -> {
                    SliderSuperGameView(container.context).apply {
                        setGameConfig(slide.superGame)
                        setOnSuperGamePlaceABetPressed(onSuperGamePressed)
                    }
                }
                is SliderItem.RemoteBanner -> {
                    SliderStaticBannerView(container.context).apply {
                        setImage(slide.bannerUrl, slide.url)
                        setOnBannerClickLinkPressed(onBannerClickPressed)
                    }
                }
                is SliderItem.StaticBanner -> {
                    SliderStaticBannerView(container.context).apply {
                        setImage(slide.resource)
                        setOnBannerClickLinkPressed(onBannerClickPressed)
                    }
                }
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View?)
        }

        /**
         * With 3 slides, page 0 maps to slide 2, page 4 to slide 0, and pages 1 to 3 to slides 0
         * to 2.
         */
        private fun mapPagerPositionToModelPosition(pagerPosition: Int): Int {
            return when (pagerPosition) {
                0 -> realCount - 1
                realCount + 1 -> 0
                else -> pagerPosition - 1
            }
        }

        /**
         * Number of real slides, without the two padding pages.
         */
        val realCount get() = slides.size

        override fun getCount(): Int {
            // An empty list gives 0 pages, so the padding mapping never runs on an empty slide
            // list.
            return if (slides.isEmpty()) 0 else slides.size + 2
        }
    }
}
