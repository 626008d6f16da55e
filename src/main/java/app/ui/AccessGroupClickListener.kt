/*
 * Handles a tap on an access group row by asking the server to switch the visitor's mobile access
 * group, unless the tapped group is already the fragment's selected one. The wrapper callback
 * posts the request result into a new LiveData, which is observed on the fragment's lifecycle.
 * Image loading is passed back to the fragment.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.listener.ItemActionListener
import app.viewmodel.MobileAccessGroupWrapperCallback
import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import app.session.SessionStore
import com.google.gson.JsonObject
import com.jalletia.woodsquare.model.MobileAccessGroup

class AccessGroupClickListener(private val fragment: MobileAccessFragment) : ItemActionListener {

    override fun onItemClick(v: View, obj: Any, position: Int) {
        val selectedGroup2 = fragment.selectedGroup
        // Groups are compared by id, so tapping the current group does nothing, and a null
        // selection always starts a switch. obj must be a MobileAccessGroup or the cast throws.
        if (selectedGroup2 == null || selectedGroup2.id != (obj as MobileAccessGroup).id) {
                val selected = obj as MobileAccessGroup
                fragment.showProgressBar()
            fragment.mobileAccessViewModel.let {
                val body = JsonObject().apply {
                    addProperty("id", selected.id)
                    addProperty("installationId", SessionStore.get("SessionStore.VISITOR_INSTALLATION_ID"))
                }
                // Each tap gets its own LiveData and observer, both bound to the fragment's
                // lifecycle.
                val liveData = MutableLiveData<Resource<ReturnObject<MobileAccessGroup>>>()
                it.apiService.switchMobileAccessGroup(
                    19L,
                    selected.id,
                    body
                ).enqueue(MobileAccessGroupWrapperCallback(liveData, it))
                liveData.observe(fragment, MobileAccessObserver(fragment, 5))
            }
        }
    }

    override fun loadImage(imageView: ImageView, url: String?) {
        fragment.loadingImage(imageView, url)
    }
}
