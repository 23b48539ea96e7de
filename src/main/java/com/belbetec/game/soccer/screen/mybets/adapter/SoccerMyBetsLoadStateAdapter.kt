/*
 * Shows the loading or error row at the edge of the my-bets paging list. A LoadStateAdapter
 * inflates item_load_state rows, and each holder's bind switches between a spinner and an error
 * message with a retry button, based on the Paging LoadState. The holder is an inner class, so
 * every holder shares the retry lambda passed to the constructor. That lambda runs on each tap of
 * the try-again button.
 */
package com.belbetec.game.soccer.screen.mybets.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.api.errorMessage
import com.belbetec.game.soccer.R

internal class SoccerMyBetsLoadStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<SoccerMyBetsLoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_load_state, parent, false)
        return LoadStateViewHolder(view)
    }

    internal inner class LoadStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textViewErrorMessage: TextView = itemView.findViewById(R.id.textViewError)
        private val progressBar: View = itemView.findViewById(R.id.progressBar)
        private val buttonTryAgain: Button = itemView.findViewById(R.id.buttonTryAgain)

        fun bind(loadState: LoadState) {
            // NotLoading changes nothing, so the views keep whatever visibility the last Loading
            // or Error bind gave them.
            if (loadState is LoadState.NotLoading) {
                // do nothing
            } else if (loadState == LoadState.Loading) {
                progressBar.visibility = View.VISIBLE
                textViewErrorMessage.visibility = View.GONE
                buttonTryAgain.visibility = View.GONE
            } else if (loadState is LoadState.Error) {
                progressBar.visibility = View.GONE
                textViewErrorMessage.visibility = View.VISIBLE
                buttonTryAgain.visibility = View.VISIBLE
                textViewErrorMessage.text = loadState.error.errorMessage()
            }
            // The listener is set on every bind, whatever the state, so the button always calls
            // this adapter's retry.
            buttonTryAgain.setOnClickListener { retry() }
        }
    }
}
