/*
 * Base RecyclerView adapter whose subclasses must return the item bound at a given position.
 */
package app.view.bet.base

import androidx.recyclerview.widget.RecyclerView

import com.belbetec.playerapp.base.common.BaseViewHolder

abstract class BaseBetAdapter<T, H: BaseViewHolder<T>> : RecyclerView.Adapter<H>() {

    abstract fun getItem(position: Int): T
}
