/*
 * Searches a tree of div nodes for the first video whose url equals a given url. findVideo
 * recurses depth-first: a video node is tested directly, while container, collection, grid, pager
 * and state nodes hand their child list to one shared loop. Tabs and sliders loop over their own
 * wrapped children, and any other node type ends that branch with null.
 */
package app.video.source

import app.ui4.UiUtils
import carousel.DiskCache
import carousel.DiskHistogram
import carousel.DivCollection
import carousel.DivContainer
import carousel.DivGrid
import carousel.DivPager
import carousel.DivSlider
import carousel.DivState
import carousel.DivTabs
import carousel.DivVideo

class VideoFinder internal constructor(val videoViewMapper: AppSerializer) {

    companion object {
        // Depth-first search through nested divs for the video with the given url.
        fun findVideo(node: DiskCache, url: String?): DivVideo? {
            // Set by exactly one branch below and walked by the final loop; branches that cannot
            // fill it return before that loop.
            val items: List<DiskHistogram>
            // A video is a leaf: it is returned only on an exact url match, and the search never
            // goes below it.
            if (node is DivVideo) {
                if (node.url == url) {
                    return node
                }
                return null
            }
            if (node is DivContainer) {
                items = node.items
            } else {
                if (node is DivCollection) {
                    // Collections supply their children through UiUtils.getItemList rather than
                    // through a field.
                    items = UiUtils.getItemList(node)
                } else {
                    if (node is DivGrid) {
                        items = node.items
                    } else {
                        if (node is DivPager) {
                            items = node.items
                        } else {
                            if (node is DivTabs) {
                                val tabIterator = node.items.iterator()
                                while (tabIterator.hasNext()) {
                                    val found = findVideo(tabIterator.next().item.div, url)
                                    if (found != null) {
                                        return found
                                    }
                                }
                                return null
                            }
                            if (node is DivState) {
                                val stateItems = node.items
                                // A state with no items list has nothing to search.
                                if (stateItems == null) {
                                    return null
                                }
                                items = stateItems
                            } else {
                                if (node is DivSlider) {
                                    for (sliderItem in node.items) {
                                        // Slider entries with no item or no div are skipped.
                                        val div = sliderItem.item?.div
                                        if (div != null) {
                                            val found = findVideo(div, url)
                                            if (found != null) {
                                                return found
                                            }
                                        }
                                    }
                                }
                                return null
                            }
                        }
                    }
                }
            }
            // Example: for a container with children [pager holding video(url a), video(url a)], a
            // search for a returns the video inside the pager, because its subtree is finished
            // before the next sibling is visited.
            val itemIterator = items.iterator()
            while (itemIterator.hasNext()) {
                val found = findVideo(itemIterator.next().div, url)
                if (found != null) {
                    return found
                }
            }
            return null
        }
    }
}
