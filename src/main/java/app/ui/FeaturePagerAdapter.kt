/*
 * Feeds a ViewPager one page per FeatureInfo. Each page is inflated from item_feature and shows
 * the feature's name. Its picture is loaded through imageLoader when one is set, and a
 * TypedClickListener carries the feature and its position. The page view itself is the key object
 * the pager tracks, which is why isViewFromObject compares the two directly and destroyItem
 * removes that same view.
 */
package app.ui

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.adapter.TypedClickListener
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.FeatureInfo

internal class FeaturePagerAdapter(context: Context, imageLoader: ItemActionListener?, featureInfos: ArrayList<FeatureInfo>) : PagerAdapter() {
    private val layoutInflater: LayoutInflater
    @JvmField var imageLoader: ItemActionListener?
    private val featureInfos: ArrayList<FeatureInfo>?

    override fun getCount(): Int {
        // A null list counts as zero pages.
        return featureInfos?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = layoutInflater.inflate(R.layout.item_feature, container, false)
        // The !! is reached only when getCount was above zero, so the list is non-null here.
        val feature: FeatureInfo = featureInfos!![position]
        val loader = imageLoader
        if (loader != null) {
            val imgPhoto = itemView.findViewById<ImageView>(R.id.imgPhoto)
            loader.loadImage(imgPhoto, feature.itemPicPath)
        }
        val name = itemView.findViewById<TextView>(R.id.tvName)
        name.text = feature.name
        itemView.setOnClickListener(TypedClickListener(this, itemView, feature, position))
        container.addView(itemView, 0)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView((`object` as View))
    }

    override fun saveState(): Parcelable? {
        // No state is saved, so the pager restores nothing.
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    }

    init {
        this.featureInfos = featureInfos
        this.imageLoader = imageLoader
        layoutInflater = LayoutInflater.from(context)
    }
}
