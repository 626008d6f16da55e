/*
 * An ItemActionListener whose click and image-load methods both do nothing, for adapters that need
 * no callbacks.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener

class EmptyItemCallback : ItemActionListener {

    override fun onItemClick(view: View, objects: Any, position: Int) {

    }

    override fun loadImage(view: ImageView, url: String?) {

    }
}
