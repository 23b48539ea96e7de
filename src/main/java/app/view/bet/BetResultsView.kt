/*
 * A vertical layout that shows one MyBetItem's bets in a RecyclerView, with a footer giving the
 * total stake and total prize. All three constructors route to init, which installs the layout
 * manager, the list decoration and the shared adapter. setValue then sorts and groups the bets,
 * hands them to the adapter and decides which of two footer copies to show. One copy follows the
 * list content and the other is pinned to the bottom. colorMode is kept in step with the adapter.
 */
package app.view.bet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screen.placeabet.BetsItemDecoration
import com.belbetec.androidapp.databinding.ViewBetResultsBinding
import com.belbetec.base.R
import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.playerapp.base.api.model.BetResponse
import com.belbetec.playerapp.base.api.model.CheckoutDetailsResponse
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.DrawTime
import com.belbetec.playerapp.base.api.model.HistoryLotteryResponse
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.app.MyBetItem
import com.belbetec.playerapp.base.api.model.app.toMyBetItem
import com.belbetec.playerapp.base.api.model.toBet
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date

open class BetResultsView : LinearLayout {
    private val binding = ViewBetResultsBinding.inflate(LayoutInflater.from(context), this)
    private val wagersAdapter = BetsAdapter()
    private var heightOfFooter = 0
    /**
     * The setter only forwards the mode to the adapter and does not refresh rows itself.
     */
    var colorMode: ColorMode = ColorMode.ALWAYS_DESATURATED
        set(value) {
            field = value
            wagersAdapter.colorMode = value
        }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        orientation = VERTICAL

        // Cached here because setValue subtracts it from this view's height when choosing a
        // footer.
        heightOfFooter = resources.getDimensionPixelSize(R.dimen.bets_footer_height)

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
        decorateList(binding.recyclerView)
        binding.recyclerView.adapter = wagersAdapter
        binding.recyclerView.isNestedScrollingEnabled = false

        // Sample data for the layout editor preview of this base class only
        if (isInEditMode && javaClass == BetResultsView::class.java) {
            setValue(CheckoutDetailsResponse(1, 1, List(5) { BetResponse(100.toBigDecimal(), BetNumbersResponse("10", "20", "30"), GameType.BORLETTE, it + 1, 100.0.toBigDecimal()) }, 1, Date(), DrawDateTimeResponse(LocalDate.now(), DrawTime(LocalTime.now(), LocalTime.now(), "Evening"), Date(), Date(), "UTC"), 1, 100.0.toBigDecimal(), 10, 10.0.toBigDecimal(), 1, HistoryLotteryResponse(1, "Test lottery with super duper long name")).toMyBetItem(null))
        }
    }

    open fun setValue(value: MyBetItem) {
        var prize = 0
        // Sorting by sortOrder puts bets of the same game next to each other, which the title loop
        // below depends on. For example, games A, A, B get showTitle true, false, true.
        val bets = value.bets
            .sortedBy { it.game.sortOrder }
            .map { it.toBet() }
        // Each prize is cut to an Int before summing, so two prizes of 1.5 give 2.
        prize = value.bets.sumOf { it.prize.toInt() }
        var previousGame: GameType? = null
        bets.forEach {
            if (it.game == previousGame) {
                it.showTitle = false
            } else {
                previousGame = it.game
                it.showTitle = true
            }
        }
        wagersAdapter.wagers = bets
        // Replaces the whole list, so every row is rebound.
        wagersAdapter.notifyDataSetChanged()

        // Both footers get the same total, so either can be shown without further updates.
        binding.betsFooterViewStuckToContent.amount = value.bets.sumOf { it.amount.toInt() }
        binding.betsFooterViewStuckToBottom.amount = value.bets.sumOf { it.amount.toInt() }
        // Uses the list's current width exactly and an unlimited height, so measuredHeight becomes
        // the full content height.
        binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(binding.recyclerView.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        binding.recyclerView.requestLayout()
        // Pin the footer to the bottom when the list doesn't leave room for it below the content
        if (binding.recyclerView.measuredHeight > measuredHeight - heightOfFooter) {
            binding.betsFooterViewStuckToBottom.isVisible = true
            binding.betsFooterViewStuckToContent.isVisible = false
        } else {
            binding.betsFooterViewStuckToBottom.isVisible = false
            binding.betsFooterViewStuckToContent.isVisible = true
        }

        binding.betsFooterViewStuckToBottom.prize = prize.toLong()
        binding.betsFooterViewStuckToContent.prize = prize.toLong()
    }

    /**
     * init calls this during construction, so an override runs before the subclass's own property
     * initializers.
     */
    open fun decorateList(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(BetsItemDecoration(context, 0))
    }

}
