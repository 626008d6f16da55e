/*
 * Renders a two-group expandable list in a real RecyclerView. Headers show only group titles until
 * clicked. Clicking a header inserts its children below it and reports open or close, and clicking
 * a child checks it in its own group's selection. Each test lays the list out at a fixed size so
 * every row has a view holder to click.
 */
package libs

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.group.ChildItemGroup
import app.selection.SelectableGroup
import app.selection.SimpleSelectableGroup
import app.ui2.ClickableViewHolder
import expandable.SelectionState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.selection.CheckableViewHolder

@RunWith(RobolectricTestRunner::class)
class ExpandableListTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val groups = listOf(SimpleSelectableGroup("A", listOf("a1", "a2")), SimpleSelectableGroup("B", listOf("b1", "b2", "b3")))
    /**
     * Header holders append to opened, so tests can read the order of open and close calls.
     */
    val opened = mutableListOf<String>()

    inner class Header(v: View) : ClickableViewHolder(v) {
        // Called when the header's group opens.
        override fun onItemSelected() { opened += "open" }
        override fun onItemDeselected() { opened += "close" }
    }

    class Child(v: CheckedTextView) : CheckableViewHolder(v) {
        /**
         * The checked state lives on the CheckedTextView itself.
         */
        override fun getCheckable(): Checkable = itemView as CheckedTextView
    }

    private val adapter = object : SelectionState(groups) {
        override fun createHeaderViewHolder(parent: ViewGroup, viewType: Int) = Header(TextView(context))
        override fun bindHeaderViewHolder(holder: ClickableViewHolder, flatPosition: Int, group: ChildItemGroup) {
            (holder.itemView as TextView).text = group.title
        }
        override fun createChildViewHolder(parent: ViewGroup, viewType: Int) = Child(CheckedTextView(context))
        override fun bindChildViewHolder(holder: CheckableViewHolder, flatPosition: Int, group: SelectableGroup, childIndex: Int) {
            (holder.itemView as TextView).text = group.items[childIndex] as String
        }
    }

    /**
     * The adapter is attached with a linear layout manager; row views exist only after layout()
     * runs.
     */
    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = this@ExpandableListTest.adapter }

    private fun layout() {
        // 2000 px of height fits all five rows, so findViewHolderForAdapterPosition can find any
        // of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 2000)
    }

    @Test
    fun headersOpenAndCloseTheirGroup() {
        layout()
        // With both groups closed, only the two headers are shown.
        assertEquals(2, adapter.itemCount)
        // Position 1 is group B's header.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        layout()
        // 2 headers plus B's 3 children give 5 rows, in the order A, B, b1, b2, b3.
        assertEquals(5, adapter.itemCount)
        assertEquals("b3", (list.findViewHolderForAdapterPosition(4)!!.itemView as TextView).text)
        // There is no layout in between; the header holder at position 1 is still attached.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(2, adapter.itemCount)
        assertEquals(listOf("open", "close"), opened)
    }

    @Test
    fun checkingAChildRecordsItInItsGroup() {
        layout()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        layout()
        // Position 3 is b2, B's second child.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // Only b2 is checked, and only within B.
        assertArrayEquals(booleanArrayOf(false, true, false), groups[1].selectedChildren)
        // Group A stays unchecked.
        assertArrayEquals(booleanArrayOf(false, false), groups[0].selectedChildren)
    }
}
