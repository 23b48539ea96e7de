/*
 * Shows the bet form for this game and keeps it in step with an activity-scoped view model. The
 * form holds a horizontal strip of draws, a two-number input, a points field, a cart of bets and
 * the add and shuffle buttons. User actions go straight to the view model, and the view model's
 * observable state and one-off commands are drawn back into the views. Recommendation results come
 * back through a fragment result listener, and checkout states drive the progress, error and
 * confirmation dialogs. All wiring happens in onViewCreated, and the shuffle button's bounce
 * replays on every onStart.
 */
package com.belbetec.game.marriageplus.screen.main

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.arch.ViewState
import com.belbetec.common.decoration.RecyclerViewHorizontalMargin
import com.belbetec.game.marriageplus.R
import com.belbetec.game.marriageplus.databinding.FragmentMarriagePlusHomeBinding
import com.belbetec.game.marriageplus.screen.confirm.MarriagePlusConfirmDialogFragment
import com.belbetec.game.marriageplus.screen.confirm.MarriagePlusConfirmPSDialogFragment
import com.belbetec.game.marriageplus.screen.edit.MarriagePlusBetEditDialogFragment
import com.belbetec.game.marriageplus.screen.recommendation.MarriagePlusRecommendationDialogFragment
import com.belbetec.game.tirajbase.model.TirajMixBetValidation
import com.belbetec.game.tirajbase.screen.main.PaperSaleCheckoutResult
import com.belbetec.game.tirajbase.screen.main.TirajMixCartItemDecoration
import com.belbetec.game.tirajbase.screen.main.TirajMixHomeCommand
import com.belbetec.game.tirajbase.screen.main.TirajMixNotEnoughMoney
import com.belbetec.game.tirajbase.screen.view.TirajMixDrawsAdapter
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.util.observe
import com.belbetec.util.observeNoRepeat
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MarriagePlusHomeFragment : BaseFragment() {

    /**
     * Bound to the view inflated in onCreateView, so it may only be touched between onViewCreated
     * and the view's destruction.
     */
    private val binding by viewBinding(FragmentMarriagePlusHomeBinding::bind)

    /**
     * Scoped to the activity, so the form, cart and checkout state outlive this fragment's view
     * and are shared with any other fragment in the activity that requests the same view model.
     */
    private val viewModel: MarriagePlusHomeViewModel by activityViewModel()

    /**
     * Built when the fragment is constructed and reused across view recreations. Tapping a row
     * opens the edit dialog in the child fragment manager, while the permute and delete callbacks
     * pass the row's item straight to the view model.
     */
    private val adapterBets: MarriagePlusBetsAdapter =
        MarriagePlusBetsAdapter(
            onItemClicked = { bet ->
                MarriagePlusBetEditDialogFragment.show(childFragmentManager, bet)
            },
            onPermutateClicked = { viewModel.permute(it) },
            onDeleteClicked = { viewModel.deleteBet(it) }
        )

    /**
     * Lazy because context is only available once the fragment is attached; its first use is in
     * onStart. The linear interpolator replaces whatever interpolator the animation resource
     * defines.
     */
    private val scaleBounceAnimation by lazy {
        val interpolator = LinearInterpolator()
        AnimationUtils.loadAnimation(
            context,
            com.belbetec.playerapp.base.R.anim.scale_bounce
        )
            .apply { this.interpolator = interpolator }
    }

    /**
     * Lazy so one adapter instance is kept for the fragment's lifetime. A draw tap plays the
     * notification sound before the selection reaches the view model.
     */
    private val lotteriesAdapter: TirajMixDrawsAdapter by lazy {
        TirajMixDrawsAdapter().apply {
            onDrawClicked = {
                viewModel.soundManager.playSound(BelbetecSound.KenoNotification)
                viewModel.onLotterySelected(it)
            }
        }
    }

    private fun playAppearanceAnimation() {
        binding.buttonShuffleToggle.startAnimation(scaleBounceAnimation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated by hand; the binding delegate later binds to this returned view.
        return inflater.inflate(R.layout.fragment_marriage_plus_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvLotteries.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val margin = resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_8)
            addItemDecoration(RecyclerViewHorizontalMargin(margin, false))
            adapter = lotteriesAdapter
            visibility = View.VISIBLE
        }

        // The shadow shows only once the draw strip has scrolled away from its start, because the
        // horizontal offset is 0 at the leftmost position.
        binding.rvLotteries.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val offset = recyclerView.computeHorizontalScrollOffset()
                binding.viewShadow.isVisible = offset > 0
            }
        })

        binding.buttonAddWager.setOnClickListener {
            viewModel.soundManager.playSound(BelbetecSound.KenoNotification)
            viewModel.validateAndAddBet()
        }

        // Each edit passes both numbers together, so the view model always sees the pair as a
        // whole.
        binding.viewTirajMixInput.onEdit = { numberBet1, numberBet2 ->
            viewModel.soundManager.playSound(BelbetecSound.KenoButtonPressed)
            viewModel.onBetsEdited(numberBet1, numberBet2)
        }

        // Text that does not parse, such as "" or "12a", becomes null, so the view model receives
        // null instead of an exception.
        binding.editTextPoints.onTextChanged = { s ->
            viewModel.onBetAmountChange(s.toBigDecimalOrNull())
        }

        binding.editTextPoints.onIMEActionPressed = {
            binding.editTextPoints.hideKeyboard()
        }

        binding.rvBets.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                TirajMixCartItemDecoration(requireContext(), com.belbetec.game.tirajbase.R.drawable.divider_tiraj_mix)
            )
            adapter = adapterBets
        }

        // The listener is registered on the parent fragment manager because the recommendation
        // dialog is shown there (see the event collector below). With this fragment as lifecycle
        // owner, results are delivered only while it is started.
        parentFragmentManager.setFragmentResultListener(
            "recommendation_result",
            this
        ) { requestKey, bundle ->
            when (requestKey) {
                "recommendation_result" -> {
                    val isAccepted =
                        bundle.getBoolean("recommendation_result_accepted",
                            false)

                    // API 33 and later use the type-checked getSerializable. Older versions cast
                    // with as?, which yields null when the value is missing or is not a
                    // BigDecimal.
                    val multiplier: BigDecimal? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable("recommendation_result_points",
                            BigDecimal::class.java)
                    } else {
                        bundle.getSerializable("recommendation_result_points") as? BigDecimal
                    }

                    // A rejected recommendation is ignored; an accepted one is forwarded even when
                    // the multiplier is null.
                    if (isAccepted) {
                        viewModel.addRecommendations(multiplier)
                    }
                }
            }
        }

        // Collected in the view lifecycle's scope, so collection stops when the view is destroyed
        // and restarts with the next view; NoRecommendation needs no UI.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.recommendationEvent.collect {
                when (it) {
                    is MarriagePlusHomeViewModel.Recommendation.Loaded -> {
                        MarriagePlusRecommendationDialogFragment.show(parentFragmentManager,
                            it.recommendation)
                    }
                    MarriagePlusHomeViewModel.Recommendation.NoRecommendation -> {}
                }
            }
        }

        // The same multiplier fills both the empty-cart hint and the multiplier label.
        observe(viewModel.multiplier) {
            binding.textViewEmpty.text = getString(R.string.marriage_plus_empty, it.toMoneyFormat())
            binding.textViewMultiplier.text = "MTK X${it.toMoneyFormat()}"
        }

        // The empty-cart hint is visible only while the bet list is empty.
        observe(viewModel.bets) { bets ->
            adapterBets.updateBets(bets)
            if (bets.isNotEmpty()) {
                binding.textViewEmpty.isVisible = false
            } else {
                binding.textViewEmpty.isVisible = true
            }
        }

        // On error and while loading, the draw list is cleared so stale draws cannot be tapped.
        observe(viewModel.lotteries) { viewState ->
            when (viewState) {
                is ViewState.Error -> {
                    binding.progressBarLotteries.isGone = true
                    binding.textViewNoLotteries.isVisible = true
                    binding.textViewNoLotteries.text = viewState.error.errorMessage()
                    lotteriesAdapter.updateItems(emptyList())
                }
                is ViewState.Loading -> {
                    binding.progressBarLotteries.isVisible = true
                    binding.textViewNoLotteries.isGone = true
                    lotteriesAdapter.updateItems(emptyList())
                }
                is ViewState.Success -> {
                    binding.progressBarLotteries.isGone = true
                    lotteriesAdapter.updateItems(viewState.data)
                    if (viewState.data.isNotEmpty()) {
                        binding.textViewNoLotteries.isGone = true
                    } else {
                        binding.textViewNoLotteries.isVisible = true
                    }
                }
            }
        }

        // Pushes the form back into the inputs. The points field is rewritten only when its value
        // differs from the form, so text the user is typing is left alone.
        observe(viewModel.form) { form ->
            binding.viewTirajMixInput.betNumber1 = form.numberBet1
            binding.viewTirajMixInput.betNumber2 = form.numberBet2

            // When the form has no amount, the field is cleared first. Clearing before the
            // read-back below empties the field instead of comparing it against a null amount.
            val amount = if (form.amount == null) "" else null
            if (amount != null) {
                binding.editTextPoints.text = amount
            }

            // compareTo ignores scale, so text "5" against an amount of 5.00 counts as equal and
            // is not reformatted. Text "5" against 7 is replaced with the floored formatted 7.
            val formAmount = binding.editTextPoints.text?.toBigDecimalOrNull()
            if (formAmount == null || formAmount.compareTo(form.amount) != 0) {
                binding.editTextPoints.text = form.amount?.toMoneyFlooredFormat()
            }

            // A chip shows the chosen lottery with its number. With no lottery, both the chip and
            // its number label are hidden.
            if (form.lotteryBet1 != null) {
                binding.draw1.draw = form.lotteryBet1
                binding.draw1.number = form.numberBet1
                binding.draw1.isVisible = true
            } else {
                binding.draw1.isVisible = false
                binding.textViewNumber1.isGone = true
            }

            if (form.lotteryBet2 != null) {
                binding.draw2.draw = form.lotteryBet2
                binding.draw2.number = form.numberBet2
                binding.draw2.isVisible = true
            } else {
                binding.draw2.isVisible = false
                binding.textViewNumber2.isGone = true
            }
        }

        binding.buttonShuffleToggle.setOnClickListener {
            viewModel.onShuffleButtonClicked()
        }

        // Moves focus from the number input to the points field when the number input is done.
        binding.viewTirajMixInput.nextFocusView = binding.editTextPoints

        // Tapping a draw chip clears that slot's lottery in the view model.
        binding.draw1.onClicked = { viewModel.removeLottery1() }
        binding.draw2.onClicked = { viewModel.removeLottery2() }

        // The checked or normal background mirrors the view model's shuffle flag; the click itself
        // only notifies the view model.
        observe(viewModel.shuffleEnabled) { enabled ->
            if (enabled) {
                binding.buttonShuffleToggle.setBackgroundResource(com.belbetec.playerapp.base.R.drawable.button_small_circle_background_checked)
            } else {
                binding.buttonShuffleToggle.setBackgroundResource(com.belbetec.playerapp.base.R.drawable.button_small_circle_background_normal)
            }
        }

        // One-off commands from the view model. BetsAdded and NoCommand need no UI here.
        observe(viewModel.command) { command ->
            when (command) {
                is TirajMixHomeCommand.BetViewAnimationTrigger -> {
                    binding.viewTirajMixInput.playNumberSelectedAnimation()
                }
                TirajMixHomeCommand.NoCommand -> {}
                is TirajMixHomeCommand.BetViewRequestFocus -> {
                    binding.viewTirajMixInput.requestViewFocus()
                }
                is TirajMixHomeCommand.BetsAdded -> {}
                is TirajMixHomeCommand.NoMoreAutoNumbers -> {
                    val message = getString(com.belbetec.game.tirajbase.R.string.error_tiraj_mix_no_more_combination)
                    showToast(message)
                }
            }
        }

        observe(viewModel.isAddButtonEnabled) { enabled ->
            binding.buttonAddWager.isEnabled = enabled
        }

        // Only the points-limit errors and a missing configuration show a message. Every other
        // validation state, Valid included, hides the error text.
        observe(viewModel.formValidation) { validation ->
            when (validation) {
                TirajMixBetValidation.NoBet1,
                TirajMixBetValidation.NoBet2,
                TirajMixBetValidation.NoPoints,
                TirajMixBetValidation.NoLottery1,
                TirajMixBetValidation.NoLottery2,
                TirajMixBetValidation.NoBets,
                TirajMixBetValidation.Valid -> {
                    binding.textViewFormError.isGone = true
                }
                is TirajMixBetValidation.GreaterThanMaxPointsAmount -> {
                    binding.textViewFormError.isVisible = true
                    binding.textViewFormError.text =
                        getString(com.belbetec.game.tirajbase.R.string.error_tiraj_mix_points_greater_than_max,
                            validation.limit.toMoneyFlooredFormat())
                }
                is TirajMixBetValidation.LessThanMinPointsAmount -> {
                    binding.textViewFormError.isVisible = true
                    binding.textViewFormError.text =
                        getString(com.belbetec.game.tirajbase.R.string.error_tiraj_mix_points_less_than_min,
                            validation.limit.toMoneyFlooredFormat())
                }
                TirajMixBetValidation.NoConfig -> {
                    binding.textViewFormError.isVisible = true
                    binding.textViewFormError.text =
                        getString(com.belbetec.common.R.string.error_general_internal_server_error)
                }
            }
        }

        // Every state except Loading hides the progress dialog; a null state only hides it.
        observeNoRepeat(viewModel.checkoutViewState) { viewState ->
            when (viewState) {
                is ViewState.Error ->
                    when (viewState.error) {
                        is TirajMixNotEnoughMoney -> {
                            hideProgressDialog()
                            showErrorDialog(getString(com.belbetec.playerapp.base.R.string.error_not_enough_cash))
                        }
                        else -> {
                            hideProgressDialog()
                            showErrorDialog(viewState.error.errorMessage())
                        }
                    }
                ViewState.Loading -> showProgressDialog()
                is ViewState.Success -> {
                    hideProgressDialog()
                    viewModel.soundManager.playSound(BelbetecSound.KenoWonNonJackpot)

                    when (val paperSaleInfo = viewState.data.paperSaleInfo) {
                        is PaperSaleCheckoutResult.NoResult -> {
                            // A dialog is shown only while the fragment is attached, not being
                            // removed and its state not yet saved, because a transaction committed
                            // after state is saved throws.
                            if (isAdded && !isRemoving && !isRemoving && !isStateSaved) {
                                MarriagePlusConfirmDialogFragment.show(parentFragmentManager)
                            }
                        }
                        is PaperSaleCheckoutResult.Result -> {
                            // Paper-sale results pass the receipt type and the checkout ids to
                            // their dialog.
                            MarriagePlusConfirmPSDialogFragment.show(
                                parentFragmentManager,
                                paperSaleInfo.receiptType,
                                viewState.data.checkoutIds,
                            )
                        }
                    }
                }
                null -> hideProgressDialog()
            }
        }
    }

    /**
     * The bounce replays each time the fragment becomes visible again, not only on first creation.
     */
    override fun onStart() {
        super.onStart()
        playAppearanceAnimation()
    }
}
