package app.ui

import android.widget.Toast
import app.adapter.LevelAdapter
import com.jalletia.woodsquare.R

class ElderexLevelSelectListener(private val fragment: FloorMapFragment) : LevelAdapter.LevelClickListener {

    /**
     * Returns false and shows a toast while the map is not ready. position must be a valid index
     * into elderexLevelList.
     */
    override fun onLevelClick(position: Int): Boolean {
        return if (fragment.mapState == fragment.mapReadyState) {
            fragment.switchFloor2(fragment.elderexLevels[position])
            // Picking a floor by hand stops auto-follow and resets the button icon.
            fragment.autoFollow = false
            fragment.viewBinding.firstButton.setImageResource(R.drawable.findme)
            true
        } else {
            Toast.makeText(fragment.context, R.string.map_not_yet_ready, Toast.LENGTH_SHORT).show()
            false
        }

    }
}
