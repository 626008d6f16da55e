/*
 * Applies a filter selection to ShopDirectoryFragment and reloads its shops. The incoming map,
 * keyed by item name, replaces selectedFilterMap. Each group titled "Building" or "Category"
 * rebuilds its id list from the items whose names appear in the map, and groups with any other
 * title are left alone.
 */
package app.ui

import android.view.View
import app.listener.CarparkActionListener
import com.jalletia.woodsquare.model.FilterItem

class FilterSelectionCallback(private val fragment: ShopDirectoryFragment) : CarparkActionListener {

    override fun onAction(view: View?, objects: Any, type: Int) {
        fragment.apply {
            selectedFilterMap = objects as HashMap<String, FilterItem>
            filterList.iterator().forEach { filterGroup ->
                if (filterGroup.title.equals("Building")) {
                    // A new list is made each time so ids from the previous selection never carry
                    // over; it stays empty when nothing in the group is picked.
                    selectedCategories = ArrayList()
                    filterGroup.items.forEach { item ->
                        val filterItem = item as FilterItem
                        if (selectedFilterMap.get(filterItem.name) != null) {
                            selectedCategories!!.add(filterItem.id.toString())
                        }
                    }
                } else if (filterGroup.title.equals("Category")) {
                    selectedBrands = ArrayList()
                    filterGroup.items.forEach { item ->
                        val filterItem = item as FilterItem
                        if (selectedFilterMap.get(filterItem.name) != null) {
                            selectedBrands!!.add(filterItem.id.toString())
                        }
                    }
                }
            }
            // Called once, after both lists are rebuilt.
            loadShops()
        }
    }
}
