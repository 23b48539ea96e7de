/*
 * Shows one ticket's bets as a vertical list with a totals footer, inside a LinearLayout that
 * inflates its own binding. The winCurrency, colorMode and showPrize setters push their values
 * into the BetsAdapter and the footer views. setValue then sorts the bets and hands them to the
 * adapter, writes the totals, and measures the list to choose one of two footers: one that follows
 * the content and one that is pinned to the bottom.
 */
package com.belbetec.playerapp.mybets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.DrawTime
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.BetResponse
import com.belbetec.playerapp.base.api.model.CheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.HistoryLotteryResponse
import com.belbetec.playerapp.base.api.model.app.MyBetItem
import com.belbetec.playerapp.base.api.model.app.toMyBetItem
import com.belbetec.playerapp.base.api.model.toBet
import com.belbetec.playerapp.mybets.databinding.ViewBetResultsBinding

import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date

open class BetResultsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    private val wagersAdapter = BetsAdapter()
    private val binding = ViewBetResultsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Pixel height of a footer, read once in init; setValue compares the list height against this
     * view's height minus this value.
     */
    private var heightOfFooter: Int = 0

    /**
     * Property initializers skip setters, so the adapter keeps its own default currency until this
     * is assigned; only the bottom footer receives the icon.
     */
    open var winCurrency: CurrencyViewCurrency = CurrencyViewCurrency.Currency("htg")
        set(value) {
            field = value
            wagersAdapter.winCurrency = value
            binding.betsFooterViewStuckToBottom.winCurrencyIcon = value
        }
    var colorMode = ColorMode.ALWAYS_DESATURATED
        set(value) {
            field = value
            wagersAdapter.colorMode = value
        }
    /**
     * The footers keep their own default until this is assigned.
     */
    open var showPrize = false
        set(value) {
            field = value
            binding.betsFooterViewStuckToBottom.showPrize = value
            binding.betsFooterViewStuckToContent.showPrize = value
        }

    init {
        orientation = VERTICAL
        heightOfFooter = resources.getDimensionPixelSize(com.belbetec.common.R.dimen.bets_footer_height)

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // This runs during base-class construction, before a subclass's own properties are
        // initialized, so overrides should use only the parameter and inherited state.
        decorateList(binding.recyclerView)
        binding.recyclerView.adapter = wagersAdapter
        binding.recyclerView.isNestedScrollingEnabled = false

        // Sample ticket for the layout editor preview of this base class only: five BORLETTE bets.
        if (isInEditMode && javaClass == BetResultsView::class.java) {
            setValue(
                CheckoutDetailsResponse(
                    1,
                    1,
                    (0 until 5).map {
                        BetResponse(
                            BigDecimal.valueOf(100L), BetNumbersResponse("10", "20", "30"),
                            GameType.BORLETTE, (it + 1).toLong(), BigDecimal.valueOf(100.0)
                        )
                    },
                    1,
                    Date(),
                    DrawDateTimeResponse(
                        LocalDate.now(),
                        DrawTime(LocalTime.now(), LocalTime.now(), "Evening"),
                        Date(), Date(), "UTC"
                    ),
                    1,
                    BigDecimal.valueOf(100.0),
                    10,
                    BigDecimal.valueOf(10.0),
                    1,
                    HistoryLotteryResponse(1, "Test lottery with super duper long name")
                ).toMyBetItem(null)
            )
        }
    }

    open fun setValue(value: MyBetItem) {
        val wagers = value.bets.sortedBy { it.game.sortOrder }.map { it.toBet() }
        // Each prize is truncated to whole units before summing, so prizes of 2.9 and 3.9 total 5,
        // not 6.
        val totalPrize = value.bets.sumOf { it.prize.toInt() }

        var previousGameType: GameType? = null
        // Since the list is sorted, this titles only the first bet of each run of one game type,
        // so BORLETTE, BORLETTE, MARRIAGE shows titles on rows one and three.
        wagers.forEach {

            if (it.game == previousGameType) {
                it.showTitle = false
                return@forEach
            } // don't show title if it's the same as before
            previousGameType = it.game
            it.showTitle = true
        }

        wagersAdapter.wagers = wagers
        // Assigning the adapter's wagers does not notify, so this full refresh is required.
        wagersAdapter.notifyDataSetChanged()

        binding.betsFooterViewStuckToContent.setAmount(value.bets.sumOf { it.amount.toInt() }.toLong())
        binding.betsFooterViewStuckToBottom.setAmount(value.bets.sumOf { it.amount.toInt() }.toLong())
        binding.betsFooterViewStuckToBottom.winCurrencyIcon = winCurrency

        // Measures the list at its current width with unbounded height to get the full content
        // height, which is read below before any layout pass.
        binding.recyclerView.measure(
            MeasureSpec.makeMeasureSpec(binding.recyclerView.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        binding.recyclerView.requestLayout()

        // Example: with this view at 1000 px and a 120 px footer, a 900 px list exceeds 880 and
        // pins the footer to the bottom, while 800 px keeps it under the content. Before this view
        // is first measured, its measuredHeight is 0, so the bottom footer is chosen.
        if (binding.recyclerView.measuredHeight > measuredHeight - heightOfFooter) {
            binding.betsFooterViewStuckToBottom.visibility = View.VISIBLE
            binding.betsFooterViewStuckToContent.visibility = View.GONE
        } else {
            binding.betsFooterViewStuckToBottom.visibility = View.GONE
            binding.betsFooterViewStuckToContent.visibility = View.VISIBLE
        }

        val totalPrizeLong = totalPrize.toLong()
        binding.betsFooterViewStuckToBottom.setPrize(totalPrizeLong)
        binding.betsFooterViewStuckToContent.setPrize(totalPrizeLong)
    }

    open fun decorateList(recyclerView: RecyclerView) {
        // Subclasses override this to change or drop the decoration.
        recyclerView.addItemDecoration(BetsItemDecoration(context, 0))
    }
}
