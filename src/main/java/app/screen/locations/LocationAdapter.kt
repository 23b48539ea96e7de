/*
 * Shows location items as rows with a name, address, phone, today's working hours, an icon and a
 * distance label that depends on the item's type, and reports row taps through a callback. The
 * host replaces agents and sets myLocation. Setting myLocation rebinds every row so distances are
 * recomputed, but a new agents list only appears once the caller dispatches updates itself. Each
 * row binds the item at its position, so agents must already hold the new list before any notify
 * call.
 */
package app.screen.locations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.distanceTo
import com.google.android.gms.maps.model.LatLng
import com.belbetec.base.api.model.LocationItem
import com.belbetec.base.api.model.toWorkingHoursShortInfo
import com.belbetec.playerapp.R
import java.util.Date
import kotlin.properties.Delegates

class LocationAdapter(
    var agents: List<LocationItem>
) : RecyclerView.Adapter<LocationAdapter.ViewHolder>() {

    /**
     * Any assignment, even of an equal value, rebinds every row because each row's distance text
     * depends on this position; null makes rows show the placeholder distance.
     */
    var myLocation: LatLng? by Delegates.observable(null) { _, oldValue, newValue ->
        notifyDataSetChanged()
    }

    /**
     * Called with the tapped item; while this is null, taps do nothing.
     */
    var onSelected: ((LocationItem) -> Unit)? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textViewAgentName: TextView = itemView.findViewById(R.id.textViewAgentName)
        private val textViewAgentDistance: TextView = itemView.findViewById(R.id.textViewAgentDistance)
        private val textViewAddress: TextView = itemView.findViewById(R.id.textViewAddress)
        private val textViewPhone: TextView = itemView.findViewById(R.id.textViewPhone)
        private val textViewWorkingHours: TextView = itemView.findViewById(R.id.textViewWorkingHours)

        private val imageViewLogo: ImageView = itemView.findViewById(R.id.imageViewTypeRemittance)

        fun bind(agent: LocationItem) {
            // Without a known position the placeholder "--" is used, and the later "m" suffix
            // still applies, so the label reads "--m".
            val distance = myLocation?.let { myLocation -> myLocation.distanceTo(LatLng(agent.latitude, agent.longitude)) } ?: "--"

            textViewAgentName.text = agent.name
            textViewAddress.text = agent.address
            textViewPhone.text = agent.phone
            // Hours are summarised against the time of binding, so this text only changes when the
            // row is rebound.
            textViewWorkingHours.text = agent.workingHours.toWorkingHoursShortInfo(context = itemView.context, date = Date())

            imageViewLogo.setImageResource(agent.iconNormal)

            // Each type picks its own label format, all given the same distance-with-unit
            // argument; the remittance and paper-sale types share one wording.
            when (agent.type) {
                LocationItem.Type.RETAILER -> {
                    textViewAgentDistance.text = itemView.context.getString(R.string.agent_type_retailer, "${distance}m")
                }
                LocationItem.Type.WHOLESALER -> {
                    textViewAgentDistance.text = itemView.context.getString(R.string.agent_type_wholesaler, "${distance}m")
                }
                LocationItem.Type.REMITTANCE_AGENT, LocationItem.Type.PAPER_SALE_AGENT -> {
                    textViewAgentDistance.text = itemView.context.getString(R.string.agent_type_remittance, "${distance}m")
                }
            }

            // The listener is replaced on every bind, so a recycled view reports the item it
            // currently shows.
            itemView.setOnClickListener {
                onSelected?.invoke(agent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_agent, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Reads the current list directly, so replacing agents changes the count at once, before
        // any update is dispatched.
        return agents.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(agents[position])
    }

}
