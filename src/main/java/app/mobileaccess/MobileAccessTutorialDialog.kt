/*
 * Shows a full-screen dialog that pages through tutorial slides, each an image plus a description,
 * picked by an integer type. newInstance stores the type in the fragment arguments. onCreateView
 * reads it back, fills tutorialInfoList with that type's slides and hands the same list to
 * TutorialPagerAdapter, which a CircleIndicator follows. The inner adapter reads the outer list
 * directly when it inflates each page, so the list must be filled before the adapter is attached.
 * Tapping the close icon or the "got it" text on a page dismisses the dialog. onStart stretches
 * the window to the screen and tints its background.
 */
package app.mobileaccess

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.util.ArrayList
import me.relex.circleindicator.CircleIndicator
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.TutorialInfo

class MobileAccessTutorialDialog : DialogFragment() {

    private var tutorialType: Int = DEFAULT_TYPE
    private var tutorialInfoList: ArrayList<TutorialInfo>? = null

    interface TutorialActionListener {
        fun onAction(position: Int, view: View)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate so the style is set before the dialog is built; STYLE_NO_FRAME
        // drops the standard dialog frame.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog_NoTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = layoutInflater.inflate(R.layout.dialog_tutorial, container, false)

        val viewPager = layout.findViewById<ViewPager>(R.id.mViewPager)
        val indicator = layout.findViewById<CircleIndicator>(R.id.viewCircleIndicator)

        // The fallback applies only when arguments is null. Bundle.getInt gives 0 for a missing
        // key, and any value no branch below lists leaves the list empty, so the pager shows no
        // pages.
        tutorialType = arguments?.getInt(ARG_TYPE) ?: DEFAULT_TYPE

        val context = requireContext()
        // A new list is made on each view creation, so recreating the view does not add the slides
        // a second time.
        tutorialInfoList = ArrayList<TutorialInfo>()

        // Load different tutorial list based on the tutorial type argument

        when (tutorialType) {
            DEFAULT_TYPE -> {
                tutorialInfoList!!.add(TutorialInfo(R.drawable.icon_tutorial_1, resources.getString(R.string.mobile_access_tutorial_1)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.icon_tutorial_3, resources.getString(R.string.mobile_access_tutorial_3)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.icon_tutorial_4, resources.getString(R.string.mobile_access_tutorial_4)))
            }
            // Admin and tenant show the same three slides.
            TYPE_ADMIN ->{
                tutorialInfoList!!.add(TutorialInfo(R.drawable.tenant_tutorial_01, resources.getString(R.string.mobile_access_tenant_tutorial_01)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.tenant_tutorial_02, resources.getString(R.string.mobile_access_tenant_tutorial_02)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.tenant_tutorial_03, resources.getString(R.string.mobile_access_tenant_tutorial_03)))
            }
            TYPE_WALK_IN_ACTIVATED -> {
                tutorialInfoList!!.add(TutorialInfo(R.drawable.icon_tutorial_1, resources.getString(R.string.mobile_access_tutorial_1)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.icon_tutorial_2, resources.getString(R.string.mobile_access_tutorial_2)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.icon_tutorial_3, resources.getString(R.string.mobile_access_tutorial_3)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.icon_tutorial_4, resources.getString(R.string.mobile_access_tutorial_4)))
            }
            // With only two slides, the "got it" text appears on the second page.
            TYPE_HUT_ACTIVATED -> {
                tutorialInfoList!!.add(TutorialInfo(R.drawable.icon_tutorial4, resources.getString(R.string.mobile_access_instr_card_activated)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.icon_tutorial5, resources.getString(R.string.mobile_access_instr_delete_not_app)))
            }
            TYPE_VISITOR_ACTIVATED -> {
                tutorialInfoList!!.add(TutorialInfo(R.drawable.icon_visitor_tutorial1, resources.getString(R.string.visitor_mobile_access_tutorial_1)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.icon_visitor_rsvp, resources.getString(R.string.mobile_access_tutorial_rsvp)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.icon_visitor_tutorial2, resources.getString(R.string.visitor_mobile_access_tutorial_2)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.icon_visitor_tutorial3, resources.getString(R.string.visitor_mobile_access_tutorial_3)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.icon_visitor_tutorial4, resources.getString(R.string.visitor_mobile_access_tutorial_4)))
            }
            TYPE_TENANT -> {
                tutorialInfoList!!.add(TutorialInfo(R.drawable.tenant_tutorial_01, resources.getString(R.string.mobile_access_tenant_tutorial_01)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.tenant_tutorial_02, resources.getString(R.string.mobile_access_tenant_tutorial_02)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.tenant_tutorial_03, resources.getString(R.string.mobile_access_tenant_tutorial_03)))
            }
            TYPE_RESIDENT -> {
                tutorialInfoList!!.add(TutorialInfo(R.drawable.resi_tutorial_1, resources.getString(R.string.mobile_access_resi_tutorial_1)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.resi_tutorial_2, resources.getString(R.string.mobile_access_resi_tutorial_2)))
                tutorialInfoList!!.add(TutorialInfo(R.drawable.resi_tutorial_3, resources.getString(R.string.mobile_access_resi_tutorial_3)))
            }
        }

