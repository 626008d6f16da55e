/*
 * Stops following the user when the map is touched. On a touch-down while mapState equals
 * STATE_MAP_READY, followUser is cleared and the back button switches to the findme icon.
 * Otherwise the touch is only logged.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import com.jalletia.woodsquare.R

class MapTouchListener(private val findCarFragment: FindCarFragment) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if ( event?.action == MotionEvent.ACTION_DOWN) {
            if (
                findCarFragment.mapState == findCarFragment.STATE_MAP_READY) {
                logger.debug(TouchCenterLogger)
                findCarFragment.followUser = false
                findCarFragment.viewBinding.backButton.setImageResource(R.drawable.findme)
            } else {
                logger.debug(TouchNotLoadedLogger)
            }
        }
        // Returning the view's own onTouchEvent lets the map keep handling the gesture. A null
        // view counts as consumed.
        return view?.onTouchEvent(event) ?:true

    }

    object TouchCenterLogger : (()->Any) {
        override fun invoke(): Any = " Touch to center on User false "
    }

    object TouchNotLoadedLogger : (()->Any) {
        override fun invoke(): Any = " Touch the map but map is not yet loaded "
    }
}
