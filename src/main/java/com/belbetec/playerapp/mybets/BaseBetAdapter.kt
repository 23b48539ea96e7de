/*
 * Adapter base that lets callers fetch the item bound at an adapter position.
 */
package com.belbetec.playerapp.mybets

import androidx.recyclerview.widget.RecyclerView
import com.belbetec.playerapp.base.common.BaseViewHolder

abstract class BaseBetAdapter<T : Any, H : BaseViewHolder<T>> : RecyclerView.Adapter<H>() {

    abstract fun getItem(position: Int): T
}
