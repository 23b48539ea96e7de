/*
 * Shows a full-screen confirmation of the wagers accepted for one draw type. `show` puts the draw
 * type into the arguments, and `onStart` reads it back. `onStart` then observes that draw type's
 * wagers to fill the list and fills the description with the next draw's date and time. Both the
 * back key and the continue button go to `closeDialog`, which hands dismissal to a hosting
 * activity that implements `WagersAcceptedDialogListener`.
 */
package app.screen.placeabet.accepted

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.business.datasource.wager.WagersDataSource
import app.screen.placeabet.adapter.WagersAdapter
import app.screen.placeabet.adapter.WagersItemDecoration
import com.belbetec.androidapp.databinding.DialogWagersAcceptedBinding
import com.belbetec.base.util.NEXT_DRAW_DATE_FORMATTER
import com.belbetec.base.R
import com.belbetec.base.api.model.DrawType
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject

class WagersAcceptedDialog : DialogFragment() {

    private val binding: DialogWagersAcceptedBinding by viewBinding(DialogWagersAcceptedBinding::bind)
    private val wagersDataSource by inject<WagersDataSource>()
    private val gameConfigDataSource by inject<GameConfigDataSource>()
    /**
     * `onStart` runs each time the dialog becomes visible, so this flag keeps a second observer
     * from being registered on every restart.
     */
    private var wagersObserverAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.belbetec.playerapp.R.layout.dialog_wagers_accepted, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        // Sizing the window to match the parent is what makes the dialog fill the screen.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The back key is consumed on both key-down and key-up, but closing happens only
                // on up, so one press closes once.
                if (event.action == KeyEvent.ACTION_UP) closeDialog()
                true
            } else {
                false
            }
        }


        // The draw type comes only from the arguments written by `show`, and an absent value
        // throws.
        val drawType = arguments?.getSerializable(ARG_DRAW_TYPE) as DrawType? ?: throw RuntimeException("Draw type is not defined.")

        if (!wagersObserverAdded) {
            wagersObserverAdded = true
            // Each emission builds a fresh layout manager and adapter in read-only mode, filled
            // with the latest wagers.
            wagersDataSource.wagerListForSortedByGameTypeObservable(drawType).observe(this) { holder ->
                with(binding.recyclerView) {
                    layoutManager = LinearLayoutManager(context)
                    adapter = WagersAdapter().apply {
                        setEditMode(false)
                        updateWagers(holder.wagers)
                    }
                    // This check keeps repeated emissions from stacking more than one divider
                    // decoration.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(WagersItemDecoration(binding.recyclerView.context, R.drawable.divider, 0))
                    }
                }
            }
        }

        (gameConfigDataSource.gamesConfiguration.value as? FusedGameConfigState.Loaded)?.let { config ->
            config.allLotteryGames
                .find { it.drawType == drawType }
                ?.run {
                    // The description is set only if the game config is already loaded when
                    // `onStart` runs and a lottery game matches the draw type; otherwise the
                    // layout's own text stays.
                    val time = drawDate.drawTime.timeName
                    binding.textViewDescription.text = getString(com.belbetec.playerapp.R.string.wagers_accepted_message, "${NEXT_DRAW_DATE_FORMATTER.format(drawDate.displayDrawDateTimeUtc)} $time")
                }
        }

        binding.buttonContinue.setOnClickListener { closeDialog() }
    }

    /**
     * This does not dismiss the dialog itself; if the activity does not implement the listener,
     * nothing happens.
     */
    private fun closeDialog() {
        (activity as? WagersAcceptedDialogListener)?.onWagersAcceptedDialogDismissed()
    }

    companion object {

        private const val ARG_DRAW_TYPE = "arg_draw_type"

        /**
         * The fragment is shown under the tag "draw_dialog".
         */
        fun show(fragmentManager: FragmentManager, drawType: DrawType) {
            WagersAcceptedDialog().apply {
                val args = Bundle()
                args.putSerializable(ARG_DRAW_TYPE, drawType)
                arguments = args
                show(fragmentManager, "draw_dialog")
            }
        }
    }
}
