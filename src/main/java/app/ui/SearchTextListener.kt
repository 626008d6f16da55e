/*
 * Reloads the shops of the bound ShopDirectoryFragment when a search is submitted. Typing alone
 * triggers nothing.
 */
package app.ui

import androidx.appcompat.widget.SearchView

class SearchTextListener(val fragment: ShopDirectoryFragment) :
    SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (fragment.firstLoad) {
            fragment.firstLoad = true
        }
        fragment.loadShops()
        // Returning false leaves SearchView to run its default handling as well.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }
}
