/*
 * A flat, rounded card that shows one banner image, loaded from a URL with Glide or set from a
 * drawable resource. Every constructor runs init, which inflates the layout and finds
 * imageViewBanner, the view that both setImage overloads use.
 */
package com.belbetec.common.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import com.belbetec.common.R

class SliderStaticBannerView : MaterialCardView {

    private lateinit var imageViewBanner: ImageView

    var onBannerClickLinkPressed: ((idWeb: String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init()
    }

    private fun init() {
        inflate(context, R.layout.view_slider_banner, this)
        imageViewBanner = findViewById(R.id.imageViewBanner)
        // Elevation and compat padding are set to zero so the card draws flat, with only its
        // rounded corners.
        cardElevation = 0.0f
        maxCardElevation = 0.0f
        useCompatPadding = false
        radius = resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat()
    }

    fun setImage(imageUrl: String?, url: String?) {
        // Caches both the source and the transformed image on disk, and shows the clock drawable
        // while loading.
        val glideRequest = Glide.with(context)
                .asDrawable()
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_clock_16dp)

        glideRequest.into(imageViewBanner)

        // Each call replaces the click listener. A null url or an unset onBannerClickLinkPressed
        // makes clicks do nothing.
        setOnClickListener {
            if (url != null) {
                onBannerClickLinkPressed?.invoke(url)
            }
        }
    }

    fun setImage(resource: Int) {
        // Leaves any click listener set by the URL overload in place.
        imageViewBanner.setImageDrawable(ContextCompat.getDrawable(context, resource))
    }
}
