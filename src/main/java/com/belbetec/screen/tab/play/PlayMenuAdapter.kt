/*
 * Feeds a RecyclerView with the play menu. Each PlayMenuContentItem is mapped to a view type, and
 * each type inflates its own layout and holder. The holder's bind then fills its views from the
 * item. User actions leave the adapter through the constructor callbacks: game and banner taps go
 * to onClickListener, slide taps to sliderListener, retry to buttonTryAgainClicked and closing the
 * blue bar to onBlueBarClose. Countdown rows own CountDownTimer instances that are cancelled on
 * rebind and on detach, and restarted from the current clock on reattach. updateGames replaces the
 * list as a whole, and game rows read multiplierAnimatorType at bind time.
 */
package com.belbetec.screen.tab.play

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.api.errorMessage
import com.belbetec.common.config.SliderItem
import com.belbetec.common.util.carousel.CarouselHandler
import com.belbetec.playerapp.base.animator.GameMultiplierAnimator
import com.belbetec.playerapp.base.config.remote.GameMultiplierAnimation
import com.belbetec.playerapp.base.util.scaleViewWithReverse
import com.belbetec.playerapp.base.view.bluebar.BlueBarView
import com.belbetec.screen.R
import com.belbetec.screen.tab.play.carousel.CarouselView
import com.belbetec.screen.tab.play.content.PlayMenuAction
import com.belbetec.screen.tab.play.content.PlayMenuActionButton
import com.belbetec.screen.tab.play.content.PlayMenuContentItem
import com.belbetec.screen.view.HomeGameButton
import com.belbetec.util.orElse
import com.belbetec.util.setBackgroundTint
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Every holder is an inner class, so it reaches these callbacks, gameMultiplierAnimator and
 * multiplierAnimatorType through the adapter instead of keeping its own copies.
 */
