package app.ui

import android.widget.Toast
import app.adapter.LevelAdapter
import com.jalletia.woodsquare.R

class LevelSelectListener(
    private val fragment: FindCarFragment
) : LevelAdapter.LevelClickListener {

    /**
     * Returns true only when the map is ready and the floor was switched. Otherwise it shows a
     * toast and returns false. position indexes elderexLevelList directly.
     */
    override fun onLevelClick(position: Int): Boolean {
        var success = false
        if (fragment.mapState == fragment.STATE_MAP_READY) {
            // Position 0 maps to level 0 without a lookup. Other positions index elderexLevelList
            // directly.
            fragment.switchFloor3(if (position == 0) 0 else fragment.elderexLevelList[position])
            // Picking a floor by hand stops following the user.
            fragment.followUser = false
            fragment.viewBinding.backButton.setImageResource(R.drawable.findme)
            success = true
        } else {
            Toast.makeText(
                fragment.context,
                R.string.map_not_yet_ready,
                Toast.LENGTH_SHORT
            ).show()
        }
        return success
    }
}
