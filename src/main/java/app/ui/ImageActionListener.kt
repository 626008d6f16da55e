/*
 * Item listener for the visitor list. A click whose object is the string "remove" deletes the
 * visitor at the index passed as category and refreshes the list. Every other click is ignored,
 * and image loading is left to AddVisitorFragment.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener

class ImageActionListener(
  private val addVisitorFragment: AddVisitorFragment
) : ItemActionListener {
  override fun onItemClick(
    view: View,
    `object`: Any,
    category: Int
  ) {
    if(`object` is String){
      if(`object`.equals("remove")){
        addVisitorFragment.visitorList.removeAt(category)
        addVisitorFragment.refreshList()
      }
    }
  }

  override fun loadImage(imageView: ImageView, path: String?) {
    addVisitorFragment.loadingImage(imageView, path)
  }
}
