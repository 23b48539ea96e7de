/*
 * Shows the place-a-bet screen for when there is no money, using only its layout with no logic of
 * its own.
 */
package app.screen.placeabet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.belbetec.common.arch.BaseFragment
import com.belbetec.playerapp.R

class NoMoneyFragment : BaseFragment() {

    companion object {
        fun newInstance(): Fragment {
            return NoMoneyFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here; the fragment manager adds it to the container.
        return inflater.inflate(R.layout.fragment_place_a_bet_no_money, container, false)
    }

}