internal class PlayMenuAdapter(
        private val gameMultiplierAnimator: GameMultiplierAnimator,
        private val onClickListener: (PlayMenuAction) -> Unit,
        private val sliderListener: (SliderItem) -> Unit,
        private val buttonTryAgainClicked: () -> Unit,
        private val onBlueBarClose: () -> Unit
) : RecyclerView.Adapter<PlayMenuAdapter.ViewHolder>() {

    /**
     * getItemViewType, onBindViewHolder, getItemCount and getItem all index into this list. It
     * must only be swapped through updateGames, which notifies the RecyclerView.
     */
    private var games = emptyList<PlayMenuContentItem>()

    /**
     * LotoGameViewHolder reads this during bind, so a new value reaches only rows bound afterward.
     * Rows already on screen keep the previous animation until they are rebound.
     */
    var multiplierAnimatorType: GameMultiplierAnimation = GameMultiplierAnimation.NONE

    /**
     * onBindViewHolder calls bind through this base type without knowing the concrete holder. The
     * lottery holders throw on an item of the wrong subtype, while the other holders ignore it and
     * leave their views unchanged.
     */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: PlayMenuContentItem)
    }

    /**
     * The when has no else branch, so it compiles only while it covers every subtype. A new item
     * kind therefore needs a branch here and one in onCreateViewHolder. LotteryAvailableGame and
     * LotteryGameInProcessing share one type, and so share one holder that tells them apart in
     * bind.
     */
    override fun getItemViewType(position: Int): Int {
        return when (games[position]) {
            is PlayMenuContentItem.LotteryNextLottery -> TYPE_LOTO_NEXT_LOTTERY
            is PlayMenuContentItem.LotteryAvailableGame -> TYPE_LOTO_GAME_TO_PLAY
            is PlayMenuContentItem.LotteryNext2Lotteries -> TYPE_LOTO_NEXT_LOTTERY2
            is PlayMenuContentItem.LotteryGameInProcessing -> TYPE_LOTO_GAME_TO_PLAY
            is PlayMenuContentItem.EmptySeparator -> TYPE_EMPTY_SEPARATOR
            is PlayMenuContentItem.PromotionsSeparator -> TYPE_PROMOTIONS_SEPARATOR
            is PlayMenuContentItem.TwoButtonsRow -> TYPE_TWO_ROWS
            is PlayMenuContentItem.Carousel -> TYPE_CAROUSEL
            is PlayMenuContentItem.Error -> TYPE_ERROR
            is PlayMenuContentItem.OneButtonRow -> TYPE_ONE_ROW
            is PlayMenuContentItem.BlueBar -> TYPE_BLUE_BAR
        }
    }

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView attaches the view
     * itself. Both separator types build EmptySeparator holders and differ only in layout. Any
     * type value that getItemViewType never returns ends in the RuntimeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_LOTO_NEXT_LOTTERY -> LotoNextLotteryViewHolder(
               LayoutInflater.from(parent.context).inflate(R.layout.item_home_next_lottery, parent, false)
            )
            TYPE_LOTO_NEXT_LOTTERY2 -> LotoNext2LotteriesViewHolder(
               LayoutInflater.from(parent.context).inflate(R.layout.item_home_next_lottery2, parent, false)
            )
            TYPE_LOTO_GAME_TO_PLAY -> LotoGameViewHolder(
               LayoutInflater.from(parent.context).inflate(R.layout.item_home_lottery_game, parent, false)
            )
            TYPE_EMPTY_SEPARATOR -> EmptySeparator(
               LayoutInflater.from(parent.context).inflate(R.layout.item_home_empty_separator, parent, false)
            )
            TYPE_PROMOTIONS_SEPARATOR -> EmptySeparator(
               LayoutInflater.from(parent.context).inflate(R.layout.item_home_promotions_separator, parent, false)
            )
            TYPE_ONE_ROW -> BelbetecOneGameViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_home_one_button, parent, false)
            )
            TYPE_TWO_ROWS -> BelbetecTwoGamesViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_home_two_buttons, parent, false)
            )
            TYPE_CAROUSEL -> CarouselViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_home_carousel, parent, false)
            )
            TYPE_ERROR -> ErrorViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_home_error, parent, false)
            )
            TYPE_BLUE_BAR -> BelbetecBlueBarViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_home_blue_bar, parent, false)
            )
            else -> throw RuntimeException("Unknown type.")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(games[position])
    }

    override fun getItemCount(): Int = games.size

    /**
     * A position outside games fails with the list's index exception.
     */
    fun getItem(position: Int): PlayMenuContentItem = games[position]

    /**
     * Rebinds every row with no per-item diff. Countdown rows therefore restart their timers from
     * the current time.
     */
    fun updateGames(regularGames: List<PlayMenuContentItem>) {
        games = regularGames
        notifyDataSetChanged()
    }

    companion object {

        /**
         * onCreateViewHolder picks a holder from the type value alone, so these values must stay
         * distinct from one another.
         */
        private const val TYPE_LOTO_NEXT_LOTTERY = 1

        private const val TYPE_LOTO_NEXT_LOTTERY2 = 2

        private const val TYPE_LOTO_GAME_TO_PLAY = 3

        private const val TYPE_EMPTY_SEPARATOR = 5

        const val TYPE_PROMOTIONS_SEPARATOR = 100

        private const val TYPE_TWO_ROWS = 10

        private const val TYPE_CAROUSEL = 11

        private const val TYPE_ERROR = 12

        private const val TYPE_BLUE_BAR = 13

        private const val TYPE_ONE_ROW = 113

        /**
         * Countdown interval in milliseconds. onTick runs about once a second, which matches the
         * resolution of the seconds field.
         */
        private const val TICK = 1000L

        /**
         * playAnimation passes these to scaleViewWithReverse for each digit view.
         */
        private const val SCALE_ANIMATION_DURATION = 300L
        private const val SCALE_FROM = 1.0f
        private const val SCALE_TO = 1.2f
    }

    /**
     * Resolves the three countdown colors once per holder, so onTick does not look them up every
     * second.
     */
    private class NextLotteryColors internal constructor(context: Context) {
        val colorNormal = ContextCompat.getColor(context, com.belbetec.common.R.color.next_lottery_normal_text)
        val colorLess15 = ContextCompat.getColor(context, com.belbetec.common.R.color.next_lottery_less_15_min_text)
        val colorLess5 = ContextCompat.getColor(context, com.belbetec.common.R.color.next_lottery_less_5_min_text)

    }

    inner class LotoNextLotteryViewHolder(itemView: View) : ViewHolder(itemView) {

        private var timer: CountDownTimer? = null
        private val textViewLotteryName: TextView = itemView.findViewById(R.id.textViewLotteryName)
        private val textViewHrs: TextView = itemView.findViewById(R.id.textViewHrs)
        private val textViewMin: TextView = itemView.findViewById(R.id.textViewMin)
        private val textViewSec: TextView = itemView.findViewById(R.id.textViewSec)
        private val nextLotteryColors = NextLotteryColors(itemView.context)
        /**
         * Kept so the attach listener can rebuild the countdown. A holder that was never bound has
         * nothing to restart.
         */
        private var boundItem: PlayMenuContentItem? = null

        init {
            // Detaching cancels the timer, so an off-screen row stops ticking into its views. On
            // attach, a null timer means the countdown was stopped or never started. bind then
            // runs again and computes the remaining time afresh from the clock.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (timer == null) boundItem?.let { bind(it) }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    timer?.cancel()
                    timer = null
                }
            })
        }

        /**
         * The old timer is cancelled before the new one starts. Otherwise a recycled holder would
         * run two timers writing different countdowns into the same text views.
         */
        override fun bind(item: PlayMenuContentItem) {
            boundItem = item
            when (item) {
                is PlayMenuContentItem.LotteryNextLottery -> {
                    itemView.setBackgroundTint(com.belbetec.common.R.color.next_lottery_color)
                    timer?.cancel()
                    timer = nextLotteryViewInit(
                            item.name,
                            item.deadline,
                            nextLotteryColors,
                            textViewLotteryName,
                            textViewHrs,
                            textViewMin,
                            textViewSec
                    )
                }
                else -> throw RuntimeException("Unsupported type.")
            }
        }
    }

    /**
     * Follows the pattern of LotoNextLotteryViewHolder, but runs two independent countdowns from
     * one item. The first group of views reuses the ids of the single-countdown layout.
     */
    inner class LotoNext2LotteriesViewHolder(itemView: View) : ViewHolder(itemView) {

        private var timerFirst: CountDownTimer? = null
        private var timerSecond: CountDownTimer? = null
        private val textViewLotteryNameFirst: TextView = itemView.findViewById(R.id.textViewLotteryNameFirst)
        private val textViewLotteryNameSecond: TextView = itemView.findViewById(R.id.textViewLotteryNameSecond)
        private val textViewHrsFirst: TextView = itemView.findViewById(R.id.textViewHrs)
        private val textViewHrsSecond: TextView = itemView.findViewById(R.id.textViewHrsSecond)
        private val textViewMinFirst: TextView = itemView.findViewById(R.id.textViewMin)
        private val textViewMinSecond: TextView = itemView.findViewById(R.id.textViewMinSecond)
        private val textViewSecFirst: TextView = itemView.findViewById(R.id.textViewSec)
        private val textViewSecSecond: TextView = itemView.findViewById(R.id.textViewSecSecond)
        private val nextLotteryColors = NextLotteryColors(itemView.context)
        private var boundItem: PlayMenuContentItem? = null

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Rebinds only when both timers are null, which is the state detach leaves. If
                    // just one is null, for example because its deadline had passed and the other
                    // is still live, no rebind happens here.
                    if (timerFirst == null && timerSecond == null) boundItem?.let { bind(it) }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    timerFirst?.cancel()
                    timerFirst = null
                    timerSecond?.cancel()
                    timerSecond = null
                }
            })
        }

        /**
         * Each side is cancelled and recreated with its own deadline. Either side can come back
         * null and then stays at "00" while the other counts.
         */
        override fun bind(item: PlayMenuContentItem) {
            boundItem = item
            when (item) {
                is PlayMenuContentItem.LotteryNext2Lotteries -> {
                    itemView.setBackgroundTint(com.belbetec.common.R.color.next_lottery_color)
                    timerFirst?.cancel()
                    timerFirst = nextLotteryViewInit(
                            item.nameFirst,
                            item.deadlineFirst,
                            nextLotteryColors,
                            textViewLotteryNameFirst,
                            textViewHrsFirst,
                            textViewMinFirst,
                            textViewSecFirst
                    )
                    timerSecond?.cancel()
                    timerSecond = nextLotteryViewInit(
                            item.nameSecond,
                            item.deadlineSecond,
                            nextLotteryColors,
                            textViewLotteryNameSecond,
                            textViewHrsSecond,
                            textViewMinSecond,
                            textViewSecSecond
                    )
                }
                else -> throw RuntimeException("Unsupported type.")
            }
        }
    }

    // Shows the lottery name and starts a countdown to the deadline; returns null when the deadline has passed.
    private fun nextLotteryViewInit(
        name: String,
        deadline: Long,
        nextLotteryColors: NextLotteryColors,
        textViewLotteryName: TextView,
        textViewHrs: TextView,
        textViewMin: TextView,
        textViewSec: TextView,
    ): CountDownTimer? {

        // Resetting to "00" first means a recycled view never shows the previous item's digits,
        // whether the deadline has passed or the first tick has not yet arrived.
        textViewLotteryName.text = name
        textViewHrs.text = "00"
        textViewMin.text = "00"
        textViewSec.text = "00"

        // deadline is taken in the same milliseconds as Date().time. A deadline exactly at the
        // current time also gives zero, so no timer is created.
        val deadlineMillis = deadline - Date().time
        var timerNextGame: CountDownTimer? = null

        if (deadlineMillis > 0) {
            timerNextGame = object : CountDownTimer(deadlineMillis, TICK) {
                override fun onTick(millisUntilFinished: Long) {
                    // hours is the total number of hours and does not wrap at 24, so 30 hours left
                    // shows as "30". Minutes and seconds are remainders. With 3,845,000 ms left:
                    // hours is 1, minutes is 64 − 60 = 4 and seconds is 3,845 − 3,840 = 5, which
                    // shows as 01:04:05.
                    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))

                    textViewHrs.text = String.format("%02d", hours)
                    textViewMin.text = String.format("%02d", minutes)
                    textViewSec.text = String.format("%02d", seconds)

                    // Colors are set on every tick, not only when a threshold is crossed, so a
                    // reused view gets the right color on its first tick. Under an hour, 00:12:30
                    // takes colorLess15 and 00:04:59 takes colorLess5, and both pulse the digits
                    // each tick. Fifteen minutes or more, or any non-zero hour, stays normal.
                    if (hours == 0L) {
                        when {
                            minutes < 5 -> {
                                textViewHrs.setTextColor(nextLotteryColors.colorLess5)
                                textViewMin.setTextColor(nextLotteryColors.colorLess5)
                                textViewSec.setTextColor(nextLotteryColors.colorLess5)
                                playAnimation(textViewHrs, textViewMin, textViewSec)
                            }
                            minutes < 15 -> {
                                textViewHrs.setTextColor(nextLotteryColors.colorLess15)
                                textViewMin.setTextColor(nextLotteryColors.colorLess15)
                                textViewSec.setTextColor(nextLotteryColors.colorLess15)
                                playAnimation(textViewHrs, textViewMin, textViewSec)
                            }
                            else -> {
                                textViewHrs.setTextColor(nextLotteryColors.colorNormal)
                                textViewMin.setTextColor(nextLotteryColors.colorNormal)
                                textViewSec.setTextColor(nextLotteryColors.colorNormal)
                            }
                        }
                    } else {
                        textViewHrs.setTextColor(nextLotteryColors.colorNormal)
                        textViewMin.setTextColor(nextLotteryColors.colorNormal)
                        textViewSec.setTextColor(nextLotteryColors.colorNormal)
                    }
                }

                // Only the text is reset here. The digits keep the color of the last tick, and
                // nothing in the adapter's list changes.
                override fun onFinish() {
                    textViewHrs.text = "00"
                    textViewMin.text = "00"
                    textViewSec.text = "00"
                }
            }
            // Started before returning, so the caller holds a running timer it can later cancel.
            timerNextGame.start()
        }
        return timerNextGame
    }

    /**
     * onTick calls this on every tick while fewer than fifteen minutes remain, so the pulse
     * repeats roughly once per TICK.
     */
    private fun playAnimation(textViewHrs: TextView, textViewMin: TextView, textViewSec: TextView) {
        textViewHrs.scaleViewWithReverse(SCALE_FROM, SCALE_TO, SCALE_ANIMATION_DURATION)
        textViewMin.scaleViewWithReverse(SCALE_FROM, SCALE_TO, SCALE_ANIMATION_DURATION)
        textViewSec.scaleViewWithReverse(SCALE_FROM, SCALE_TO, SCALE_ANIMATION_DURATION)
    }

    /**
     * The separator layouts are static, so bind has nothing to set.
     */
    inner class EmptySeparator(itemView: View) : ViewHolder(itemView) {
        override fun bind(item: PlayMenuContentItem) {
        }
    }

    /**
     * One holder is reused between available and in-processing games, so every branch sets the
     * visibility of all multiplier views explicitly.
     */
    inner class LotoGameViewHolder(itemView: View) : ViewHolder(itemView) {
        private val textViewGameName: TextView = itemView.findViewById(R.id.textViewGameName)
        private val imageViewGameLogo: AppCompatImageView = itemView.findViewById(R.id.imageViewGameLogo)
        private val bulletView: View = itemView.findViewById(R.id.bullet)
        private val buttonView: View = itemView.findViewById(R.id.buttonView)
        private val textViewMultiplier1: TextView = itemView.findViewById(R.id.textViewMultiplier1)
        private val textViewMultiplier2: TextView = itemView.findViewById(R.id.textViewMultiplier2)
        private val textViewMultiplier3: TextView = itemView.findViewById(R.id.textViewMultiplier3)
        private val imageViewMultipliersBackground: ImageView =
            itemView.findViewById(R.id.imageViewMultipliersBackground)

        /**
         * Ordered to match the multiplier strings: index 0 of the strings goes to
         * textViewMultiplier1.
         */
        private val textViewMultipliers = arrayOf(
            textViewMultiplier1,
            textViewMultiplier2,
            textViewMultiplier3,
        )

        override fun bind(item: PlayMenuContentItem) {
            val gameType = when (item) {
                is PlayMenuContentItem.LotteryAvailableGame -> {
                    // Up to three positive multipliers, shown as "X<value>"
                    val multipliers = item.multipliers
                        .filter { it > 0 }
                        .take(3)
                        .distinct()
                        .map { "X$it" }
                    // take runs before distinct, so duplicates can leave fewer than three values.
                    // For example, [2, 2, 3, 5] becomes [2, 2, 3] and then [2, 3]: "X2" and "X3"
                    // show and the third view is gone.
                    if (multipliers.isNotEmpty()) {
                        for (i in textViewMultipliers.indices) {
                            val textViewMultiplier = textViewMultipliers[i]
                            if (i < multipliers.size) {
                                textViewMultiplier.visibility = View.VISIBLE
                                textViewMultiplier.text = multipliers[i]
                            } else {
                                textViewMultiplier.visibility = View.GONE
                            }
                        }
                        imageViewMultipliersBackground.visibility = View.VISIBLE
                    } else {
                        textViewMultiplier1.visibility = View.GONE
                        textViewMultiplier2.visibility = View.GONE
                        textViewMultiplier3.visibility = View.GONE
                        imageViewMultipliersBackground.visibility = View.GONE
                    }
                    item.gameType
                }
                is PlayMenuContentItem.LotteryGameInProcessing -> {
                    textViewMultiplier1.visibility = View.GONE
                    textViewMultiplier2.visibility = View.GONE
                    textViewMultiplier3.visibility = View.GONE
                    imageViewMultipliersBackground.visibility = View.GONE
                    item.gameType
                }
                else -> throw RuntimeException("Unsupported type.")
            }
            // From here on, both item kinds are handled the same way through gameType: name, logo,
            // a tinted button and a tap that navigates to that game.
            textViewGameName.setText(gameType.nameRes)
            imageViewGameLogo.setImageResource(gameType.logoRes)
            buttonView.setBackgroundTint(
                gameType.colorRes,
                com.belbetec.playerapp.base.R.drawable.game_to_play_background
            )
            // The listener is replaced on every bind, so it always captures the current item's
            // gameType.
            itemView.setOnClickListener {
                onClickListener(PlayMenuAction.NavigateToLotteryGame(gameType))
            }
            // A subColorRes of 0 or less hides the bullet. Any positive value is used to tint it.
            if (gameType.subColorRes > 0) {
                bulletView.visibility = View.VISIBLE
                bulletView.setBackgroundTint(
                    gameType.subColorRes,
                    com.belbetec.playerapp.base.R.drawable.bet_badge_background
                )
            } else {
                bulletView.visibility = View.GONE
            }

            // Runs on all four views on every bind, including hidden ones, with whatever
            // multiplierAnimatorType holds at that moment.
            gameMultiplierAnimator.playAnimation(textViewMultiplier1, multiplierAnimatorType)
            gameMultiplierAnimator.playAnimation(textViewMultiplier2, multiplierAnimatorType)
            gameMultiplierAnimator.playAnimation(textViewMultiplier3, multiplierAnimatorType)
            gameMultiplierAnimator.playAnimation(imageViewMultipliersBackground, multiplierAnimatorType)
        }
    }

    inner class CarouselViewHolder(itemView: View) : ViewHolder(itemView) {

        val carouselBanners: CarouselView = itemView.findViewById(R.id.carouselBanners)

        /**
         * Created once per holder. Scroll requests from the handler move carouselBanners to the
         * given item, and init runs once before any bind.
         */
        private val carouselHandler = CarouselHandler()
                .apply { setOnScrollIntention { carouselBanners.scrollToItem(it) } }
                .apply { init() }

        /**
         * Items other than Carousel are ignored. User scrolls are reported back to the handler,
         * and the position is reset to 0 before the new slides arrive. The holder's single handler
         * is started on every bind.
         */
        override fun bind(item: PlayMenuContentItem) {
            if (item is PlayMenuContentItem.Carousel) {
                carouselBanners.setSlideScrolledListener { _, position ->
                    carouselHandler.updatePosition(position)
                }
                carouselHandler.updatePosition(0)
                carouselBanners.setItems(
                    item.slides,
                    sliderListener
                )
                carouselHandler.start()
            }
        }
    }

    /**
     * The banner and the click action both come from item.game.
     */
    inner class BelbetecOneGameViewHolder(itemView: View) : ViewHolder(itemView) {

        private val game1: HomeGameButton = itemView.findViewById(R.id.game1)

        override fun bind(item: PlayMenuContentItem) {
            if (item is PlayMenuContentItem.OneButtonRow) {

                game1.setValue(item.game.banner)

                game1.setOnClickListener { onClickListener(item.game.action) }
            }
        }
    }


    inner class BelbetecTwoGamesViewHolder(itemView: View) : ViewHolder(itemView) {

        private val game1: HomeGameButton = itemView.findViewById(R.id.game1)
        private val game2: HomeGameButton = itemView.findViewById(R.id.game2)

        override fun bind(item: PlayMenuContentItem) {
            if (item is PlayMenuContentItem.TwoButtonsRow) {

                // The first entry is cast to PlayMenuActionButton, and the cast throws if it is
                // anything else. The second is cast as nullable, and null means the row holds a
                // single button.
                game1.setValue((item.games.first as PlayMenuActionButton).banner)

                val game2value = (item.games.second as PlayMenuActionButton?)?.banner
                if (game2value != null) {

                    game2.setValue(game2value)

                    game2.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE hides game2 but keeps its space in the layout.
                    game2.visibility = View.INVISIBLE
                }

                game1.setOnClickListener { onClickListener((item.games.first as PlayMenuActionButton).action) }
                // The listener stays set when the second slot is empty, but the safe call then
                // skips onClickListener, so the tap does nothing.
                game2.setOnClickListener {
                    (item.games.second as PlayMenuActionButton?)?.let {
                        onClickListener(
                            it.action
                        )
                    }
                }
            }
        }
    }

    inner class ErrorViewHolder(itemView: View) : ViewHolder(itemView) {
        private val textViewError: TextView = itemView.findViewById(R.id.textViewError)
        private val buttonTryAgain: TextView = itemView.findViewById(R.id.buttonTryAgain)

        override fun bind(item: PlayMenuContentItem) {
            if (item is PlayMenuContentItem.Error) {
                // Only the first error is shown. With an empty errors list, firstError is null,
                // the safe call yields null, and orElse receives "--" as the fallback text.
                val firstError = item.errors.firstOrNull()
                textViewError.text = firstError?.errorMessage().orElse("--")
                // Retry goes to the adapter's caller; the row itself changes nothing.
                buttonTryAgain.setOnClickListener { buttonTryAgainClicked() }
            }
        }
    }

    inner class BelbetecBlueBarViewHolder(itemView: View) : ViewHolder(itemView) {
        private val blueBar: BlueBarView = itemView.findViewById(R.id.viewBlueBar)

        override fun bind(item: PlayMenuContentItem) {
            if (item is PlayMenuContentItem.BlueBar) {
                // Inside run, title and message are read from item.blueBar. Closing the bar only
                // calls onBlueBarClose; the adapter does not remove the row itself.
                item.blueBar.run {
                    blueBar.setHeader(title)
                    blueBar.setMessage(message)
                    blueBar.setOnClosed { onBlueBarClose() }
                }
            }
        }
    }
}
