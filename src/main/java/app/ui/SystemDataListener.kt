/*
 * Handles taps on floor-guide items. With nothing selected yet, it opens a nested
 * FloorGuideFragment for the tapped SystemData. Once an item is selected, it builds a ShopInfo
 * from the tapped data, derives a floor number from the unit number and opens FloorMapFragment on
 * that floor. If no floor can be parsed, a short toast is shown instead.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.listener.ItemActionListener
import app.util.AppLogHolder
import app.util.ParseUnitErrorLog
import com.jalletia.woodsquare.model.ShopInfo
import com.jalletia.woodsquare.model.SystemData
import com.jalletia.woodsquare.utils.Constants

class SystemDataListener(
  private val floorGuideFragment: FloorGuideFragment
) : ItemActionListener {
  override fun onItemClick(
    view: View,
    `object`: Any,
    category: Int
  ) {
    if(floorGuideFragment.selectedItem == null){
      floorGuideFragment.swapOnParentFragmentsOnMain(
        FloorGuideFragment.newInstance(floorGuideFragment.key, `object` as SystemData),
        floorGuideFragment.key,
        Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
      )
    }else{
      val systemData = `object` as SystemData

      // Only value, ext3 and ext2 are carried over; the shop ID is 0 and every other field is
      // null.
      val shopInfo = ShopInfo(0L, systemData.value, systemData.ext3, systemData.ext2,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null)

      val unitNo = shopInfo.unitNo!!
      var i: Int? = null

      // The floor is the part between '#' and '-'; a leading "B" marks a basement level below zero
      try {
        // Example: "#B2-05" gives "B2" and floor -2, while "#03-11" gives floor 3. A missing '-'
        // makes the substring call throw, so the catch block logs the error, i stays null and the
        // toast appears.
        val unitNoSubstring = unitNo.substring(unitNo.indexOf("#") + 1, unitNo.indexOf("-"))
        if (unitNoSubstring.startsWith("B")) {
          val basementNumberSubstring = unitNoSubstring.substring(1, unitNoSubstring.length)
          i = 0 - basementNumberSubstring.toInt()
        } else {
          i = unitNoSubstring.toInt()
        }
      } catch (e: Exception) {
        AppLogHolder.log.error(e, ParseUnitErrorLog)

      }

      i?.let { floor ->
        floorGuideFragment.swapOnParentFragmentsOnMain(FloorMapFragment.newInstance(floorGuideFragment.key, shopInfo, floor, Constants.DIRECTORY_TYPE.FLOOR_GUIDE_DIRECTORY.id),
          floorGuideFragment.key,
          Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
      } ?: run {
        Toast.makeText(floorGuideFragment.context, "Failed to parse unit no:", Toast.LENGTH_SHORT).show()
      }
    }
  }

  override fun loadImage(imageView: ImageView, path: String?) {
    floorGuideFragment.loadingImage(imageView, path)
  }
}
