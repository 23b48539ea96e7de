/*
 * Shows a list of locations as markers on a Google map, with a bottom sheet that details the
 * tapped location and offers dialing and navigation. When the map arrives asynchronously, the
 * fragment either turns on the my-location layer at once or requests location permission first,
 * and then observes the view model's view state. Each Loaded state rebuilds all markers and moves
 * the camera to fit them. Marker taps and navigation commands from a shared view model both go
 * through selectMarker, which swaps the chosen marker to its selected icon and fills the sheet.
 * MapView lifecycle events are forwarded from the fragment's own callbacks.
 */
package app.screen.locations

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.screen.locations.LocationMapViewModel.ViewState
import app.screen.locations.LocationNavigationViewModel.NavigateToCommand
import app.util.distanceTo
import app.util.openNavigatorOrGoogleMaps
import app.util.toLatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import com.belbetec.androidapp.databinding.FragmentAgentsMapBinding
import com.belbetec.base.util.toDisplayDecimalFormat
import com.belbetec.base.api.model.LocationItem
import com.belbetec.base.api.model.toWorkingHoursShortInfo
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.util.dial
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LocationMapFragment : BaseFragment() {

    private val binding by viewBinding(FragmentAgentsMapBinding::bind)
    /**
     * Both view models come from Koin's sharedViewModel, so other screens sharing the same owner
     * can push navigation commands that this map reacts to.
     */
    private val viewModel: LocationMapViewModel by sharedViewModel()
    private val viewModelNavigation: LocationNavigationViewModel by sharedViewModel()
    /**
     * Assigned first thing in onViewCreated, before any callback that reads it can fire.
     */
    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<ConstraintLayout>

    /**
     * Stays null until getMapAsync delivers the map; every use goes through a safe call, so calls
     * made before then do nothing.
     */
    private var map: GoogleMap? = null

    /**
     * Last value emitted by viewModel.myLocation; read by the my-location button and by
     * updateDistance.
     */
    private var myLocation: Location? = null
    /**
     * The marker currently showing its selected icon; its tag is the LocationItem attached when
     * markers are built.
     */
    private var selectedMarker: Marker? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_agents_map, container, false)

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback below reverts the selected marker's icon whenever the sheet becomes hidden,
        // whether from the close button, a swipe or a reload.
        bottomSheetBehaviour = BottomSheetBehavior.from(view.findViewById<ConstraintLayout>(R.id.bottom_sheet))
        bottomSheetBehaviour.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    deselectCurrentMarker()
                }
            }
        })

        // MapView needs onCreate forwarded before getMapAsync; the other lifecycle forwards are at
        // the bottom of the class.
        binding.mapView.onCreate(savedInstanceState)
        // The map can arrive after the view has left the window, so each step re-checks attachment
        // before touching the fragment.
        binding.mapView.getMapAsync { googleMap ->
            if (!view.isAttachedToWindow) return@getMapAsync

            map = googleMap

            // With permission already held, the layer is enabled here; otherwise askPermissions
            // runs and its listener calls onAllPermissionsAreGranted after a grant.
            if (checkLocationPermissions()) {
                onAllPermissionsAreGranted()
            } else if (view.isAttachedToWindow) {
                askPermissions()
            }

            // State observation starts whatever the permission result, so markers still appear
            // when location is denied.
            if (view.isAttachedToWindow) {
                onMapLoaded()
            }
        }

        binding.bottomSheet.buttonClose.setOnClickListener {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // The sheet starts hidden and only expands once a marker is selected.
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN

        binding.buttonMyLocation.setOnClickListener {
            // The button does nothing without permission, with the location layer off, or before
            // any location fix has arrived.
            if (!checkLocationPermissions()) return@setOnClickListener
            if (map?.isMyLocationEnabled == false) return@setOnClickListener

            val location = myLocation
            if (location != null) {
                map?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(location.latitude, location.longitude),
                        DEFAULT_ZOOM
                    )
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun onAllPermissionsAreGranted() {
        map?.isMyLocationEnabled = true
        // The map's built-in button is hidden because buttonMyLocation takes its place.
        map?.uiSettings?.isMyLocationButtonEnabled = false

        if (isDetached || isRemoving || !isAdded) return

        // The view model is reloaded only from here, so from this fragment a load starts once
        // location permission is held.
        viewModel.reload(false)

        viewModel.myLocation.observe(viewLifecycleOwner) { location ->
            if (isDetached || isRemoving || !isAdded) return@observe
            myLocation = location

            // A known location shows the custom button. A null location hides it and refreshes an
            // open sheet, so its text is rebuilt with an empty distance.
            if (location != null) {
                binding.buttonMyLocation.show()
            }
            else {
                binding.buttonMyLocation.hide()
                val marker = selectedMarker
                if (marker != null) {
                    val tag = marker.tag
                    if (tag is LocationItem) {
                        updateDistance(tag)
                    }
                }
            }
        }
    }

    /**
     * Draws the drawable resource into an ARGB_8888 bitmap at its intrinsic size so it can serve
     * as a marker icon; the !! throws if the resource resolves to null.
     */
    private fun Context.getBitmapDescriptor(id: Int): BitmapDescriptor {
        val vectorDrawable = ResourcesCompat.getDrawable(resources, id, null)

        val bitmap = Bitmap.createBitmap(
            vectorDrawable!!.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun onMapLoaded() {
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                is ViewState.Loaded -> {
                    // Hiding the sheet and reverting the selected icon comes before clear(), which
                    // removes every marker from the map.
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
                    deselectCurrentMarker()
                    binding.progressBar.visibility = View.GONE

                    val markers = ArrayList<Marker>()
                    map?.clear()
                    for (agent in state.agents) {
                        val marker = map?.addMarker(
                            MarkerOptions()
                                .position(LatLng(agent.latitude, agent.longitude))
                                .icon(
                                    requireContext().getBitmapDescriptor(
                                        agent.iconNormal
                                    )
                                )
                                .anchor(0.5f, 1f)
                        )
                        // The tag links the marker to its LocationItem; selection, deselection and
                        // navigation commands all read it back.
                        marker?.tag = agent
                        if (marker != null) {
                            markers.add(marker)
                        }
                    }

                    // Camera choice: two or more markers fit a bounds with 100 px padding (for
                    // three locations, all three fit on screen); exactly one location zooms on it
                    // at DEFAULT_ZOOM; none falls back to fixed coordinates.
                    if (markers.size > 1) {
                        val builder = LatLngBounds.Builder()
                        markers.forEach { builder.include(it.position) }
                        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
                    } else if (state.agents.size == 1) {
                        map?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                markers.first().position,
                                DEFAULT_ZOOM
                            )
                        )
                    } else {
                        // No locations: fall back to a fixed default camera position
                        map?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    18.5430210,
                                    -72.3388590
                                ),
                                DEFAULT_ZOOM
                            )
                        )
                    }

                    // Returning true from selectMarker consumes the tap, so the map skips its
                    // default marker handling; false lets that default run.
                    map?.setOnMarkerClickListener { marker ->
                        selectMarker(marker)
                    }

                    // Finds the marker whose LocationItem id matches the command's location and
                    // selects only the first match. Commands of other types are ignored.
                    viewModelNavigation.navigateToCommand.observe(viewLifecycleOwner) { command ->
                        if (command is NavigateToCommand.NavigateTo) {
                            for (marker in markers) {
                                val location = marker.tag
                                if (location is LocationItem && location.id == command.location.id) {
                                    selectMarker(marker)
                                    break
                                }
                            }
                        }
                    }
                }

                is ViewState.Error -> {
                    // An error only hides the progress bar; markers from an earlier load stay on
                    // the map.
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Deselecting first keeps at most one marker showing the selected icon. The marker is stored
     * even when its tag is not a LocationItem, and false is returned then.
     */
    private fun selectMarker(marker: Marker): Boolean {
        deselectCurrentMarker()
        selectedMarker = marker
        val location = marker.tag
        return if (location is LocationItem) {
            marker.setIcon(requireContext().getBitmapDescriptor(location.iconSelected))
            onAgentClicked(location)
            true
        } else {
            false
        }
    }

    /**
     * Restores the normal icon but leaves selectedMarker set, so a later call sets the normal icon
     * on the same marker again.
     */
    private fun deselectCurrentMarker() {
        val marker = selectedMarker
        if (marker != null) {
            val location = marker.tag
            if (location is LocationItem) {
                marker.setIcon(requireContext().getBitmapDescriptor(location.iconNormal))
            }
        }
    }

    private fun updateDistance(location: LocationItem) {
        val userLocation = myLocation
        // Without a known user location the distance is empty. Otherwise the distance between the
        // two points is passed through toDisplayDecimalFormat and followed by "m".
        val distance = if (userLocation == null) {
            ""
        } else {
            "${
                userLocation.toLatLng().distanceTo(
                    LatLng(location.latitude, location.longitude)
                ).toDisplayDecimalFormat()
            }${
                "m"
            }"
        }

        // Each type picks a string resource that takes the distance text as its format argument.
        binding.bottomSheet.textViewAgentDistance.text = when (location.type) {
            LocationItem.Type.RETAILER -> getString(R.string.agent_type_retailer, distance)
            LocationItem.Type.WHOLESALER -> getString(R.string.agent_type_wholesaler, distance)
            LocationItem.Type.REMITTANCE_AGENT -> getString(R.string.agent_type_remittance, distance)
            LocationItem.Type.PAPER_SALE_AGENT -> getString(R.string.agent_type_remittance, distance)
        }
    }

    /**
     * Fills the sheet and rebinds both click listeners on every selection, so they always act on
     * the location currently shown.
     */
    private fun onAgentClicked(location: LocationItem) {
        binding.bottomSheet.textViewAgentName.text = location.name
        updateDistance(location)
        binding.bottomSheet.textViewAddress.text = location.address
        binding.bottomSheet.buttonPhone.text = location.phone
        // Working hours are summarised against the current time when the location is selected; the
        // text is not refreshed while the sheet stays open.
        binding.bottomSheet.textViewWorkingHours.text =
            location.workingHours.toWorkingHoursShortInfo(
                requireContext(),
                Date()
            )

        binding.bottomSheet.buttonPhone.setOnClickListener {
            startActivity(location.phone.dial())
        }

        binding.bottomSheet.buttonNavigate.setOnClickListener {
            // A null intent means no navigation app was found. An intent that cannot be started is
            // caught separately and shows a second message.
            val intent = requireContext().openNavigatorOrGoogleMaps(
                location.latitude,
                location.longitude
            )
            if (intent == null) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_please_install_navigator),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                try {
                    startActivity(intent)
                } catch (exc: ActivityNotFoundException) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error_please_install_navigator2),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        // The sheet is set to expanded only when it is not already in that state.
        if (bottomSheetBehaviour.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Centers on the selected location at DEFAULT_ZOOM, replacing the fit-all camera from the
        // last load.
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    location.latitude,
                    location.longitude
                ), DEFAULT_ZOOM
            )
        )
    }

    private fun checkLocationPermissions(): Boolean {
        // Either coarse or fine permission is enough. A missing context returns false before
        // requireContext can throw.
        return context != null && (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    private fun askPermissions() {
        // Returns early only when the view exists but is detached from the window.
        if (view?.isAttachedToWindow == false) return

        // If any permission is denied, this listener shows a snackbar with a rationale and a
        // button that opens settings; its callbacks do nothing.
        val snackbarPermissionListener = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
            .with(view, getString(R.string.permission_location_ratio))
            .withOpenSettingsButton(R.string.button_open_settings)
            .withCallback(object : Snackbar.Callback() {
                override fun onShown(snackbar: Snackbar) {
                }

                override fun onDismissed(snackbar: Snackbar, event: Int) {
                }
            })
            .build()

        // Either permission alone enables the location layer, as checkLocationPermissions accepts
        // on later checks.
        val multiplePermissionListener = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                // Re-checks instead of reading the report, so a coarse-only grant still enables
                // the location layer.
                if (checkLocationPermissions()) {
                    onAllPermissionsAreGranted()
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>,
                token: PermissionToken
            ) {
                // Continues the system request without a custom rationale step.
                token.continuePermissionRequest()
            }
        }

        // The composite listener delivers one result to both listeners: the granting logic and the
        // snackbar on denial.
        Dexter.withContext(requireContext())
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .withListener(
                CompositeMultiplePermissionsListener(
                    multiplePermissionListener,
                    snackbarPermissionListener
                )
            )
            .check()
    }

    override fun onStart() {
        super.onStart()
        // Start and resume reach the MapView after super; stop, pause and destroy reach it before
        // super.
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The MapView is destroyed in onDestroyView while the binding still refers to the current
        // view.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    companion object {
        /**
         * Zoom level shared by the my-location button, the single-location and fallback cameras,
         * and the selected marker.
         */
        private const val DEFAULT_ZOOM = 17f
    }
}
