/*
 * Shows a two-page pager of bet containers and keeps its tab strip and pages selecting each other.
 * The page index saved on each page change decides whether the date-period menu item is visible,
 * and it is shown only on page 1. Period choices arrive through selectedFilter and go to
 * MyBetsViewModel. A custom range instead makes that view model emit an OpenDatePicker command,
 * which this fragment observes and shows; the picker's callback then sends the chosen dates back
 * to setCustomDateRange.
 */
package app.screen.mybets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util.DatePicker
import com.aminography.primedatepicker.picker.callback.RangeDaysPickCallback
import com.google.android.material.tabs.TabLayout
import com.belbetec.androidapp.databinding.FragmentMyBetsBinding
import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.playerapp.base.api.period.PeriodFilterSupporter
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.common.arch.BaseFragment
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlin.properties.Delegates
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyBetsFragment : BaseFragment(),
    PeriodFilterSupporter {

    companion object {
        fun newInstance(): MyBetsFragment {
            return MyBetsFragment()
        }
    }

    private val binding by viewBinding(FragmentMyBetsBinding::bind)
    /**
     * Resolved from the activity, so other fragments of the same activity that ask for
     * MyBetsViewModel get this instance and its filter.
     */
    internal val viewModel: MyBetsViewModel by sharedViewModel()

    private val rangeDaysPickCallback = RangeDaysPickCallback { calendarFrom, calendarTo ->
        viewModel.setCustomDateRange(calendarFrom.time, calendarTo.time)
    }
    /**
     * The handler runs on every assignment, even when the value is unchanged. It does not run for
     * the initial LAST_7_DAYS, which matches the view model's own starting period. Any other
     * filter value is ignored.
     */
    override var selectedFilter by Delegates.observable(PeriodFilter.LAST_7_DAYS) { _, _, newValue ->
        when (newValue) {
            // This only asks for the picker. The period changes later, when the picked range
            // reaches setCustomDateRange.
            PeriodFilter.CUSTOM_RANGE -> viewModel.showRangePicker()
            PeriodFilter.TODAY -> viewModel.setTransactionsPeriod(PeriodHolder.TODAY)
            PeriodFilter.YESTERDAY -> viewModel.setTransactionsPeriod(PeriodHolder.YESTERDAY)
            PeriodFilter.LAST_7_DAYS -> viewModel.setTransactionsPeriod(PeriodHolder.LAST_7_DAYS)
            PeriodFilter.LAST_MONTH -> viewModel.setTransactionsPeriod(PeriodHolder.LAST_MONTH)
            else -> Unit
        }
    }

    /**
     * Pager position selected last; onPrepareOptionsMenu reads it.
     */
    private var selectedPage: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this the options-menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_my_bets, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel
            .command
            .observe(viewLifecycleOwner) {
                // LiveData gives its last value to a new observer, for example after the view is
                // recreated. Marking the command before handling it keeps the picker from opening
                // twice.
                if (it.executed) return@observe
                it.executed = true
                when (it) {
                    is MyBetsViewModel.Command.OpenDatePicker -> {
                        val picker = DatePicker.showDateRangePicker(
                            context = requireContext(),
                            startDate = it.dateFrom,
                            endDate = it.dateTo,
                            rangeDaysPickCallback = rangeDaysPickCallback
                        )
                        picker.show(childFragmentManager, DatePicker.getPickerTag())
                    }
                }
            }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    // Switches pages without animation; positions other than 0 and 1 are ignored.
                    0 -> binding.viewPager.setCurrentItem(0, false)
                    1 -> binding.viewPager.setCurrentItem(1, false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        binding.viewPager.adapter = TabAdapter(childFragmentManager)
        // The tab listener is already attached, so this also puts the pager on page 0.
        binding.tabs.getTabAt(0)?.select()

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            override fun onPageSelected(position: Int) {
                // Selecting a tab that is already selected only reaches onTabReselected, which
                // does nothing, so the two listeners do not loop.
                binding.tabs.getTabAt(position)?.select()
                selectedPage = position
                // Runs onPrepareOptionsMenu again so the filter item follows the new page.
                activity?.invalidateOptionsMenu()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // While the hint is false, this fragment adds and prepares no menu items.
        if (!userVisibleHint) return
        inflater.inflate(R.menu.my_bets, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (!userVisibleHint) return
        val filterMenu = menu.findItem(R.id.menu_date_period) ?: return
        // The period filter only applies to the history tab
        filterMenu.isVisible = selectedPage == 1
        preparePeriodFilter(this, filterMenu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_date_period) {
            onPeriodFilterClicked(this, item)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the fragment on the current page is resumed; the other stays at most started. getItem
     * builds a new fragment only when the manager holds none for that position.
     */
    private class TabAdapter(
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = 2

        override fun getItem(pos: Int): Fragment {
            return when (pos) {
                0 -> MyBetsContainerCurrentFragment.newInstance()
                1 -> MyBetsContainerHistoryFragment.newInstance()
                else -> throw RuntimeException("Incorrect tab index.")
            }
        }
    }
}
