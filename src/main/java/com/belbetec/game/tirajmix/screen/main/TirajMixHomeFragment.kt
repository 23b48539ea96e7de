/*
 * Runs the betting home screen for this game: a horizontal strip of draws, a form with two bet
 * numbers and a points amount, the list of added bets, and the checkout flow. User actions (taps,
 * edits, fragment results) go to an activity-scoped view model, and the fragment observes that
 * model's streams (bets, lotteries, form, validation, commands, checkout state) and mirrors each
 * one into the view binding. Recommendations form a loop: a flow event opens a dialog, and the
 * dialog's answer comes back as a fragment result that is handed to the view model. The shuffle
 * button plays a bounce animation every time the fragment starts.
 */
package com.belbetec.game.tirajmix.screen.main

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.arch.ViewState
import com.belbetec.common.decoration.RecyclerViewHorizontalMargin
import com.belbetec.game.tirajbase.model.TirajMixBetValidation
import com.belbetec.game.tirajbase.screen.main.PaperSaleCheckoutResult
import com.belbetec.game.tirajbase.screen.main.TirajMixCartItemDecoration
import com.belbetec.game.tirajbase.screen.main.TirajMixHomeCommand
import com.belbetec.game.tirajbase.screen.main.TirajMixNotEnoughMoney
import com.belbetec.game.tirajbase.screen.view.TirajMixDrawsAdapter
import com.belbetec.game.tirajmix.databinding.FragmentTirajMixHomeBinding
import com.belbetec.game.tirajmix.screen.confirm.TirajMixConfirmDialogFragment
import com.belbetec.game.tirajmix.screen.confirm.TirajMixConfirmPSDialogFragment
import com.belbetec.game.tirajmix.screen.edit.TirajMixBetEditDialogFragment
import com.belbetec.game.tirajmix.screen.recommendation.TirajMixRecommendationDialogFragment
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.util.observe
import com.belbetec.util.observeNoRepeat
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.math.BigDecimal

class TirajMixHomeFragment : BaseFragment() {
    private val binding by viewBinding(FragmentTirajMixHomeBinding::bind)
    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and is
     * shared with any other fragment of that activity that asks for it.
     */
    private val viewModel: TirajMixHomeViewModel by activityViewModel()

    /**
     * Built when the fragment is constructed, but the lambdas read childFragmentManager and
     * viewModel only when a row is tapped, which happens after attachment. Editing opens a child
     * dialog, while permute and remove go straight to the view model.
     */
    private val adapterBets = TirajMixBetsAdapter(
            onEditClick = { TirajMixBetEditDialogFragment.show(childFragmentManager, it) },
            onPermuteClick = { viewModel.permute(it) },
            onRemoveClick = { viewModel.deleteBet(it) }
    )

    private fun playAppearanceAnimation() {
        binding.buttonShuffleToggle.startAnimation(scaleBounceAnimation)
    }

    /**
     * Lazy because context is not available until the fragment is attached. It is first loaded
     * from onStart, and the linear interpolator replaces whatever interpolator the resource
     * defines.
     */
    private val scaleBounceAnimation by lazy {
        AnimationUtils.loadAnimation(context, com.belbetec.playerapp.base.R.anim.scale_bounce).also {
            it.interpolator = LinearInterpolator()
        }
    }

