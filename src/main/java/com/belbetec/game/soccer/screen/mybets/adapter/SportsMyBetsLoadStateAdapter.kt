/*
 * Shows the load-state item for the paged my-bets list. Paging's LoadStateAdapter calls
 * onCreateViewHolder to inflate the item and onBindViewHolder with the current LoadState. The
 * holder shows a spinner while loading, or an error message with a retry button on failure. The
 * retry callback passed in runs on every tap of that button.
 */
package com.belbetec.game.soccer.screen.mybets.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.api.errorMessage
import com.belbetec.game.soccer.R

class SportsMyBetsLoadStateAdapter(
    private val retry: () -> Unit,
) : LoadStateAdapter<SportsMyBetsLoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_load_state, parent, false)
        return LoadStateViewHolder(view)
    }

    /**
     * Inner so the holder can reach the adapter's retry callback.
     */
    inner class LoadStateViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        private val textViewErrorMessage: TextView = itemView.findViewById(R.id.textViewError)
        private val progressBar: View = itemView.findViewById(R.id.progressBar)
        private val buttonTryAgain: Button = itemView.findViewById(R.id.buttonTryAgain)

        fun bind(loadState: LoadState) {
            // NotLoading changes no view. By default LoadStateAdapter shows its item only for
            // Loading or Error, so this branch normally leaves the views as they were last set.
            when (loadState) {
                is LoadState.Loading -> {
                    progressBar.isVisible = true
                    textViewErrorMessage.isVisible = false
                    buttonTryAgain.isVisible = false
                }

                is LoadState.Error -> {
                    progressBar.isVisible = false
                    textViewErrorMessage.isVisible = true
                    buttonTryAgain.isVisible = true
                    // The text comes from errorMessage on the failure's throwable.
                    textViewErrorMessage.text = loadState.error.errorMessage()
                }

                is LoadState.NotLoading -> Unit
            }

            // Set on every bind, replacing the previous listener. The button is hidden outside the
            // Error state.
            buttonTryAgain.setOnClickListener {
                retry()
            }
        }
    }
}
