/*
 * Public entry point that checks the RecyclerView uses a horizontal LinearLayoutManager and then
 * attaches a RecyclerSliderSnapHelper with the given page callback.
 */
package com.belbetec.common.util.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerSliderSnapHelperListenable(private val disableEndItemSnap: Boolean = false) {

    fun attachToRecyclerView(recyclerView: RecyclerView, onPageChanged: (position: Int) -> Unit) {
        // Validating first makes a wrong setup fail here with IllegalArgumentException, before any
        // snap can hit the helper's own RuntimeException.
        assertRecyclerViewSetup(recyclerView)

        // Each call builds a new helper, so every attachment has its own lastPage.
        RecyclerSliderSnapHelper(recyclerView, onPageChanged, disableEndItemSnap).attachToRecyclerView(recyclerView)
    }

    private fun assertRecyclerViewSetup(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager !is LinearLayoutManager) {
            throw IllegalArgumentException("RecyclerSliderSnapHelperListenable can only work with a linear layout manager")
        }
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (linearLayoutManager.orientation != LinearLayoutManager.HORIZONTAL) {
            throw IllegalArgumentException("RecyclerSliderSnapHelperListenable can only work with a horizontal orientation")
        }
    }

}