    /**
     * Lazy so it is created on first use in onViewCreated. A draw tap plays a sound and then
     * reports the draw to the view model.
     */
    private val lotteriesAdapter: TirajMixDrawsAdapter by lazy {
        TirajMixDrawsAdapter().also {
            it.onDrawClicked = {
                viewModel.soundManager.playSound(BelbetecSound.KenoNotification)
                viewModel.onLotterySelected(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.belbetec.game.tirajmix.R.layout.fragment_tiraj_mix_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvLotteries.also {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            val marginInPixels = it.resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_8)
            it.addItemDecoration(RecyclerViewHorizontalMargin(marginInPixels, false))
            it.adapter = lotteriesAdapter
            it.visibility = View.VISIBLE
            // Runs on every scroll. The shadow is shown only while the strip is scrolled away from
            // its start (offset > 0) and hidden again when it returns to offset 0. The qualified
            // binding is needed because this code is inside an anonymous object.
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val scrollX = recyclerView.computeHorizontalScrollOffset()
                    this@TirajMixHomeFragment.binding.viewShadow.visibility =
                        if (scrollX > 0) View.VISIBLE else View.GONE
                }
            })
        }
        binding.buttonAddWager.setOnClickListener {
            viewModel.soundManager.playSound(BelbetecSound.KenoNotification)
            viewModel.validateAndAddBet()
        }
        binding.viewTirajMixInput.onEdit = { bet1, bet2 ->
            viewModel.soundManager.playSound(BelbetecSound.KenoButtonPressed)
            viewModel.onBetsEdited(bet1, bet2)
        }
        // Unparsable or empty text becomes null. For example, "12.5" sends 12.5 and "" sends null,
        // so the view model sees a missing amount instead of zero.
        binding.editTextPoints.onTextChanged = {
            viewModel.onBetAmountChange(it.toBigDecimalOrNull())
        }
        binding.editTextPoints.onIMEActionPressed = { binding.editTextPoints.hideKeyboard() }

