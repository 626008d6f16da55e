/*
 * On a finger-down while the map is ready, turns off auto-follow and resets the locate button
 * icon; otherwise it only logs. Every event is then passed to the view's own onTouchEvent, and
 * true is returned when the view is null.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import com.jalletia.woodsquare.R

class MapTouchListener2(private val fragment: FloorMapFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            if (fragment.mapState == fragment.mapReadyState) {
                ViewLogger.logger.debug { " Touch to center on User false " }
                fragment.autoFollow = false
                fragment.viewBinding.firstButton.setImageResource(R.drawable.findme)
            } else {
                ViewLogger.logger.debug { " Touch the map but map is not yet loaded " }
            }
        }
        return (v?.onTouchEvent(event)?: true)
    }
}
