/*
 * Shows pages of avatar images and reports taps. Items arrive as PagingData and are diffed by id.
 * Each bind loads the URL through Glide and colours the image's stroke. Two selection markers
 * coexist. selectedAvatar is set from outside and matched by URL. selectedId is set by the adapter
 * on tap, but only when isHighlightedSelected is true. A change to either one rebinds every row.
 */
package com.belbetec.auth.screen.profile.avatar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.belbetec.auth.R
import com.belbetec.auth.api.model.AvatarResponse

class AvatarsAdapter(
    private val isHighlightedSelected: Boolean = false
) : PagingDataAdapter<AvatarResponse, AvatarsAdapter.ViewHolder>(
    DiffEvaluator
) {

    /**
     * The setter rebinds every row because the position of the previously selected row is not
     * kept.
     */
    var selectedAvatar: String? = null
        set(value) {
            field = value

            notifyDataSetChanged()
        }

    /**
     * -1 means no row has been tapped yet.
     */
    private var selectedId = -1

    var onAvatarSelected: (Int, String) -> Unit = { _, _ -> }

    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val imageViewAvatar: ShapeableImageView = itemView.findViewById(R.id.imageViewProfile)

        fun bind(item: AvatarResponse) {
            Glide.with(itemView.context)
                .asDrawable()
                .load(item.avatarUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_profile_placeholder)
                .into(imageViewAvatar)

            if (selectedAvatar == item.avatarUrl) {
                imageViewAvatar.setStrokeColorResource(com.belbetec.common.R.color.colorAccent)
            } else {
                imageViewAvatar.setStrokeColorResource(com.belbetec.common.R.color.bluey_grey_56)
            }

            // This test runs after the URL check, so a tapped row gets the yellow-orange stroke
            // even when it also matches selectedAvatar.
            if (isHighlightedSelected && item.id == selectedId) {
                imageViewAvatar.setStrokeColorResource(com.belbetec.common.R.color.yellow_orange)
            }

            // The callback fires on every tap, repeat taps on the same item included.
            itemView.setOnClickListener {
                onAvatarSelected.invoke(item.id, item.avatarUrl)

                if (isHighlightedSelected) {
                    selectedId = item.id
                    notifyDataSetChanged()
                }
            }
        }
    }

    object DiffEvaluator : DiffUtil.ItemCallback<AvatarResponse>() {
        override fun areItemsTheSame(oldItem: AvatarResponse, newItem: AvatarResponse): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: AvatarResponse, newItem: AvatarResponse): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_avatar, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded. Such holders are left unbound and
        // keep their old image.
        getItem(position)?.also {
            holder.bind(it)
        }
    }
}
