package app.mobileaccess2

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.databinding.IconGridBinding
import com.jalletia.woodsquare.R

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
 * The more, report, home, help and shop buttons and the progress indicator have no field in the
 * binding; they are looked up by id in the same layout.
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
val IconGridBinding.serviceButton: ImageView get() = reportButton
val IconGridBinding.removeButton: ImageView get() = imageView9
val IconGridBinding.backButton: ImageView get() = imageView10
val IconGridBinding.closeButton: ImageView get() = imageView11
val IconGridBinding.editButton: ImageView get() = imageView12
val IconGridBinding.profileButton: ImageView get() = imageView12
val IconGridBinding.infoButton: ImageView get() = imageView13
val IconGridBinding.writeButton: TextView get() = textView1
val IconGridBinding.updateButton: TextView get() = textView3

// Where setMenuBar and MainActivity name one view in two ways, both names get it: type 5 (the
// mobile-access tab) shows help, 7 and 18 the "+" MainActivity handles as addButton, 8 (the fault
// report form) the report button, 9 (the profile) the edit-profile button.
val IconGridBinding.contactButton: ImageView get() = helpButton
val IconGridBinding.filterButton: ImageView get() = imageView1
val IconGridBinding.refreshButton: ImageView get() = imageView12
val IconGridBinding.captureButton: ImageView get() = imageView1
val IconGridBinding.moreButton: ImageView get() = root.findViewById(R.id.imgMore)
val IconGridBinding.reportButton: ImageView get() = root.findViewById(R.id.imgReport)
val IconGridBinding.homeButton: ImageView get() = root.findViewById(R.id.imgHome)
val IconGridBinding.helpButton: ImageView get() = root.findViewById(R.id.imgHelp)
val IconGridBinding.shopButton: ImageView get() = root.findViewById(R.id.imgShop)
val IconGridBinding.imageView: ImageView get() = root.findViewById(R.id.imgProgress)
val IconGridBinding.progressLayout: ImageView get() = root.findViewById(R.id.imgProgress)