        binding.rvBets.also {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,
                    false)
            it.addItemDecoration(TirajMixCartItemDecoration(requireContext(), com.belbetec.game.tirajbase.R.drawable.divider_tiraj_mix))
            it.adapter = adapterBets
        }

        // Registered on parentFragmentManager because the recommendation dialog is shown there
        // (below). Passing this as the lifecycle owner drops the listener when the fragment is
        // destroyed. Because the flag defaults to false, a result without the accepted flag is
        // treated as a rejection.
        parentFragmentManager.setFragmentResultListener(
            "recommendation_result",
            this
        ) { requestKey, result ->

            if (requestKey == "recommendation_result" &&
                result.getBoolean(
                    "recommendation_result_accepted",
                    false
                )) {

                // From API 33 on, the typed overload is used. Older versions use the deprecated
                // call with a safe cast, so a value that is not a BigDecimal becomes null. On
                // either path the amount passed on may be null.
                val recommendationAmount = if (Build.VERSION.SDK_INT >= 33) {
                    result.getSerializable(
                        "recommendation_result_points",
                        BigDecimal::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.getSerializable("recommendation_result_points") as? BigDecimal
                }

                viewModel.addRecommendations(recommendationAmount)
            }
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with a new view. NoRecommendation is deliberately ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.recommendationEvent.collect { recommendationEvent ->
                when (recommendationEvent) {
                    is TirajMixHomeViewModel.Recommendation.Loaded ->
                        TirajMixRecommendationDialogFragment.show(
                            parentFragmentManager,
                            recommendationEvent.recommendation
                        )
                    TirajMixHomeViewModel.Recommendation.NoRecommendation -> Unit
                }
            }
        }

        observe(viewModel.bets) {
            adapterBets.updateBets(it)
            // The empty-state text is visible only while there are no bets.
            if (it.isNotEmpty()) {
                binding.textViewEmpty.visibility = View.GONE
            } else {
                binding.textViewEmpty.visibility = View.VISIBLE
            }
        }

        observe(viewModel.lotteries) {
            when (it) {
                // Loading clears the strip so stale draws are not tappable. Error reuses the
                // no-lotteries label to show the error message.
                ViewState.Loading -> {
                    binding.progressBarLotteries.visibility = View.VISIBLE
                    binding.textViewNoLotteries.visibility = View.GONE
                    lotteriesAdapter.updateItems(emptyList())
                }
                is ViewState.Success -> {
                    binding.progressBarLotteries.visibility = View.GONE
                    lotteriesAdapter.updateItems(it.data)
                    if (it.data.isNotEmpty()) {
                        binding.textViewNoLotteries.visibility = View.GONE
                    } else {
                        binding.textViewNoLotteries.visibility = View.VISIBLE
                    }

                }
                is ViewState.Error -> {
                    binding.progressBarLotteries.visibility = View.GONE
                    binding.textViewNoLotteries.visibility = View.VISIBLE
                    binding.textViewNoLotteries.text = it.error.errorMessage()
                    lotteriesAdapter.updateItems(emptyList())
                }
            }
        }

        // Pushes the whole form state into the views on each emission, covering the two numbers,
        // the amount, and the two selected draws.
        observe(viewModel.form) {
            binding.viewTirajMixInput.betNumber1 = it.numberBet1
            binding.viewTirajMixInput.betNumber2 = it.numberBet2
            // A null amount clears the field. amountFromView is then null, so the next check
            // writes it.amount?.toMoneyFlooredFormat(), which is null, again.
            if (it.amount == null) {
                binding.editTextPoints.text = ""
            }
            val amountFromView = binding.editTextPoints.text?.toBigDecimalOrNull()
            // compareTo ignores scale, so typed "5.0" against an amount of 5 gives 0 and the
            // user's text is left alone while they type. Only a real difference, such as typed "5"
            // against 7, rewrites the field with the formatted amount.
            if (amountFromView == null || amountFromView.compareTo(it.amount) != 0) {
                binding.editTextPoints.text = it.amount?.toMoneyFlooredFormat()
            }

            // A draw chip and its number label are shown only when that lottery is selected.
            // Within that case, the label is also hidden while the number is blank.
            if (it.lotteryBet1 != null) {
                binding.draw1.draw = it.lotteryBet1
                binding.draw1.number = it.numberBet1
                binding.draw1.visibility = View.VISIBLE

                binding.textViewNumber1.text = it.numberBet1.value
                binding.textViewNumber1.visibility = if (it.numberBet1.value.isNotBlank()) View.VISIBLE else View.GONE
            } else {
                binding.draw1.visibility = View.GONE
                binding.textViewNumber1.visibility = View.GONE
            }
            if (it.lotteryBet2 != null) {
                binding.draw2.draw = it.lotteryBet2
                binding.draw2.number = it.numberBet2
                binding.draw2.visibility = View.VISIBLE

                binding.textViewNumber2.text = it.numberBet2.value
                binding.textViewNumber2.visibility = if (it.numberBet2.value.isNotBlank()) View.VISIBLE else View.GONE
            } else {
                binding.draw2.visibility = View.GONE
                binding.textViewNumber2.visibility = View.GONE
            }
        }

        binding.buttonShuffleToggle.setOnClickListener {
            viewModel.onShuffleButtonClicked()
        }

        // Moving focus forward from the number input lands on the points field.
        binding.viewTirajMixInput.nextFocusView = binding.editTextPoints

        // Tapping a selected draw chip clears that slot in the view model.
        binding.draw1.onClicked = {
            viewModel.removeLottery1()
        }
        binding.draw2.onClicked = {
            viewModel.removeLottery2()
        }

        // The checked or normal background reflects the view model's shuffle state; the click
        // above only asks the model to change it.
        observe(viewModel.shuffleEnabled) {
            if (it) {
                binding.buttonShuffleToggle.setBackgroundResource(com.belbetec.playerapp.base.R.drawable.button_small_circle_background_checked)
            } else {
                binding.buttonShuffleToggle.setBackgroundResource(com.belbetec.playerapp.base.R.drawable.button_small_circle_background_normal)
            }
        }
        // Only the animation, focus and no-more-combinations commands affect the view. NoCommand
        // and BetsAdded are explicitly no-ops.
        observe(viewModel.command) { command ->
            when (command) {
                TirajMixHomeCommand.NoCommand -> Unit
                is TirajMixHomeCommand.BetViewAnimationTrigger -> binding.viewTirajMixInput.playNumberSelectedAnimation()
                is TirajMixHomeCommand.BetViewRequestFocus -> binding.viewTirajMixInput.requestViewFocus()
                is TirajMixHomeCommand.NoMoreAutoNumbers -> showToast(getString(com.belbetec.game.tirajbase.R.string.error_tiraj_mix_no_more_combination))
                is TirajMixHomeCommand.BetsAdded -> Unit
            }
        }
        observe(viewModel.isAddButtonEnabled) { enabled ->
            binding.buttonAddWager.isEnabled = enabled
        }
        // Missing-field states and Valid hide the error line. Only a points limit breach or a
        // missing config shows it. For the limits, the limit is formatted with
        // toMoneyFlooredFormat and inserted into the message.
        observe(viewModel.formValidation) {
            when (it) {
                TirajMixBetValidation.NoLottery1,
                TirajMixBetValidation.NoLottery2,
                TirajMixBetValidation.NoBet1,
                TirajMixBetValidation.NoBet2,
                TirajMixBetValidation.NoPoints,
                TirajMixBetValidation.NoBets,
                TirajMixBetValidation.Valid -> binding.textViewFormError.visibility = View.GONE
                is TirajMixBetValidation.GreaterThanMaxPointsAmount -> {
                    binding.textViewFormError.visibility = View.VISIBLE
                    binding.textViewFormError.text = getString(com.belbetec.game.tirajbase.R.string.error_tiraj_mix_points_greater_than_max, it.limit.toMoneyFlooredFormat())
                }
                is TirajMixBetValidation.LessThanMinPointsAmount -> {
                    binding.textViewFormError.visibility = View.VISIBLE
                    binding.textViewFormError.text = getString(com.belbetec.game.tirajbase.R.string.error_tiraj_mix_points_less_than_min, it.limit.toMoneyFlooredFormat())
                }
                TirajMixBetValidation.NoConfig -> {
                    binding.textViewFormError.visibility = View.VISIBLE
                    binding.textViewFormError.text = getString(com.belbetec.common.R.string.error_general_internal_server_error)
                }
            }
        }
        // Every state except Loading closes the progress dialog, including a null state, so the
        // dialog cannot be left open after the request ends.
        observeNoRepeat(viewModel.checkoutViewState) {
            when (it) {
                ViewState.Loading -> {
                    showProgressDialog()
                }
                is ViewState.Success -> {
                    hideProgressDialog()
                    viewModel.soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
                    // The paper sale result decides which confirmation opens. Result passes the
                    // receipt type and the checkout ids to the paper-sale dialog, and NoResult
                    // opens the plain confirmation.
                    when (val info = it.data.paperSaleInfo) {
                        is PaperSaleCheckoutResult.Result -> TirajMixConfirmPSDialogFragment.show(parentFragmentManager, info.receiptType, it.data.checkoutIds)
                        PaperSaleCheckoutResult.NoResult -> {
                            // Show the dialog only while the fragment is attached and its state is not saved
                            if (this.isAdded && !this.isRemoving && !isRemoving && !isStateSaved) {
                                TirajMixConfirmDialogFragment.show(parentFragmentManager)
                            }
                        }
                    }
                }
                is ViewState.Error -> {
                    hideProgressDialog()
                    // Not-enough-money errors get a fixed localized message. Every other error
                    // shows the text from errorMessage().
                    if (it.error is TirajMixNotEnoughMoney) {
                        showErrorDialog(getString(com.belbetec.playerapp.base.R.string.error_not_enough_cash))
                    } else {
                        showErrorDialog(it.error.errorMessage())
                    }
                }
                null -> {
                    hideProgressDialog()
                }
            }
        }
    }

    /**
     * onStart runs each time the fragment becomes visible again, such as returning from the
     * background, so the bounce replays then as well.
     */
    override fun onStart() {
        super.onStart()
        playAppearanceAnimation()
    }
}
