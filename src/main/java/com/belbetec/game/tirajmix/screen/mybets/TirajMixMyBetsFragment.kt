/*
 * Shows bets in a two-page pager, live and past, with a period filter in the options menu that
 * drives TirajMixMyBetsFilterViewModel. Tab clicks and pager swipes are kept in step. Each page
 * change stores selectedPage and rebuilds the menu, so the period item shows only on the past
 * page. A preset period goes straight to the view model. A custom range makes the view model emit
 * an OpenDatePicker command, which this fragment handles once and answers through
 * rangeDaysPickCallback.
 */
package com.belbetec.game.tirajmix.screen.mybets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.util.DatePicker
import com.belbetec.game.tirajmix.R
import com.belbetec.game.tirajmix.databinding.FragmentTirajMixMyBetsBinding
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.playerapp.base.api.period.PeriodFilterSupporter
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date
import kotlin.properties.Delegates

class TirajMixMyBetsFragment : BaseFragment(),
    PeriodFilterSupporter, MenuProvider {

    companion object {
        fun newInstance(): TirajMixMyBetsFragment {
            return TirajMixMyBetsFragment()
        }
    }

    val filterViewModel by viewModel<TirajMixMyBetsFilterViewModel>()
    private val binding by viewBinding(FragmentTirajMixMyBetsBinding::bind)

    /**
     * Last position reported by onPageSelected and read by onCreateMenu; starting at 0 keeps the
     * filter item hidden until the past page is shown.
     */
    private var selectedPage: Int = 0

    private val rangeDaysPickCallback: (Date, Date) -> Unit = { startDay, endDay ->
        filterViewModel.setCustomDateRange(startDay, endDay)
    }

    /**
     * The observable handler runs on every assignment, even of an unchanged value, but not for the
     * initial LAST_7_DAYS. CUSTOM_RANGE sets no period here; it only asks for the picker.
     */
    override var selectedFilter by Delegates.observable(PeriodFilter.LAST_7_DAYS) { _, _, newValue ->
        when (newValue) {
            PeriodFilter.TODAY -> filterViewModel.setPeriod(PeriodHolder.TODAY)
            PeriodFilter.YESTERDAY -> filterViewModel.setPeriod(PeriodHolder.YESTERDAY)
            PeriodFilter.LAST_7_DAYS -> filterViewModel.setPeriod(PeriodHolder.LAST_7_DAYS)
            PeriodFilter.LAST_MONTH -> filterViewModel.setPeriod(PeriodHolder.LAST_MONTH)
            PeriodFilter.CUSTOM_RANGE -> filterViewModel.showRangePicker()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (requireActivity() as MenuHost).addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        return inflater.inflate(R.layout.fragment_tiraj_mix_my_bets, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeNonNull(viewLifecycleOwner, filterViewModel.command) {
            // Marking the command executed means a value delivered again to a new observer, for
            // example after the view is recreated, does not open the picker a second time.
            if (it.executed) return@observeNonNull
            it.executed = true
            when (it) {
                is TirajMixMyBetsFilterViewModel.Command.OpenDatePicker -> {
                    // The picker opens with the command's current range, and the chosen dates come
                    // back through rangeDaysPickCallback.
                    with(DatePicker) { childFragmentManager.showDateRangePicker(it.dateFrom, it.dateTo, rangeDaysPickCallback) }
                }
            }
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    // Jumps without a scroll animation; positions other than 0 and 1 are ignored.
                    0 -> binding.viewPager2.setCurrentItem(0, false)
                    1 -> binding.viewPager2.setCurrentItem(1, false)
                }
            }
        })

        binding.viewPager2.adapter = TabAdapter(this)
        binding.tabs.getTabAt(0)?.select()
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting the tab here calls onTabSelected, which sets the pager to the position
                // it already has.
                binding.tabs.getTabAt(position)?.select()
                selectedPage = position
                // Rebuilds the menu so that onCreateMenu runs again with the new selectedPage.
                activity?.invalidateOptionsMenu()
            }
        })
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(com.belbetec.game.tirajbase.R.menu.tiraj_mix_my_bets, menu)
        // The period filter is only shown on the "past" tab
        menu.findItem(com.belbetec.game.tirajbase.R.id.menu_date_period)?.let {
            it.isVisible = selectedPage == 1
            preparePeriodFilter(it) { menuItem ->
                onPeriodFilterClicked(menuItem)
            }
        }
    }

    /**
     * Returns false for every item, so this provider handles no menu selections.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = false

    private class TabAdapter(fm: Fragment) : FragmentStateAdapter(fm) {
        override fun getItemCount(): Int = 2

        /**
         * Ids equal positions, so each of the two pages keeps a stable id.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> TirajMixMyBetsTabFragment.newInstance(CheckoutType.Live)
                // Index 1 is the page that the selectedPage == 1 check in onCreateMenu treats as
                // past.
                1 -> TirajMixMyBetsTabFragment.newInstance(CheckoutType.Past)
                else -> throw RuntimeException("Incorrect tab index.")
            }
        }
    }
}