        val adapter = TutorialPagerAdapter(
                context,
                tutorialInfoList!!,
                object : TutorialActionListener {
                    override fun onAction(position: Int, view: View) {
                        dismiss()
                    }
                }
        )

        viewPager.adapter = adapter
        indicator.setViewPager(viewPager)

        return layout
    }

    override fun onStart() {
        super.onStart()

        // The window exists only once the dialog has started, so sizing it here makes it fill the
        // screen whatever the layout root's params are.
        dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(requireContext(), R.color.color_mobile_access_tutorial_background)
                )
        )
    }

    /**
     * It is an inner class so pages can read tutorialInfoList and call dismiss() on the enclosing
     * fragment. getCount uses items while instantiateItem uses tutorialInfoList; both point to the
     * one list passed from onCreateView.
     */
    inner class TutorialPagerAdapter(
            context: Context?,
            private val items: ArrayList<TutorialInfo>?,
            var listener: TutorialActionListener?
    ) : PagerAdapter() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * Type 0 is the close icon and type 1 the "got it" text. Both dismiss the dialog, and type
         * 0 also prints the position and list size to standard output; any other type does
         * nothing.
         */
        private inner class ImageClickListener(val position : Int, val imageView: ImageView, val type : Int) : View.OnClickListener{
            override fun onClick(view: View?) {
                when(type){
                    0 ->{
                        println(">>>TUTORIAL_ADAPTER: position = $position")
                        println(">>>TUTORIAL_ADAPTER: size = ${tutorialInfoList?.size}")
                        println(">>>TUTORIAL_ADAPTER: ${tutorialInfoList?.size?.plus(-1)}")
                        dismiss()
                    }
                    1 ->{
                        dismiss()
                    }
                }
            }

        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = inflater.inflate(R.layout.item_tutorial, container, false)

            // The pager asks only for positions from 0 up to getCount minus one, so the index
            // stays in range.
            val info = tutorialInfoList!![position]

            val imgClose = view.findViewById<ImageView>(R.id.imgClose)
            val tvDescription = view.findViewById<TextView>(R.id.tvDescription)
            val imgTutorial = view.findViewById<ImageView>(R.id.imgTutorial)
            val tvGotIt = view.findViewById<TextView>(R.id.tvGotIt)

            tvDescription.text = info.description
            imgTutorial.setImageResource(info.imageID)

            imgClose.setOnClickListener(ImageClickListener(position, imgClose, 0))
            tvGotIt.setOnClickListener(ImageClickListener(position, imgClose, 1))

            val lastIndex = (tutorialInfoList?.size ?: 0) + -1

            println("instantiateItem: position = $position")
            println("instantiateItem: lastIndex = $lastIndex")

            // With three slides, lastIndex is 2: pages 0 and 1 hide the button and page 2 shows
            // it. INVISIBLE keeps the button's space so the layout does not shift between pages.
            tvGotIt.visibility = if (position < lastIndex) View.INVISIBLE else View.VISIBLE

            // Returning the view itself makes the page its own key for isViewFromObject and
            // destroyItem.
            container.addView(view, 0)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * Returning null means the adapter keeps no state of its own across recreation; the slides
         * come back from onCreateView.
         */
        override fun saveState(): Parcelable? = null
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    }

    companion object {
        private const val ARG_TYPE = "MobileAccessTutorialDialog.ARG_TYPE"

        const val DEFAULT_TYPE = 1
        const val TYPE_HUT_ACTIVATED = 2
        const val TYPE_VISITOR_ACTIVATED = 3
        const val TYPE_WALK_IN_ACTIVATED = 4
        const val TYPE_ADMIN = 5
        const val TYPE_RESIDENT = 6
        /**
         * Values must stay distinct, because a repeated value would always take the earlier branch
         * in onCreateView.
         */
        const val TYPE_TENANT = -1

        /**
         * Use this instead of the constructor so the type travels in arguments, which the
         * framework restores when it recreates the fragment.
         */
        fun newInstance(type: Int): MobileAccessTutorialDialog {
            val dialog = MobileAccessTutorialDialog()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            dialog.arguments = args

            return dialog
        }
    }
}
