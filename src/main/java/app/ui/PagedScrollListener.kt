/*
 * Connects EndlessScrollListener to FloorGuideFragment. It reads the fragment's adapterAttached
 * and isLoaded flags as loading and last-page state. To load more, it sets isLoaded, counts an
 * attempt and calls fetchFloorGuide.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager

class PagedScrollListener(val fragment: FloorGuideFragment, glm: GridLayoutManager?) : EndlessScrollListener(glm) {
            override fun isLoading(): Boolean {
                return fragment.adapterAttached
            }

            override fun isLastPage(): Boolean {
                return fragment.isLoaded
            }

            override fun loadMoreItems() {
                fragment.isLoaded = true
                ++fragment.loadAttempts
                fragment.fetchFloorGuide()
            }
        }
