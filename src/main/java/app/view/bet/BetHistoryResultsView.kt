/*
 * Shows one bet's wagers in a vertical list with two footers that carry the total prize and
 * amount. After each setValue it shows only one footer: the one placed under the list content, or
 * the one pinned to the bottom when the list reaches into the footer's space. The constructor
 * inflates this view's binding, then init sets up the list's layout manager, decoration and
 * adapter. setValue fills the adapter and both footers, then picks the visible footer once layout
 * has run.
 */
package app.view.bet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screen.mybets.HistoryResultsItemDecoration
import com.belbetec.androidapp.databinding.ViewBetHistoryResultsBinding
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
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date

class BetHistoryResultsView : BetResultsView {

  /**
   * Read from bets_footer_height in init and zero before that. Only setValue's footer check uses
   * it.
   */
  private var heightOfFooter: Int = 0
  private val wagersAdapter = BetHistoryResultsAdapter()
  private val binding = run {
    // The base class has already merged its own list and footers into this view, so they are
    // removed before this view's own layout takes their place.
    removeAllViews()
    ViewBetHistoryResultsBinding.inflate(LayoutInflater.from(context), this)
  }

  constructor(context: Context) : super(context) {
    init(null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
    context, attrs, defStyle
  ) {
    init(attrs)
  }

  private fun init(attrs: AttributeSet?) {
    orientation = VERTICAL

    heightOfFooter = resources.getDimensionPixelSize(R.dimen.bets_footer_height)

    // setValue copies colorMode again, so a later change reaches the adapter on the next setValue.
    wagersAdapter.colorMode = colorMode

    binding.recyclerView.layoutManager =
      LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.VERTICAL, false)
    decorateList(binding.recyclerView)
    binding.recyclerView.adapter = wagersAdapter
    binding.recyclerView.isNestedScrollingEnabled = false

    // isInEditMode is true only in the layout editor, where the list is filled with five identical
    // sample wagers.
    if (isInEditMode) {
      // Sample data for the layout preview
      setValue(
        CheckoutDetailsResponse(
          1,
          1L,
          List(5) { index ->
            BetResponse(
              BigDecimal.valueOf(100),
              BetNumbersResponse("10", "20", "30"),
              GameType.BORLETTE,
              index + 1,
              BigDecimal.valueOf(100.0),
            )
          },
          1L,
          Date(),
          DrawDateTimeResponse(
            LocalDate.now(),
            DrawTime(LocalTime.now(), LocalTime.now(), "Evening"),
            Date(),
            Date(),
            "UTC",
          ),
          1L,
          BigDecimal.valueOf(100.0),
          10L,
          BigDecimal.valueOf(10.0),
          1L,
          HistoryLotteryResponse(1L, "Test lottery with super duper long name"),
        ).toMyBetItem(null)
      )
    }
  }

  override fun setValue(value: MyBetItem) {
    // Wagers are ordered by their game's sortOrder before conversion. sortedBy is stable, so bets
    // of the same game keep their incoming order.
    val wagers =
      value.bets
        .sortedBy { it.game.sortOrder }
        .map { it.toBet() }

    wagersAdapter.colorMode = colorMode
    wagersAdapter.setWagers(wagers)
    // The whole list is redrawn, since every wager may have changed.
    wagersAdapter.notifyDataSetChanged()

    // Set value to the footer
    val totalPrize = value.bets.sumOf { BigDecimal(it.prize.toString()) }.toLong()
    val totalAmount = value.bets.sumOf { BigDecimal(it.amount.toString()) }.toInt()
    // Both footers get the same totals, so they agree whichever one ends up visible.
    binding.betsFooterViewStuckToContent.setPrize(prize = totalPrize)
    binding.betsFooterViewStuckToContent.setAmount(amount = totalAmount)
    binding.betsFooterViewStuckToBottom.setPrize(prize = totalPrize)
    binding.betsFooterViewStuckToBottom.setAmount(amount = totalAmount)

    // Runs after the next layout pass, so the measured heights reflect the wagers just set.
    // Example: list 900px, view 1000px, footer 150px gives 900 > 850, so the bottom footer shows.
    binding.recyclerView.post {
      // If the list is exactly as tall as the view minus the footer, the content footer stays
      // visible.
      if (binding.recyclerView.measuredHeight > measuredHeight - heightOfFooter) {
        binding.betsFooterViewStuckToBottom.visibility = VISIBLE
        binding.betsFooterViewStuckToContent.visibility = GONE
      } else {
        binding.betsFooterViewStuckToBottom.visibility = GONE
        binding.betsFooterViewStuckToContent.visibility = VISIBLE
      }
    }
  }

  override fun decorateList(recyclerView: RecyclerView) {
    // Each call adds one more decoration to the given list. init makes this call for this view's
    // own list.
    recyclerView.addItemDecoration(HistoryResultsItemDecoration(context, 0))
  }

}
