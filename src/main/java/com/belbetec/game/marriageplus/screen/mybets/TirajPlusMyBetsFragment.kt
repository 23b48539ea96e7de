/*
 * Shows live and past bets as two pages in a ViewPager2 tied to a TabLayout, and adds a
 * date-period menu item that is visible only on the past page. Choosing a period sets
 * selectedFilter, whose observer either sends a fixed period to the filter view model or asks it
 * to open a range picker. The picker request comes back as a LiveData command, and the chosen
 * dates return through rangeDaysPickCallback to setCustomDateRange. Each page change records
 * selectedPage and invalidates the options menu, so onCreateMenu runs again with the matching
 * visibility.
 */
package com.belbetec.game.marriageplus.screen.mybets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.util.DatePicker
import com.belbetec.game.marriageplus.R
import com.belbetec.game.marriageplus.databinding.FragmentTirajPlusMyBetsBinding
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.playerapp.base.api.period.PeriodFilterSupporter
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Date
import kotlin.properties.Delegates
import org.koin.androidx.viewmodel.ext.android.viewModel

class TirajPlusMyBetsFragment : BaseFragment(), PeriodFilterSupporter, MenuProvider {
    private val filterViewModel by viewModel<TirajPlusMyBetsFilterViewModel>()
    private val binding by viewBinding(FragmentTirajPlusMyBetsBinding::bind)

    private var selectedPage: Int = 0
    /**
     * Given to the range picker; it receives the chosen start and end days, which the view model
     * then widens to whole UTC days.
     */
    private val rangeDaysPickCallback: (Date, Date) -> Unit = { startDay: Date, endDay: Date ->
        filterViewModel.setCustomDateRange(startDay, endDay)
    }

    /**
     * The observable delegate fires only on assignment, so the initial LAST_7_DAYS value pushes
     * nothing to the view model. CUSTOM_RANGE sets no period here; the dates arrive later through
     * rangeDaysPickCallback.
     */
    override var selectedFilter: PeriodFilter by Delegates.observable(PeriodFilter.LAST_7_DAYS) { _, _, newValue ->
        when (newValue) {
            PeriodFilter.TODAY -> filterViewModel.setPeriod(PeriodHolder.TODAY)
            PeriodFilter.YESTERDAY -> filterViewModel.setPeriod(PeriodHolder.YESTERDAY)
            PeriodFilter.LAST_7_DAYS -> filterViewModel.setPeriod(PeriodHolder.LAST_7_DAYS)
            PeriodFilter.LAST_MONTH -> filterViewModel.setPeriod(PeriodHolder.LAST_MONTH)
            PeriodFilter.CUSTOM_RANGE -> filterViewModel.showRangePicker()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tied to the view lifecycle, so the provider is active only while the view is at least
        // RESUMED and is removed when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        return inflater.inflate(R.layout.fragment_tiraj_plus_my_bets, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeNonNull(filterViewModel.command) { command ->
            if (command.executed) return@observeNonNull
            command.executed = true
            when (command) {
                is TirajPlusMyBetsFilterViewModel.Command.OpenDatePicker -> {
                    with(DatePicker) {
                        childFragmentManager.showDateRangePicker(
                            command.dateFrom,
                            command.dateTo,
                            rangeDaysPickCallback
                        )
                    }
                }
            }
        }

        // Tabs and pages stay in step both ways. Selecting the tab that is already selected calls
        // onTabReselected, which does nothing, so the two listeners do not loop.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        // Passing false jumps to the page without a scroll animation.
                        binding.viewPager2.setCurrentItem(0, false)
                    }
                    1 -> {
                        binding.viewPager2.setCurrentItem(1, false)
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        binding.viewPager2.adapter = TabAdapter(this@TirajPlusMyBetsFragment)
        // Starts on the live page.
        binding.tabs.getTabAt(0)?.select()

        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabs.getTabAt(position)?.select()
                selectedPage = position
                // Rebuilding the menu makes onCreateMenu show the date item only when selectedPage
                // is 1, the past page.
                activity?.invalidateOptionsMenu()
            }

        })

    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(com.belbetec.game.tirajbase.R.menu.tiraj_mix_my_bets, menu)
        menu.findItem(com.belbetec.game.tirajbase.R.id.menu_date_period)?.let { item ->
            item.isVisible = selectedPage == 1
            preparePeriodFilter(item) { menuItem ->
                onPeriodFilterClicked(menuItem)
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false means this provider does not consume any menu selection.
        return false
    }

    private class TabAdapter(
        fm: Fragment
    ) : FragmentStateAdapter(fm) {
        /**
         * Position 0 builds the live tab and 1 builds the past tab. Since the count is 2, the
         * exception branch is not reached by the pager. The position also serves as the item id.
         */
        override fun getItemCount(): Int = 2
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    TirajPlusMyBetsTabFragment.newInstance(CheckoutType.Live)
                }
                1 -> {
                    TirajPlusMyBetsTabFragment.newInstance(CheckoutType.Past)
                }
                else -> throw RuntimeException("Incorrect tab index.")
            }
        }
    }

    companion object {
        fun newInstance() = TirajPlusMyBetsFragment()
    }


}
