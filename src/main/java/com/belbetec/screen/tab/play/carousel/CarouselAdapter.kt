/*
 * Supplies banner slides to a carousel RecyclerView and maps each adapter position to a real slide
 * with position modulo slide count, so a list reported as almost endless wraps around. Remote
 * banners are loaded by URL through Glide, and a placeholder shows only after a load fails. Static
 * banners are set from a drawable resource. The owner sets slides before the RecyclerView asks for
 * views, and onClicked is handed to each holder at bind time.
 */
package com.belbetec.screen.tab.play.carousel

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belbetec.common.config.SliderItem
import com.belbetec.screen.R

class CarouselAdapter : RecyclerView.Adapter<CarouselAdapter.ViewHolder>() {

    companion object {
        /**
         * The only view type, because both banner kinds share one layout.
         */
        private const val TYPE_BANNER = 1
    }

    var slides: List<SliderItem> = emptyList()
    var onClicked: (SliderItem) -> Unit = {}

    /**
     * The number of distinct slides. Positions are reduced modulo this value, so binding with no
     * slides would divide by zero; getItemCount prevents that by reporting 0 in that case.
     */
    val realCount: Int
        get() = slides.size

    override fun getItemViewType(position: Int): Int {
        // With three slides, position 7 maps to slide 7 % 3 = 1.
        return when (slides[position % realCount]) {
            is SliderItem.RemoteBanner -> TYPE_BANNER
            is SliderItem.StaticBanner -> TYPE_BANNER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_BANNER -> ViewHolderBanner(
                inflater.inflate(R.layout.item_banner, parent, false)
            )
            else -> throw RuntimeException("Illegal type.")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: SliderItem = slides[position % realCount]
        holder.bind(item, onClicked)
    }

    // More than one slide: report a virtually endless list so the carousel loops.
    override fun getItemCount(): Int = if (realCount > 1) Int.MAX_VALUE else realCount

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(item: SliderItem, onClicked: (SliderItem) -> Unit)

    }

    inner class ViewHolderBanner(itemView: View) : ViewHolder(itemView) {

        private val imageViewBanner: ImageView = itemView.findViewById(R.id.imageViewBanner)
        internal val imageViewBannerPlaceholder: ImageView =
            itemView.findViewById(R.id.imageViewBannerPlaceholder)

        override fun bind(item: SliderItem, onClicked: (SliderItem) -> Unit) {
            when (item) {
                is SliderItem.RemoteBanner -> {
                    Glide.with(itemView.context)
                        .asDrawable()
                        .load(item.bannerUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .addListener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // Returning false leaves Glide's default failure handling of the
                                // target in place.
                                imageViewBannerPlaceholder.visibility = View.VISIBLE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // The placeholder is hidden on success, so a recycled holder that
                                // showed it after a failure does not keep it over the new image.
                                imageViewBannerPlaceholder.visibility = View.INVISIBLE
                                return false
                            }

                        })
                        .into(imageViewBanner)
                    // The listener is set on every bind because this holder may last have shown a
                    // static banner, whose branch clears the listener.
                    itemView.setOnClickListener { onClicked(item) }
                }
                is SliderItem.StaticBanner -> {
                    // Static banners are not clickable. Clearing the listener and any pending
                    // Glide request stops an earlier remote load from replacing this image or
                    // firing an old click.
                    itemView.setOnClickListener(null)
                    Glide.with(itemView.context).clear(imageViewBanner)
                    imageViewBannerPlaceholder.visibility = View.INVISIBLE
                    imageViewBanner.setImageDrawable(
                        ContextCompat.getDrawable(imageViewBanner.context, item.resource)
                    )
                }
                else -> throw RuntimeException("Illegal type.")
            }
        }

    }

}
