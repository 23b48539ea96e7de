/*
 * Shows the extra row of a paged list while a page loads or after it fails. onCreateViewHolder
 * inflates one row layout, and onBindViewHolder hands each new LoadState to the holder, which
 * toggles a spinner, an error text and a retry button. The retry lambda comes from the constructor
 * and is wired to the button on every bind.
 */
package com.belbetec.game.tirajmix.screen.mybets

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
import com.belbetec.game.tirajmix.R

class TirajMixMyBetsLoadStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<TirajMixMyBetsLoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tiraj_mix_load_state, parent, false)
        return LoadStateViewHolder(view)
    }

    inner class LoadStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textViewErrorMessage: TextView = itemView.findViewById(R.id.textViewError)
        private val progressBar: View = itemView.findViewById(R.id.progressBar)
        private val buttonTryAgain: Button = itemView.findViewById(R.id.buttonTryAgain)

        fun bind(loadState: LoadState) {
            // NotLoading leaves the three views as the last bind set them, or as the layout
            // defines them on a fresh holder.
            when (loadState) {
                is LoadState.NotLoading -> {
                }
                LoadState.Loading -> {
                    progressBar.isVisible = true
                    textViewErrorMessage.isVisible = false
                    buttonTryAgain.isVisible = false
                }
                is LoadState.Error -> {
                    progressBar.isVisible = false
                    textViewErrorMessage.isVisible = true
                    buttonTryAgain.isVisible = true
                    textViewErrorMessage.text = errorMessage(loadState.error)
                }
            }
            // The listener is replaced on every bind, so it always calls the retry passed to the
            // adapter.
            buttonTryAgain.setOnClickListener {
                retry()
            }
        }
    }
}
