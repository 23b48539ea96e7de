/*
 * Shows a bet history entry as a list of per-game results with a footer that shows the total
 * amount and prize. setValue sorts and converts the bets and hands them to the grouped adapter. It
 * fills both footer variants, then after layout shows the one that fits. One footer sits right
 * under the list; the other is pinned to the bottom when the list is too tall. The currency and
 * prize-visibility setters push their values to the adapter and to both footers, so both stay in
 * step whichever one is visible.
 */
package com.belbetec.playerapp.mybets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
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
import com.belbetec.playerapp.mybets.databinding.ViewBetHistoryResultsBinding
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date

class BetHistoryResultsView : BetResultsView {

	private val binding = run {
		// The base class has already merged its own list and footers into this view, so they are
		// removed before this view's own layout takes their place.
		removeAllViews()
		ViewBetHistoryResultsBinding.inflate(LayoutInflater.from(context), this)
	}
	/**
	 * The footer's height in pixels. setValue compares the list height against the view height
	 * minus this value.
	 */
	private var heightOfFooter = 0

	private val wagersAdapter = BetHistoryResultsAdapter()


	/**
	 * Property initializers, binding included, run before this body, so init can use the inflated
	 * views.
	 */
	constructor(context: Context) : super(context) {
		init(null)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		init(attrs)
	}

	constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyleAttr: Int
	) : super(context, attrs, defStyleAttr) {
		init(attrs)
	}

	override var winCurrency: CurrencyViewCurrency = CurrencyViewCurrency.Currency()
		set(value) {
			field = value
			// The adapter's own setter already refreshes its rows; the next line refreshes them
			// again.
			wagersAdapter.winCurrency = winCurrency
			wagersAdapter.notifyDataSetChanged()
			binding.betsFooterViewStuckToBottom.winCurrencyIcon = winCurrency
			binding.betsFooterViewStuckToContent.winCurrencyIcon = winCurrency
		}

	override var showPrize = false
		set(value) {
			field = value
			binding.betsFooterViewStuckToBottom.showPrize = value
			binding.betsFooterViewStuckToContent.showPrize = value
		}

	/**
	 * colorMode is copied once here and again on every setValue, so the adapter keeps the base
	 * class's current mode.
	 */
	private fun init(attrs: AttributeSet?) {
		orientation = VERTICAL
		heightOfFooter = resources.getDimensionPixelSize(com.belbetec.common.R.dimen.bets_footer_height)
		wagersAdapter.colorMode = colorMode

		binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
		decorateList(binding.recyclerView)
		binding.recyclerView.adapter = wagersAdapter
		// Turns off nested scrolling for this list, so it does not scroll on its own inside an
		// enclosing scroll parent.
		binding.recyclerView.isNestedScrollingEnabled = false

		// In the layout editor, fills the view with five sample Borlette bets so the preview shows
		// rows and footers.
		if (isInEditMode) {
			setValue(
				CheckoutDetailsResponse(
					1,
					1L,
					List(5) {
						BetResponse(
							BigDecimal.valueOf(100),
							BetNumbersResponse("10", "20", "30"),
							GameType.BORLETTE,
							(it + 1).toLong(),
							BigDecimal.valueOf(100.0)
						)
					},
					1L,
					Date(),
					DrawDateTimeResponse(
						LocalDate.now(),
						DrawTime(LocalTime.now(), LocalTime.now(), "Evening"),
						Date(),
						Date(),
						"UTC"
					),
					1L,
					BigDecimal.valueOf(100.0),
					10L,
					BigDecimal.valueOf(10.0),
					1L,
					HistoryLotteryResponse(1L, "Test lottery with super duper long name")
				).toMyBetItem(null)
			)
		}

	}

	override fun setValue(value: MyBetItem) {
		// Sorting by game.sortOrder first means the adapter's groupBy creates game rows in that
		// order.
		val itemsData = value.bets.sortedBy { it.game.sortOrder }.map { it.toBet() }
		// The prizes are summed in full and only the total is truncated, so 10.75 and 5.50 give 16.
		val totalPrize = value.bets.sumOf { it.prize }.toLong()

		wagersAdapter.colorMode = colorMode
		wagersAdapter.wagers = itemsData
		wagersAdapter.winCurrency = winCurrency
		wagersAdapter.notifyDataSetChanged()
		// Amounts are summed in full and then truncated to whole units, as the prize is.
		binding.betsFooterViewStuckToContent.setAmount(value.bets.sumOf { it.amount }.toLong())
		binding.betsFooterViewStuckToBottom.setAmount(value.bets.sumOf { it.amount }.toLong())
		binding.betsFooterViewStuckToBottom.winCurrencyIcon = winCurrency
		binding.betsFooterViewStuckToContent.winCurrencyIcon = winCurrency

		// Runs after the next layout pass, so the heights are those of the wagers just set. If the
		// list is taller than the space left above the footer, the footer is pinned to the bottom.
		// With a 1000px view and a 120px footer, a list over 880px pins it.
		binding.recyclerView.post {
			if (binding.recyclerView.measuredHeight > measuredHeight - heightOfFooter) {
				binding.betsFooterViewStuckToBottom.isVisible = true
				binding.betsFooterViewStuckToContent.isVisible = false
			}
			else {
				binding.betsFooterViewStuckToBottom.isVisible = false
				binding.betsFooterViewStuckToContent.isVisible = true
			}
		}
		// The prize is set right away on both footers. Only the choice of which footer is visible
		// waits for the posted check.
		binding.betsFooterViewStuckToBottom.setPrize(totalPrize)
		binding.betsFooterViewStuckToContent.setPrize(totalPrize)

	}

	/**
	 * Adds a new decoration on every call, so it relies on being called only once, from init.
	 */
	override fun decorateList(recyclerView: RecyclerView) {
		recyclerView.addItemDecoration(HistoryResultsItemDecoration(context, 0))
	}
}
