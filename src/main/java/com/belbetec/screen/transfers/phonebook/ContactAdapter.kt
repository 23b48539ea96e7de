/*
 * Lays out a scrollable phone book in which single-letter header rows and contact rows share one
 * list. getItemViewType maps each sealed ContactItem subtype to a view type. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts both the holder and the item back to
 * that same subtype. A tap on a contact row goes to onContactSelected. Assigning a new list to
 * contacts does not itself refresh the RecyclerView.
 */
package com.belbetec.screen.transfers.phonebook

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.screen.R

/**
 * Headers and contacts may appear in any order; the adapter renders the list exactly as given and
 * does no grouping of its own.
 */
class ContactAdapter(
    var contacts: List<ContactItem> = listOf()
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    companion object {
        private const val TYPE_ALPHABET_POINTER = 1
        private const val TYPE_CONTACT = 2
    }

    /**
     * While this is null, taps on contact rows do nothing.
     */
    var onContactSelected: ((ContactItem.Contact) -> Unit )? = null

    /**
     * Any view type other than TYPE_CONTACT gets the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == TYPE_CONTACT) ContactViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false))
            else AlphabetPointerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_alphabet_pointer, parent, false))

    /**
     * The when must cover every ContactItem subclass, so adding a subclass requires a new branch
     * here.
     */
    override fun getItemViewType(position: Int): Int =
        when(contacts[position]) {
            is ContactItem.AlphabetPointer -> TYPE_ALPHABET_POINTER
            is ContactItem.Contact -> TYPE_CONTACT
    }

    override fun getItemCount() = contacts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts hold because RecyclerView only binds a holder created for the same view type
        // this method recomputes.
        if (getItemViewType(position) == TYPE_CONTACT) {
            (holder as ContactViewHolder).bind(contacts[position] as ContactItem.Contact)
        } else {
            (holder as AlphabetPointerViewHolder).bind(contacts[position] as ContactItem.AlphabetPointer)
        }
    }

    inner class ContactViewHolder(val view: View): RecyclerView.ViewHolder(view) {

        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewContactName)
        private val textViewInitials: TextView = itemView.findViewById(R.id.textViewInitials)
        private val imageViewInitials: ImageView = itemView.findViewById(R.id.imageViewInitials)
        private val textViewPhone: TextView = itemView.findViewById(R.id.textViewDescription)
        private val textViewLastTransaction: TextView = itemView.findViewById(R.id.textViewLastTransaction)

        @SuppressLint("SetTextI18n")
        fun bind(contactItem: ContactItem.Contact) {
            // With a blank name, the phone number becomes the title, the second line is hidden and
            // the image takes the place of the initials. loadContacts produces this case when a
            // contact's name equals its number.
            if (!contactItem.displayName.isBlank()) {
                textViewTitle.text = contactItem.displayName
                textViewPhone.visibility = View.VISIBLE
                textViewInitials.text = contactItem.initials
                imageViewInitials.visibility = View.GONE
                textViewPhone.text = contactItem.phoneNumber
            } else {
                textViewTitle.text = contactItem.phoneNumber
                textViewPhone.visibility = View.GONE
                // Cleared so that a recycled holder does not keep the previous contact's initials.
                textViewInitials.text = ""
                imageViewInitials.visibility = View.VISIBLE
            }
            // The raw Long is shown without formatting, so 1500 appears as "1500". Zero or a
            // negative amount hides the line.
            if (contactItem.amount > 0) {
                textViewLastTransaction.text = contactItem.amount.toString()
                textViewLastTransaction.visibility = View.VISIBLE
            } else {
                textViewLastTransaction.visibility = View.GONE
            }
            // The listener is replaced on every bind, so a recycled row reports its current item
            // rather than an earlier one.
            itemView.setOnClickListener {
                onContactSelected?.invoke(contactItem)
            }
        }
    }

    inner class AlphabetPointerViewHolder(val view: View): RecyclerView.ViewHolder(view) {

        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewAlphabetPointer)

        fun bind(contactItem: ContactItem.AlphabetPointer) {
            textViewTitle.text = contactItem.letter.toString()
            // Header rows drop any click listener so they do not respond to taps.
            itemView.setOnClickListener(null)
        }
    }
}
