/*
 * Feeds a RecyclerView on the play tab with a mixed list of PlayMenuItem entries: banners for
 * games and advertisements, lottery game buttons with up to three multiplier badges, one- and
 * two-lottery countdown rows, and separators. updateGames swaps in the list, getItemViewType maps
 * each item's subclass to a view-type constant, onCreateViewHolder inflates the matching layout,
 * and each holder's bind reads the item and forwards taps to the constructor's click callback. The
 * countdown holders share nextLotteryViewInit, which starts a one-second CountDownTimer per
 * deadline; they cancel it on rebind and on detach from the window, and restart it from the stored
 * item on reattach.
 */
package app.screen.main.tab.play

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

import app.business.animator.GameMultiplierAnimator
import app.util.setBackgroundTint

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belbetec.playerapp.base.config.GameButtonBackground
import com.belbetec.playerapp.base.config.remote.GameMultiplierAnimation
import com.belbetec.playerapp.base.util.scaleViewWithReverse
import com.belbetec.playerapp.R

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * onClickListener receives the exact PlayMenuItem bound to the tapped row; only the banner,
 * advertisement and lottery-game holders set a click listener here, so countdown and separator
 * rows get none from this adapter.
 */
internal class PlayMenuAdapter(
    private val gameMultiplierAnimator: GameMultiplierAnimator,
    private val onClickListener: (item: PlayMenuItem) -> Unit,
) : RecyclerView.Adapter<PlayMenuAdapter.ViewHolder>() {

    /**
     * Every concrete holder receives whatever item sits at its position and checks the subtype
     * itself: the banner holders return silently on a mismatch, while the lottery holders throw.
     */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(item: PlayMenuItem)

    }

    /**
     * LotteryGameInProcessing and LotteryAvailableGame share one view type, so both are drawn by
     * LotoGameViewHolder, which branches on the subtype inside bind.
     */
    override fun getItemViewType(position: Int): Int {
        return when (games[position]) {
            is PlayMenuItem.LotteryNextLottery -> TYPE_LOTO_NEXT_LOTTERY
            is PlayMenuItem.LotteryGameInProcessing, is PlayMenuItem.LotteryAvailableGame -> TYPE_LOTO_GAME_TO_PLAY
            is PlayMenuItem.Game -> TYPE_BELBETEC_GAME
            is PlayMenuItem.LotteryNext2Lotteries -> TYPE_LOTO_NEXT_LOTTERY2
            is PlayMenuItem.EmptySeparator -> TYPE_EMPTY_SEPARATOR
            is PlayMenuItem.Advertisement -> TYPE_ADVERTISEMENT
            is PlayMenuItem.PromotionsSeparator -> TYPE_PROMOTIONS_SEPARATOR
        }
    }

    /**
     * Counts PromotionsSeparator items strictly before position; e.g. for [Game,
     * PromotionsSeparator, Game, PromotionsSeparator] and position 3, take(3) keeps the first
     * three items and the result is 1. Position 0 gives 0, and a position past the end counts the
     * whole list.
     */
    fun headersCountUntilPosition(position: Int): Int {
        return games.take(position).count { it is PlayMenuItem.PromotionsSeparator }
    }

    /**
     * Each branch must match a constant returned by getItemViewType; advertisements reuse the same
     * banner layout as Game items, and promotions separators reuse the no-op EmptySeparator holder
     * with their own layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_LOTO_NEXT_LOTTERY -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_game_next_lottery, parent, false)
                LotoNextLotteryViewHolder(v)
            }
            TYPE_LOTO_NEXT_LOTTERY2 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_game_next_lottery2, parent, false)
                LotoNext2LotteriesViewHolder(v)
            }
            TYPE_LOTO_GAME_TO_PLAY -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_game_play, parent, false)
                LotoGameViewHolder(v)
            }
            TYPE_BELBETEC_GAME -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_belbetec_game, parent, false)
                BelbetecGameViewHolder(v)
            }
            TYPE_EMPTY_SEPARATOR -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_empty_separator, parent, false)
                EmptySeparator(v)
            }
            TYPE_ADVERTISEMENT -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_belbetec_game, parent, false)
                AdvertisementViewHolder(v)
            }
            TYPE_PROMOTIONS_SEPARATOR -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_promotions_separator, parent, false)
                EmptySeparator(v)
            }
            else -> throw RuntimeException("Unknown type.")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder was created for getItemViewType(position), so its bind sees the subtype it
        // expects as long as games has not changed in between.
        holder.bind(games[position])
    }

    override fun getItemCount(): Int = games.size

    /**
     * Reads the current list directly, so a position outside 0 until getItemCount() throws.
     */
    fun getItem(position: Int): PlayMenuItem = games[position]

    /**
     * Replaced only by updateGames; every positional method reads this reference.
     */
    private var games: List<PlayMenuItem> = listOf()

    /**
     * Read by LotoGameViewHolder at each bind; setting it triggers no refresh, so visible rows
     * pick up a new value only when they are bound again.
     */
    var multiplierAnimatorType: GameMultiplierAnimation = GameMultiplierAnimation.NONE

    /**
     * notifyDataSetChanged makes RecyclerView rebind every visible row, which also restarts
     * countdown timers through the holders' bind.
     */
    fun updateGames(regularGames: List<PlayMenuItem>) {
        games = regularGames
        notifyDataSetChanged()
    }

    /**
     * Holds no state and binds nothing, because both separator layouts it is used with are static.
     */
    inner class EmptySeparator(itemView: View) : ViewHolder(itemView) {
        override fun bind(item: PlayMenuItem) {}
    }

    inner class BelbetecGameViewHolder(itemView: View) : ViewHolder(itemView) {

        private val imageViewBanner: ImageView = itemView.findViewById(com.belbetec.keno.R.id.imageViewBanner)

        /**
         * FromResource sets the drawable directly; FromUrl loads through Glide with full disk
         * caching and shows placeholderBackground both while loading and on failure. Any other
         * banner variant leaves the image view untouched.
         */
        override fun bind(item: PlayMenuItem) {
            if (item !is PlayMenuItem.Game) return

            when (val banner = item.banner) {
                is GameButtonBackground.FromResource -> imageViewBanner.setImageResource(banner.background)
                is GameButtonBackground.FromUrl -> {
                    Glide.with(itemView.context)
                        .asDrawable()
                        .load(banner.url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(banner.placeholderBackground)
                        .error(banner.placeholderBackground)
                        .into(imageViewBanner)
                }
                else -> {}
            }

            // Re-set on each bind so the lambda captures the current item rather than one from an
            // earlier binding of this recycled holder.
            itemView.setOnClickListener { onClickListener(item) }
        }

    }

    inner class AdvertisementViewHolder(itemView: View) : ViewHolder(itemView) {

        private val imageViewBanner: ImageView = itemView.findViewById(com.belbetec.keno.R.id.imageViewBanner)

        /**
         * Same banner logic as the Game holder, applied to Advertisement items; any other subtype
         * returns before the banner or click listener is set.
         */
        override fun bind(item: PlayMenuItem) {
            if (item !is PlayMenuItem.Advertisement) return

            when (val banner = item.banner) {
                is GameButtonBackground.FromResource -> imageViewBanner.setImageResource(banner.background)
                is GameButtonBackground.FromUrl -> {
                    Glide.with(itemView.context)
                        .asDrawable()
                        .load(banner.url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(banner.placeholderBackground)
                        .error(banner.placeholderBackground)
                        .into(imageViewBanner)
                }
                else -> {}
            }

            itemView.setOnClickListener { onClickListener(item) }
        }

    }

    /**
     * Draws a lottery game button: name, logo, tinted background, an optional colored bullet and
     * up to three multiplier badges over a shared background image.
     */
    inner class LotoGameViewHolder(itemView: View) : ViewHolder(itemView) {

        private val textViewGameName: TextView = itemView.findViewById(R.id.textViewGameName)
        private val imageViewGameLogo: AppCompatImageView = itemView.findViewById(com.belbetec.keno.R.id.imageViewGameLogo)
        private val bulletView: View = itemView.findViewById(R.id.bullet)
        private val buttonView: View = itemView.findViewById(R.id.buttonView)

        private val textViewMultiplier1: TextView = itemView.findViewById(R.id.textViewMultiplier1)
        private val textViewMultiplier2: TextView = itemView.findViewById(R.id.textViewMultiplier2)
        private val textViewMultiplier3: TextView = itemView.findViewById(R.id.textViewMultiplier3)
        private val imageViewMultipliersBackground: ImageView = itemView.findViewById(R.id.imageViewMultipliersBackground)

        /**
         * Index i here is paired with the i-th formatted multiplier in bind, so the first badge
         * always shows the first value.
         */
        private val textViewMultipliers = arrayOf(textViewMultiplier1, textViewMultiplier2, textViewMultiplier3)

        override fun bind(item: PlayMenuItem) {
            val gameType = when (item) {
                is PlayMenuItem.LotteryAvailableGame -> {
                    // Example: multipliers [0, 2, 2, 5] filter to [2, 2, 5], take(3) keeps all
                    // three, distinct gives [2, 5], and the labels are ["X2", "X5"]. Because
                    // distinct runs after take(3), repeated values among the first three positives
                    // reduce how many badges appear.
                    val multipliers = item.multipliers
                        .filter { it > 0 }
                        .take(3)
                        .distinct()
                        .map { "X$it" }
                    if (multipliers.isNotEmpty()) {
                        // Badges beyond the label count are set to GONE explicitly, so a recycled
                        // holder never keeps text from an earlier item.
                        textViewMultipliers.forEachIndexed { i, v ->
                            if (i < multipliers.size) {
                                v.visibility = View.VISIBLE
                                v.text = multipliers[i]
                            } else {
                                v.visibility = View.GONE
                            }
                        }
                        imageViewMultipliersBackground.visibility = View.VISIBLE
                    } else {
                        // No positive multiplier means the badges and their background image are
                        // all hidden.
                        textViewMultiplier1.visibility = View.GONE
                        textViewMultiplier2.visibility = View.GONE
                        textViewMultiplier3.visibility = View.GONE
                        imageViewMultipliersBackground.visibility = View.GONE
                    }
                    item.gameType
                }
                is PlayMenuItem.LotteryGameInProcessing -> {
                    // Games in processing never show multipliers, so all badge views are hidden
                    // regardless of item data.
                    textViewMultiplier1.visibility = View.GONE
                    textViewMultiplier2.visibility = View.GONE
                    textViewMultiplier3.visibility = View.GONE
                    imageViewMultipliersBackground.visibility = View.GONE
                    item.gameType
                }
                else -> throw RuntimeException("Unsupported type.")
            }
            // Every visual below comes from gameType, so both supported subtypes share one
            // rendering path after the when.
            textViewGameName.setText(gameType.nameRes)
            imageViewGameLogo.setImageResource(gameType.logoRes)
            buttonView.setBackgroundTint(gameType.colorRes, com.belbetec.base.R.drawable.game_to_play_background)
            itemView.setOnClickListener { onClickListener(item) }
            // A subColorRes of 0 or less hides the bullet; a positive value tints it with the
            // bet_badge_background drawable.
            if (gameType.subColorRes > 0) {
                bulletView.visibility = View.VISIBLE
                bulletView.setBackgroundTint(gameType.subColorRes, com.belbetec.base.R.drawable.bet_badge_background)
            } else {
                bulletView.visibility = View.GONE
            }
            // Called on all four multiplier views on every bind, including ones just set to GONE,
            // with the current multiplierAnimatorType.
            gameMultiplierAnimator.playAnimation(textViewMultiplier1, multiplierAnimatorType)
            gameMultiplierAnimator.playAnimation(textViewMultiplier2, multiplierAnimatorType)
            gameMultiplierAnimator.playAnimation(textViewMultiplier3, multiplierAnimatorType)
            gameMultiplierAnimator.playAnimation(imageViewMultipliersBackground, multiplierAnimatorType)
        }

    }

    /**
     * Resolves the three countdown text colors once per holder from its context, so the per-second
     * onTick only swaps ints.
     */
    private class NextLotteryColors(context: Context) {
        val colorNormal = ContextCompat.getColor(context, com.belbetec.base.R.color.next_lottery_normal_text)
        val colorLess15 = ContextCompat.getColor(context, com.belbetec.base.R.color.next_lottery_less_15_min_text)
        val colorLess5 = ContextCompat.getColor(context, com.belbetec.base.R.color.next_lottery_less_5_min_text)
    }

    /**
     * Shows name and a zeroed clock, then starts a CountDownTimer toward deadline (epoch
     * milliseconds) that updates the three fields every TICK. Returns the running timer, which the
     * caller owns and must cancel, or null when the deadline has already passed.
     */
    private fun nextLotteryViewInit(
        name: String,
        deadline: Long,
        nextLotteryColors: NextLotteryColors,
        textViewLotteryName: TextView,
        textViewHrs: TextView,
        textViewMin: TextView,
        textViewSec: TextView,
    ): CountDownTimer? {
        textViewLotteryName.text = name
        // Zeroed first so a recycled row never shows a previous countdown, and stays zeroed when
        // no timer is started.
        textViewHrs.text = "00"
        textViewMin.text = "00"
        textViewSec.text = "00"
        // Example: a deadline 90 000 ms after the current time gives left = 90 000, so the timer
        // runs about 90 s; zero or negative left returns null.
        val left = deadline - Date().time
        if (left > 0L) {
            val timer = object : CountDownTimer(left, TICK) {
                override fun onTick(millisUntilFinished: Long) {
                    // Splits the remaining time into clock fields: for 3 725 000 ms, hours is 1,
                    // toMinutes is 62 so minutes is 62 − 60 = 2, toSeconds is 3725 so seconds is
                    // 3725 − 62·60 = 5, shown as 01:02:05.
                    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    )
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                    textViewHrs.text = String.format("%02d", hours)
                    textViewMin.text = String.format("%02d", minutes)
                    textViewSec.text = String.format("%02d", seconds)
                    // Color only changes in the last hour: below 5 minutes uses colorLess5, 5 to
                    // 14 minutes uses colorLess15, everything else colorNormal. Each tick sets all
                    // three colors, so a recycled view is corrected on the first tick.
                    if (hours == 0L) {
                        if (minutes < 5) {
                            textViewHrs.setTextColor(nextLotteryColors.colorLess5)
                            textViewMin.setTextColor(nextLotteryColors.colorLess5)
                            textViewSec.setTextColor(nextLotteryColors.colorLess5)
                            // Runs on each tick in these ranges, so the digits pulse once per
                            // second for the last 15 minutes.
                            playAnimation(textViewHrs, textViewMin, textViewSec)
                        } else if (minutes < 15) {
                            textViewHrs.setTextColor(nextLotteryColors.colorLess15)
                            textViewMin.setTextColor(nextLotteryColors.colorLess15)
                            textViewSec.setTextColor(nextLotteryColors.colorLess15)
                            playAnimation(textViewHrs, textViewMin, textViewSec)
                        } else {
                            textViewHrs.setTextColor(nextLotteryColors.colorNormal)
                            textViewMin.setTextColor(nextLotteryColors.colorNormal)
                            textViewSec.setTextColor(nextLotteryColors.colorNormal)
                        }
                    } else {
                        textViewHrs.setTextColor(nextLotteryColors.colorNormal)
                        textViewMin.setTextColor(nextLotteryColors.colorNormal)
                        textViewSec.setTextColor(nextLotteryColors.colorNormal)
                    }
                }

                override fun onFinish() {
                    // Forces an exact 00:00:00 at the end; colors keep whatever the last tick set.
                    textViewHrs.text = "00"
                    textViewMin.text = "00"
                    textViewSec.text = "00"
                }
            }
            timer.start()
            return timer
        } else {
            return null
        }
    }

    /**
     * Shows two lottery countdowns in one row, each with its own timer from nextLotteryViewInit
     * and the same attach/detach handling as the single-lottery holder.
     */
    inner class LotoNext2LotteriesViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * A null timer means no countdown is running for that slot, either because none was
         * started or because the deadline had passed.
         */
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

        /**
         * Shared by both countdowns in this row.
         */
        private val nextLotteryColors = NextLotteryColors(itemView.context)

        /**
         * Kept so the countdowns can be rebuilt with fresh remaining time when the view
         * reattaches.
         */
        private var boundItem: PlayMenuItem? = null

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Restarts only when both timers are null, which is what detach leaves behind;
                    // if either is still running, nothing is rebuilt.
                    if (timerFirst == null && timerSecond == null) boundItem?.let { bind(it) }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Stops both countdowns while off screen so the timers no longer write to this
                    // view.
                    timerFirst?.cancel()
                    timerFirst = null
                    timerSecond?.cancel()
                    timerSecond = null
                }
            })
        }

        override fun bind(item: PlayMenuItem) {
            // Throws rather than returning, since this holder is only created for
            // TYPE_LOTO_NEXT_LOTTERY2.
            if (item !is PlayMenuItem.LotteryNext2Lotteries) throw RuntimeException("Unsupported type.")
            boundItem = item
            itemView.setBackgroundTint(com.belbetec.base.R.color.next_lottery_color)
            // Each old timer is cancelled before being replaced; otherwise it would keep writing
            // the previous deadline into the same text views alongside the new one.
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

    }

    /**
     * Single-lottery version of the countdown row: one timer, rebuilt from boundItem on reattach
     * and cancelled on detach or rebind.
     */
    inner class LotoNextLotteryViewHolder(itemView: View) : ViewHolder(itemView) {

        private var timer: CountDownTimer? = null

        private val textViewLotteryName: TextView = itemView.findViewById(R.id.textViewLotteryName)
        private val textViewHrs: TextView = itemView.findViewById(R.id.textViewHrs)
        private val textViewMin: TextView = itemView.findViewById(R.id.textViewMin)
        private val textViewSec: TextView = itemView.findViewById(R.id.textViewSec)

        private val nextLotteryColors = NextLotteryColors(itemView.context)

        private var boundItem: PlayMenuItem? = null

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Rebinds only after a detach cleared the timer, or when none was started
                    // because the deadline had passed.
                    if (timer == null) boundItem?.let { bind(it) }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    timer?.cancel()
                    timer = null
                }
            })
        }

        override fun bind(item: PlayMenuItem) {
            if (item !is PlayMenuItem.LotteryNextLottery) throw RuntimeException("Unsupported type.")
            boundItem = item
            itemView.setBackgroundTint(com.belbetec.base.R.color.next_lottery_color)
            // Cancelled before replacement so two timers never update the same fields.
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

    }

    companion object {

        /**
         * Used only by playAnimation for the countdown pulse: each digit field is scaled from
         * SCALE_FROM to SCALE_TO over SCALE_ANIMATION_DURATION milliseconds.
         */
        private const val SCALE_ANIMATION_DURATION = 300L
        private const val SCALE_FROM = 1.0F
        private const val SCALE_TO = 1.2F
        /**
         * Countdown interval in milliseconds; one onTick per second keeps the seconds field
         * current.
         */
        private const val TICK = 1000L

        /**
         * View-type ids must stay distinct, because getItemViewType and onCreateViewHolder match
         * on them by value.
         */
        private const val TYPE_LOTO_NEXT_LOTTERY = 1
        private const val TYPE_LOTO_NEXT_LOTTERY2 = 2
        private const val TYPE_LOTO_GAME_TO_PLAY = 3
        private const val TYPE_BELBETEC_GAME = 4
        private const val TYPE_EMPTY_SEPARATOR = 5
        private const val TYPE_ADVERTISEMENT = 6
        const val TYPE_PROMOTIONS_SEPARATOR = 7

        /**
         * Applies the same scale call to the hours, minutes and seconds fields so they pulse
         * together.
         */
        private fun playAnimation(textViewHrs: TextView, textViewMin: TextView, textViewSec: TextView) {
            textViewHrs.scaleViewWithReverse(SCALE_FROM, SCALE_TO, SCALE_ANIMATION_DURATION)
            textViewMin.scaleViewWithReverse(SCALE_FROM, SCALE_TO, SCALE_ANIMATION_DURATION)
            textViewSec.scaleViewWithReverse(SCALE_FROM, SCALE_TO, SCALE_ANIMATION_DURATION)
        }

    }

}
