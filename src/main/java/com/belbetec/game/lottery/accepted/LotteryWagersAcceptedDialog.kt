/*
 * Full-screen dialog that confirms accepted draws. The caller passes the AcceptedDraw list through
 * the fragment arguments in show, and onStart reads the list back and shows it in a horizontal
 * list. onStart also fills a vertical list from the cart manager's observable wagers. Closing, by
 * the back key or the continue button, only notifies the host activity when it implements
 * LotteryWagersAcceptedDialogListener, and nothing here dismisses the dialog. The
 * wagersObserverAdded flag keeps the wagers observer from being registered again each time onStart
 * runs.
 */
package com.belbetec.game.lottery.accepted

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.auth.R
import com.belbetec.common.decoration.RecyclerViewHorizontalMargin
import com.belbetec.common.util.fixEdgeToEdge
import com.belbetec.game.lottery.adapter.LotteryWagersAdapter
import com.belbetec.game.lottery.adapter.LotteryWagersItemDecoration
import com.belbetec.game.lottery.databinding.DialogWagersAcceptedBinding
import com.belbetec.game.lottery.datasource.wager.LotteryCartManager
import com.belbetec.playerapp.base.view.AcceptedDraw
import com.belbetec.playerapp.base.view.SmallDrawsAdapter
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.android.ext.android.inject

class LotteryWagersAcceptedDialog : DialogFragment() {

    companion object {

        /**
         * The draws are copied into an ArrayList because putParcelableArrayList takes that type.
         * onStart must read them back under the same ARG_DRAW_INFOS key.
         */
        fun show(fragmentManager: FragmentManager, draws: List<AcceptedDraw>) {
            val dialog = LotteryWagersAcceptedDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList(ARG_DRAW_INFOS, ArrayList(draws))

            dialog.arguments = bundle

            dialog.show(fragmentManager, "draw_dialog")
        }

        private const val ARG_DRAW_INFOS = "draw_ids"
    }

    /**
     * The binding is tied to the view returned by onCreateView, so it can only be used while that
     * view exists.
     */
    private val binding by viewBinding(DialogWagersAcceptedBinding::bind)

    private val wagersDataSource: LotteryCartManager by inject()
    private var wagersObserverAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is discarded. The layout inflated below is the view the binding
        // binds to.
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(com.belbetec.game.lottery.R.layout.dialog_wagers_accepted, container, false)
    }

    override fun onStart() {
        super.onStart()

        // When there is no dialog, none of this setup runs and only fixEdgeToEdge is called.
        dialog?.let { dialog ->
            with(dialog.window!!) {
                // This is done in onStart because the dialog window exists by then. MATCH_PARENT
                // in both directions makes the dialog fill the screen.
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            // Both the down and the up events of the back key are consumed, so the default cancel
            // never runs. closeDialog fires only on ACTION_UP, which means once per press. Every
            // other key returns false.
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) closeDialog()
                    return@setOnKeyListener true
                }

                return@setOnKeyListener false
            }

            val args = requireArguments()
            // API 33 and later use the typed overload, and older versions use the untyped one. A
            // missing list throws, so the dialog must be opened through show.
            val listOfIds: List<AcceptedDraw> =
                (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) args.getParcelableArrayList(
                    ARG_DRAW_INFOS,
                    AcceptedDraw::class.java
                ) else args.getParcelableArrayList(ARG_DRAW_INFOS))?.toList()
                    ?: throw RuntimeException("Draw id list is not defined.")

            val data = wagersDataSource.wagerListForSortedByGameTypeObservable()
            // Observed once, though onStart runs again after the app returns from the background.
            // Each emission installs a new read-only adapter with the current wagers.
            if (!wagersObserverAdded) {
                wagersObserverAdded = true
                data.observe(this) { wagerList ->
                    binding.recyclerView.apply {
                        // On each emission the layout manager and the adapter are replaced with a
                        // fresh read-only LotteryWagersAdapter.
                        layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
                        adapter = LotteryWagersAdapter().apply {
                            editMode = false
                            updateWagers(wagerList.wagers)
                        }

                        // This check stops another divider from being added on every emission.
                        if (itemDecorationCount == 0) {
                            addItemDecoration(
                                LotteryWagersItemDecoration(
                                    binding.recyclerView.context,
                                    com.belbetec.common.R.drawable.divider,
                                    0
                                )
                            )
                        }
                    }
                }
            }

            with(binding.rvLotteries) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The same count check keeps the margin from being added again when onStart runs
                // another time.
                if (itemDecorationCount == 0) addItemDecoration(
                    RecyclerViewHorizontalMargin(
                        resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_8), true
                    )
                )
                visibility = View.VISIBLE

                // Unlike the wagers list, this adapter is rebuilt each time onStart runs.
                adapter = SmallDrawsAdapter().apply {
                    updateItems(listOfIds)
                }
            }

            binding.buttonContinue.setOnClickListener {
                closeDialog()
            }
        }

        fixEdgeToEdge()
    }

    /**
     * Does nothing if the host activity does not implement the listener. Any dismissal is left to
     * the listener.
     */
    private fun closeDialog() {
        (activity as? LotteryWagersAcceptedDialogListener)?.onWagersAcceptedDialogDismissed()
    }
}
