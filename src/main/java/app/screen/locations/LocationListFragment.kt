/*
 * Shows the location list from a view model shared with other screens, keeping one adapter for the
 * fragment's lifetime and attaching it to each new view. The view model's location feeds the
 * adapter's distance labels, swipe-to-refresh asks for a forced reload, and its view state drives
 * the progress bar, empty text, error toasts and list contents. Row taps go to a separate shared
 * navigation view model. Observers are tied to the view lifecycle, so they stop when the view is
 * destroyed and are registered again for the next view.
 */
package app.screen.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.toLatLng
import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseFragment
import com.belbetec.androidapp.databinding.FragmentLocationListBinding
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A fragment representing a list of Items.
 */
class LocationListFragment : BaseFragment() {

    /**
     * Bound to the view returned by onCreateView, so it may only be used between onViewCreated and
     * onDestroyView.
     */
    private val binding by viewBinding(FragmentLocationListBinding::bind)

    /**
     * Obtained through Koin's sharedViewModel, so the host activity's other fragments use these
     * same instances.
     */
    private val viewModel by sharedViewModel<LocationMapViewModel>()
    private val viewModelNavigation by sharedViewModel<LocationNavigationViewModel>()

    /**
     * Created once per fragment instance and kept across view recreation, so the current list
     * survives when the view is rebuilt.
     */
    private val adapter = LocationAdapter(emptyList())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_location_list, container, false)
    }

    override fun onDestroyView() {
        // The adapter lives on in the field, so detaching it here stops it from holding on to the
        // RecyclerView being destroyed.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(
            binding.recyclerView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.adapter = adapter

        adapter.onSelected = {
            viewModelNavigation.navigateTo(it)
        }

        // Each emission sets the adapter's location, which rebinds every visible row.
        viewModel.myLocation.observe(viewLifecycleOwner) {
            adapter.myLocation = it.toLatLng()
        }

        binding.swipeToRefresh.setOnRefreshListener {
            // The refresh spinner is cleared only when a later Loaded or Error state arrives.
            viewModel.reload(force = true)
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is LocationMapViewModel.ViewState.Loading -> {
                    // Only the progress bar changes here; the empty text and rows keep their
                    // previous state.
                    binding.progressBar.visibility = View.VISIBLE
                }
                is LocationMapViewModel.ViewState.Loaded -> {
                    binding.progressBar.visibility = View.GONE
                    binding.textViewEmpty.visibility = if (viewState.agents.isEmpty()) View.VISIBLE else View.GONE

                    // The diff is computed against the old list before agents is replaced, and
                    // dispatched afterwards, because the adapter's count and binding read agents
                    // directly.
                    val diffResult = DiffUtil.calculateDiff(LocationsDiffCallback(adapter.agents, viewState.agents))
                    adapter.agents = viewState.agents
                    diffResult.dispatchUpdatesTo(adapter)

                    binding.swipeToRefresh.isRefreshing = false
                }
                is LocationMapViewModel.ViewState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(requireContext(), viewState.error.errorMessage(), Toast.LENGTH_LONG).show()
                    // An error hides the empty text but keeps whatever rows the adapter already
                    // holds.
                    binding.textViewEmpty.visibility = View.GONE
                    binding.swipeToRefresh.isRefreshing = false
                }
            }
        }
    }
}
