package com.sydenex.android.cep.myCoke.view.components.stickyFooterDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pushes the last adapter item down so it rests at the bottom of the RecyclerView when the content
 * is shorter than the view. When the content fills the view, the offset is 0.
 */
class StickyFooterItemDecoration : RecyclerView.ItemDecoration() {
  companion object {
    /**
     * Force a RecyclerView adapter refresh.
     *
     * Used internally to trigger re-measurement when placeholder offsets
     * are applied to calculate the projected footer height.
     *
     * @param view The RecyclerView to refresh
     */
    private fun refreshAdapter(view: RecyclerView) {
      view.adapter!!.notifyDataSetChanged()
    }

  }

  /**
   * Safely computes the footer offset needed for the last item to
   * avoid overlap or negative offsets.
   *
   * @param parent The RecyclerView
   * @param footerView The footer view
   * @param itemCount Total items count
   */
  private fun computeFooterOffset(parent: RecyclerView, footerView: View, itemCount: Int): Int {
    val measured = measureContentHeight(parent, footerView, itemCount)
    val calculated = parent.height - measured
    // Example: a 1000 px parent with 600 px of content plus a 150 px footer gives 250. A 1100 px
    // total clamps to 0 rather than a negative offset.
    return if (calculated < 0) 0 else calculated
  }

  /**
   * Calculates and applies the correct offset for the last item
   * so the footer is visibly sticky.
   *
   * @param outRect Item decoration rect
   * @param view The last item's view
   * @param parent The RecyclerView
   * @param state The RecyclerView state
   */
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
  ) {
    // The adapter must be attached before decorations run; a null adapter throws here.
    val adapter = parent.adapter!!
    val itemCount = adapter.itemCount

    if (isLastItem(parent, view, itemCount)) {
      // Footer not laid out yet: apply a placeholder offset and refresh later
      if (view.height == 0 && state.didStructureChange()) {
        applyPlaceholderOffset(outRect, view, parent)
        return
      }
      val sticky = computeFooterOffset(parent, view, itemCount)
      outRect.set(0, sticky, 0, 0)
    }
  }

  /**
   * Returns true if [view] is the last child in the RecyclerView layout.
   *
   * @param parent The RecyclerView
   * @param view The candidate view
   * @param itemCount Total number of items
   */
  private fun isLastItem(
    parent: RecyclerView,
    view: View,
    itemCount: Int,
  ) = parent.getChildAdapterPosition(view) == (itemCount - 1)

  /**
   * Sets a placeholder offset and forces a refresh so that the
   * footer height can be measured in the next pass.
   *
   * @param outRect Item decoration rect
   * @param view Footer placeholder view
   * @param parent RecyclerView instance
   */
  private fun applyPlaceholderOffset(
    outRect: Rect, view: View, parent: RecyclerView) {
    outRect.set(0, 5000, 0, 0)
    // Posting defers the refresh until after the current offset pass, so the next layout pass sees
    // the footer's measured height.
    view.post { refreshAdapter(parent) } // force recycler refresh
  }

  /**
   * Sums the visible content height (excluding the last item) plus
   * the footer view height.
   *
   * @param parent The RecyclerView
   * @param footerView The last item view
   * @param itemCount Total items count
   */
  private fun measureContentHeight(parent: RecyclerView, footerView: View, itemCount: Int): Int {
    val childCount = parent.childCount
    // Clamped to itemCount so that no more children than adapter items are summed.
    val safeCount = minOf(childCount, itemCount) // use visible children only
    var totalHeight = 0

    // Sum heights of "content" children (exclude the last visible one assumed to be the footer)
    for (i in 0 until maxOf(0, safeCount - 1)) {
      totalHeight += parent.getChildAt(i).height
    }
    return totalHeight + footerView.height
  }
}
