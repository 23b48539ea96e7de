/*
 * Flat rounded card that inflates one image view and fills it either from a drawable resource or
 * from a URL loaded with Glide. Only the URL form makes the card clickable, passing the link to
 * onBannerClickLinkPressed.
 */
package com.belbetec.base.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import com.belbetec.base.R

class SliderStaticBannerView : MaterialCardView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        init()
    }

    private lateinit var imageViewBanner: ImageView

    var onBannerClickLinkPressed: ((String) -> Unit)? = null

    private fun init() {
        inflate(context, R.layout.view_slider_banner, this)
        imageViewBanner = findViewById(R.id.imageViewBanner)
        cardElevation = 0f
        maxCardElevation = 0f
        useCompatPadding = false
        radius = resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat()
    }

    fun setImage(imageUrl: String?, url: String?) {
        // DiskCacheStrategy.ALL caches both the fetched data and the decoded result; the clock
        // drawable shows until loading ends.
        Glide
            .with(context)
            .asDrawable()
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_clock)
            .into(imageViewBanner)

        // The callback is read at click time, so it may be assigned after setImage. A null url
        // makes clicks do nothing.
        setOnClickListener {
            url?.let { onBannerClickLinkPressed?.invoke(it) }
        }
    }

    fun setImage(resource: Int) {
        imageViewBanner.setImageDrawable(ContextCompat.getDrawable(context, resource))
    }
}
