/*
 * Robolectric tests of the agent list and map screens. Each test creates accounts on the server
 * with a role, a business and a position, signs in, and hosts the fragment in a plain activity. It
 * then waits on the main looper until the list's adapter holds the expected rows, and lays them
 * out so their texts can be read. Between them, the tests check ordering and labels, the database
 * copy that stays in use until a forced reload, the distance from the device's location, the
 * filter popup, and the map's teardown.
 */
package app.screen.locations

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView
import app.OtherTestBase
import app.business.agent.LocationFilter
import app.business.agent.LocationFilterSupporter
import com.belbetec.playerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Finding agents on the list (jobs.md section 6): the businesses of the agents, from the server, then from the database. */
@RunWith(RobolectricTestRunner::class)
class LocationListFragmentTest : OtherTestBase() {

    /**
     * Creates an account with the given role and business name. All share one address, one
     * position and Monday working hours, so only role and name tell them apart.
     */
    private fun agent(phone: String, role: String, name: String?) = server.createPlayer(phone, "4321", points = 0.0).apply {
        this.role = role
        businessName = name
        address = "12 Rue Capois"
        latitude = 18.54
        longitude = -72.34
        workingHours = listOf(mapOf("dayOfWeek" to "MONDAY", "start" to "08:00:00", "end" to "17:00:00"))
    }

    /**
     * Set again by each list() call, so later calls use the latest activity and its view model.
     */
    private lateinit var activity: AppCompatActivity

    private fun list(): RecyclerView {
        // commitNow adds the fragment at once, so its view and recycler view exist when
        // findViewById runs.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LocationListFragment()).commitNow()
        return activity.findViewById(com.belbetec.androidapp.R.id.recyclerView)
    }

    /** The names of the rows on screen, once the list holds [count] agents. */
    private fun RecyclerView.awaitRows(count: Int): List<String> {
        // Runs the main looper until loading has given the adapter exactly count items. Another
        // count keeps it waiting.
        awaitUntil {
            shadowOf(context.mainLooper).idle()
            adapter!!.itemCount == count
        }
        // A RecyclerView only creates child views during layout. Fixed 1080 by 4000 pixels gives
        // room for every row these tests expect.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.textViewAgentName).text.toString() }
    }

    /** The names of the stored agents (read off the main thread, as Room asks). */
    private fun stored() = runBlocking(Dispatchers.IO) { database.locationsDAO().getAllLocations().map { it.name }.toSet() }

    @Test
    fun agentsOfBothListsShowByNameWithTheirKind() {
        // Of these three roles, only the two agent kinds should show, so the PLAYER one must be
        // left out.
        agent("50932222222", "WHOLESALER", "Zanmi Lotto")
        agent("50933333333", "REMITTANCE_AGENT", null)
        agent("50934444444", "PLAYER", "Not an agent")
        signIn()

        val rows = list()

        // Sorted by name; a business without a name shows the agent's phone.
        assertEquals(listOf("50933333333", "Zanmi Lotto"), rows.awaitRows(2))
        // After sorting by name, the phone sorts first because digits come before letters, so the
        // wholesaler is the second child.
        val wholesaler = rows.getChildAt(1)
        // Without a device location, the distance slot in the kind label shows "--m".
        assertEquals(context.getString(R.string.agent_type_wholesaler, "--m"),
            wholesaler.findViewById<TextView>(R.id.textViewAgentDistance).text.toString())
        assertEquals("12 Rue Capois", wholesaler.findViewById<TextView>(R.id.textViewAddress).text.toString())
        assertEquals(context.getString(R.string.agent_type_remittance, "--m"),
            rows.getChildAt(0).findViewById<TextView>(R.id.textViewAgentDistance).text.toString())
    }

    @Test
    fun storedAgentsShowUntilTheListIsPulledToRefresh() {
        agent("50932222222", "RETAILER", "Boutik Ti Jan")
        signIn()
        list().awaitRows(1)
        // Waits until the first load has also been written to the database, so the next screen has
        // a stored copy to read.
        awaitUntil { stored() == setOf("Boutik Ti Jan") }

        // A new agent opens: the screen opened again reads the stored agents, not the server.
        agent("50935555555", "RETAILER", "Anba Lakay")
        // A second screen with a new activity. The new agent is missing, which shows the list came
        // from the database and not the server.
        val rows = list()
        assertEquals(listOf("Boutik Ti Jan"), rows.awaitRows(1))

        // Pulling the list to refresh (the reload its refresh listener asks for) asks the server
        // again and stores what it answers.
        activity.getViewModel<LocationMapViewModel>().reload(force = true)
        assertEquals(listOf("Anba Lakay", "Boutik Ti Jan"), rows.awaitRows(2))
        assertEquals(setOf("Anba Lakay", "Boutik Ti Jan"), stored())
    }

    @Test
    fun theDevicesLocationGivesEachAgentItsDistance() {
        agent("50932222222", "WHOLESALER", "Zanmi Lotto")
        signIn()
        // Granting fine location and giving the GPS provider a last known position lets the screen
        // compute distances.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 18.55
            longitude = -72.34
            time = System.currentTimeMillis()
        }
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        }

        val rows = list()
        rows.awaitRows(1)

        val metres = FloatArray(1)
        // Expected distance between the device and the agent, who is 0.01 degree of latitude
        // south, about 1.1 km. The label must show that Float as written in a string template,
        // followed by "m".
        Location.distanceBetween(18.55, -72.34, 18.54, -72.34, metres)
        val distance = rows.getChildAt(0).findViewById<TextView>(R.id.textViewAgentDistance)
        // The distance comes in after the row does, so the test waits on the looper until the
        // label changes.
        awaitUntil {
            shadowOf(context.mainLooper).idle()
            distance.text.toString() == context.getString(R.string.agent_type_wholesaler, "${metres[0]}m")
        }
    }

    /** The location filter's popup shows the filter in use checked. */
    @Test
    fun theLocationFilterPopupChecksTheFilterInUse() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val label = TextView(activity).also { activity.setContentView(it) }
        shadowOf(context.mainLooper).idle()
        // A menu item whose action view is the label attached to the activity. The click handler
        // uses it as the popup's anchor.
        val item = MenuBuilder(activity).add(0, 1, 0, "").setActionView(label)
        val supporter = object : LocationFilterSupporter {
            override var selectedFilter = LocationFilter.RETAILER
        }

        // onPeriodFilterClicked is an extension that needs a LocationFilterSupporter in scope,
        // which gives it the filter in use.
        with(supporter) { activity.onPeriodFilterClicked(item) }
        val filters = shadowOf(context as Application).latestPopupWindow.contentView as ListView
        // Popup items follow the enum's order, so RETAILER's ordinal finds its entry.
        val inUse = filters.adapter.getItem(LocationFilter.RETAILER.ordinal) as MenuItem
        assertTrue(inUse.isCheckable && inUse.isChecked)
    }

    /** Leaving the map screen, its fragment destroyed after its view, releases the map without a crash. */
    @Test
    fun leavingTheMapScreenReleasesTheMap() {
        signIn()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, LocationMapFragment()).commitNow()
        shadowOf(context.mainLooper).idle()

        // There is no assertion. The test passes as long as pausing, stopping and destroying the
        // activity with the map fragment throws nothing.
        screen.pause().stop().destroy()
    }
}
