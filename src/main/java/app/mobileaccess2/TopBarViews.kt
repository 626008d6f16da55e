package app.mobileaccess2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.databinding.IconGridBinding

/*
 * The top bar's views under the names MainActivity and the screens use. The binding of
 * menu_topbar (ToolbarBinding) exposes positional fields only; the ids behind them are:
 * imageView1 imgAdd, imageView2 imgLogo, imageView3 imgLogo1, imageView4 imgMenu,
 * imageView5 imgNoti, imageView6 imgQR, imageView7 imgSearch, imageView8 imgSetting,
 * imageView9 imgTrash, imageView10 imgBack, imageView11 imgClosePage, imageView12 imgEditProfile,
 * imageView13 imgInfo, relativeLayout1 menuLayout, relativeLayout2 the bar itself,
 * textView1 tvMyPost, textView2 tvNext, textView3 tvSave, textView4 tvSaveLaunchScreen,
 * textView5 tvTitle1.
 *
 * The layout has no view for the contact, filter, refresh, capture, more, report, home, help and
 * shop buttons nor for the progress indicator. Those are added to the bar's end section on first
 * use, hidden, so that showing them and listening to them works; they carry no icon until
 * menu_topbar gets them.
 */

val IconGridBinding.actionBar: RelativeLayout get() = relativeLayout2
val IconGridBinding.headerView: ImageView get() = imageView3
val IconGridBinding.logoImage: ImageView get() = imageView2
val IconGridBinding.titleText: TextView get() = textView5

val IconGridBinding.addButton: ImageView get() = imageView1
val IconGridBinding.menuButton: ImageView get() = imageView4
val IconGridBinding.notificationButton: ImageView get() = imageView5
val IconGridBinding.qrButton: ImageView get() = imageView6
val IconGridBinding.searchButton: ImageView get() = imageView7
val IconGridBinding.serviceButton: ImageView get() = imageView8
val IconGridBinding.removeButton: ImageView get() = imageView9
val IconGridBinding.backButton: ImageView get() = imageView10
val IconGridBinding.closeButton: ImageView get() = imageView11
val IconGridBinding.editButton: ImageView get() = imageView12
val IconGridBinding.profileButton: ImageView get() = imageView12
val IconGridBinding.infoButton: ImageView get() = imageView13
val IconGridBinding.writeButton: TextView get() = textView1
val IconGridBinding.updateButton: TextView get() = textView3

val IconGridBinding.contactButton: ImageView get() = addedButton("contact")
val IconGridBinding.filterButton: ImageView get() = addedButton("filter")
val IconGridBinding.refreshButton: ImageView get() = addedButton("refresh")
val IconGridBinding.captureButton: ImageView get() = addedButton("capture")
val IconGridBinding.moreButton: ImageView get() = addedButton("more")
val IconGridBinding.reportButton: ImageView get() = addedButton("report")
val IconGridBinding.homeButton: ImageView get() = addedButton("home")
val IconGridBinding.helpButton: ImageView get() = addedButton("help")
val IconGridBinding.shopButton: ImageView get() = addedButton("shop")
val IconGridBinding.imageView: ImageView get() = addedButton("progress")
val IconGridBinding.progressLayout: ImageView get() = addedButton("progress")

private fun IconGridBinding.addedButton(name: String): ImageView {
    val tag = "topbar:$name"
    val endSection = imageView7.parent as ViewGroup
    endSection.findViewWithTag<ImageView>(tag)?.let { return it }
    val button = ImageView(root.context)
    button.tag = tag
    button.contentDescription = name
    button.visibility = View.GONE
    endSection.addView(button, imageView7.layoutParams.width, imageView7.layoutParams.height)
    return button
}
