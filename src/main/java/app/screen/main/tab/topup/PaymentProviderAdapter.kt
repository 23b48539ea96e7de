/*
 * Shows top-up payment providers as selectable rows and keeps at most one row marked as checked. A
 * tap on a row records its position, redraws the old and new rows, and passes the chosen provider
 * to onSelectedListener. deselectAll clears the selection and reports null. The selection is
 * stored as a position, so it refers to whatever item sits at that index.
 */
package app.screen.main.tab.topup

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.view.withdrawal.CheckableFrameLayout
import com.belbetec.playerapp.R

class PaymentProviderAdapter(
    private var providers: List<TopUpPaymentType>
) : RecyclerView.Adapter<PaymentProviderAdapter.ViewHolder>() {

    /**
     * Receives the tapped provider, or null after deselectAll.
     */
    var onSelectedListener: (TopUpPaymentType?) -> Unit = {}

    /**
     * -1, the same value as RecyclerView.NO_POSITION, means no row is selected.
     */
    private var selectedPosition = -1

    /**
     * Replaces the whole list and redraws every row; selectedPosition is kept as it is.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updatePaymentMethods(newProviders: List<TopUpPaymentType>) {
        providers = newProviders
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_provider, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // setSelection redraws the affected rows and already calls onSelectedListener itself.
            setSelection(position)
            onSelectedListener(providers[position])
        }
        holder.bind(
            item = providers[position],
            isSelected = selectedPosition == position
        )
    }

    override fun getItemCount(): Int {
        return providers.size
    }

    /**
     * Redraws the previous row so it loses its check. For example, with 1 selected, tapping 3
     * rebinds rows 1 and 3. A negative position only redraws the old row and reports null.
     */
    private fun setSelection(position: Int) {
        val oldSelectedPosition = selectedPosition

        selectedPosition = position

        if (oldSelectedPosition >= 0) {
            notifyItemChanged(oldSelectedPosition)
        }
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition)
            onSelectedListener(providers[selectedPosition])
        } else {
            onSelectedListener(null)
        }
    }

    fun deselectAll() {
        setSelection(RecyclerView.NO_POSITION)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageViewLogo = itemView.findViewById<ImageView>(R.id.imageViewPaymentProviderLogo)
        private val textViewName = itemView.findViewById<TextView>(R.id.textViewPaymentProviderName)
        /**
         * The row's checked look comes from this layout's isChecked state.
         */
        private val viewMain: CheckableFrameLayout = itemView.findViewById(R.id.layoutMain)

        fun bind(item: TopUpPaymentType, isSelected: Boolean) {
            // icon and title are resource ids, resolved here against the row's context.
            imageViewLogo.setImageDrawable(ContextCompat.getDrawable(itemView.context, item.icon))
            textViewName.text = itemView.context.getString(item.title)
            viewMain.isChecked = isSelected
        }
    }
}
