/*
 * Rounded, flat card that shows one banner image, loaded either from a URL with Glide or from a
 * drawable resource, and reports taps on its link through a callback. Each constructor calls init,
 * which inflates the layout and finds the image view before either setImage can use it.
 */
package app.screen.main.tab.play

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import com.belbetec.keno.R as KenoR
import com.belbetec.playerapp.R

class SliderStaticBannerView : MaterialCardView {
    private lateinit var imageViewBanner: ImageView
    /**
     * Set by the owner; while it is null, taps are ignored.
     */
    var onBannerClickLinkPressed: ((String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.view_slider_static_banner, this)

        imageViewBanner = findViewById(KenoR.id.imageViewBanner)

        // Elevation and compat padding are zeroed so the card draws no shadow or extra inset
        // around the banner.
        cardElevation = 0f
        maxCardElevation = 0f
        useCompatPadding = false
        radius = resources.getDimensionPixelSize(KenoR.dimen.card_corner_radius).toFloat()
    }

    fun setImage(imageUrl: String?, url: String?) {
        Glide.with(context)
            .asDrawable()
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(KenoR.drawable.ic_clock)
            .into(imageViewBanner)

        // Each call replaces the previous listener; a null url or a null callback makes taps do
        // nothing.
        setOnClickListener {
            url?.let {
                onBannerClickLinkPressed?.invoke(it)
            }
        }
    }

    /**
     * Leaves in place any click listener set by an earlier URL-based call.
     */
    fun setImage(@DrawableRes resource: Int) {
        imageViewBanner.setImageDrawable(ContextCompat.getDrawable(context, resource))
    }
}
