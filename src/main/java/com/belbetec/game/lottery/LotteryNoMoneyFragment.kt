/*
 * Inflates a static layout and holds no state or arguments; newInstance is the only factory and
 * returns a plain Fragment.
 */
package com.belbetec.game.lottery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belbetec.common.arch.BaseFragment

/**
 * Displays that user doesn't have money to bet.
 */
class LotteryNoMoneyFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_lottery_no_money, container, false)
    }

    companion object {
        fun newInstance(): Fragment = LotteryNoMoneyFragment()
    }
}
