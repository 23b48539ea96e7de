/*
 * Shows a list of push notification events in a RecyclerView, inflating one row per event and
 * filling it with the event's title, body and formatted date. Each row's clear button passes its
 * event to the onClearPressed callback. The adapter never changes the list and never calls a
 * notify method, so any change to the rows after a clear has to come from the caller.
 */
package com.belbetec.screen.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.R
import com.belbetec.common.api.model.PushNotificationEvent
import com.belbetec.common.util.NOTIFICATION_DATE_FORMATTER
import java.util.Date

class NotificationsAdapter(
    val notifications: List<PushNotificationEvent>,
    val onClearPressed: (PushNotificationEvent) -> Unit,
) : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_notification,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions run from zero to getItemCount minus one, so indexing the list directly stays
        // in range while the list size matches what the RecyclerView last saw.
        holder.bind(notifications[position])
    }

    override fun getItemCount(): Int = notifications.size

    /**
     * The holder is an inner class so that bind can reach the adapter's onClearPressed callback.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder and reused every time the row is bound again.
         */
        private val textViewTitle: TextView =
            itemView.findViewById(com.belbetec.screen.R.id.textViewTitle)
        private val textViewMessage: TextView =
            itemView.findViewById(com.belbetec.game.bigsix.R.id.textViewMessage)
        private val textViewDate: TextView =
            itemView.findViewById(com.belbetec.screen.R.id.textViewDate)
        private val buttonClear: View =
            itemView.findViewById(com.belbetec.game.bigsix.R.id.buttonClear)

        fun bind(notification: PushNotificationEvent) {
            textViewTitle.text = notification.title
            textViewMessage.text = notification.body
            // The date is passed to Date(long), so it is read as epoch milliseconds.
            textViewDate.text = NOTIFICATION_DATE_FORMATTER.format(Date(notification.date))
            // The listener is set again on each bind, so a recycled row reports the event it
            // currently shows.
            buttonClear.setOnClickListener { onClearPressed(notification) }
        }
    }
}
