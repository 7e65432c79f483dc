/*
 * Keeps a FastScroller's handle in step with a RecyclerView. Changes into and out of the idle
 * scroll state drive the view provider's start and finish hooks. Each scroll recomputes the
 * relative position, moves the handle and passes the same value to every registered
 * PositionListener.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.ArrayList;
import java.util.List;

public class FastScrollListener extends RecyclerView.OnScrollListener
{

	public final FastScroller scroller;
	/**
	 * Starts at 0, the idle state, so the first move out of idle counts as a start.
	 */
	public int lastScrollState = 0;

	public FastScrollListener(FastScroller scroller)
	{
		this.scroller = scroller;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);

		// Only transitions fire the hooks; going from dragging to settling, both non-idle, fires
		// neither.
		if(newState == RecyclerView.SCROLL_STATE_IDLE && lastScrollState != RecyclerView.SCROLL_STATE_IDLE) {
			scroller.getViewProvider().onScrollFinished();
		}
		else if (newState != RecyclerView.SCROLL_STATE_IDLE && lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
			scroller.getViewProvider().onScrollStarted();
		}

		lastScrollState = newState;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		if(scroller.shouldUpdateHandlePosition())
		{
			updateScrollerPosition(recyclerView);
		}
	}

	public void updateScrollerPosition(RecyclerView recyclerView) {
		int offset, extent, range;
		if(scroller.isVertical()) {
			offset = recyclerView.computeVerticalScrollOffset();
			extent = recyclerView.computeVerticalScrollExtent();
			range = recyclerView.computeVerticalScrollRange();
		} else {
			offset = recyclerView.computeHorizontalScrollOffset();
			extent = recyclerView.computeHorizontalScrollExtent();
			range = recyclerView.computeHorizontalScrollRange();
		}

		// This is the fraction of the scrollable distance covered: offset 300, extent 500 and
		// range 1100 give 300 / 600 = 0.5. When the content fits, with range not above extent, the
		// result is 0, which also avoids dividing by zero.
		float proportion = range > extent ? (float)offset / (range - extent) : 0;
		scroller.setScrollerPosition(proportion);
		notifyListeners(proportion);
	}

	public void notifyListeners(float relativePosInArea) {
		for(PositionListener listener : listeners)
			listener.onPositionChanged(relativePosInArea);
	}

	public List<PositionListener> listeners = new ArrayList<>();

	/**
	 * Interface for listener that should be notified about position of bubble changed
	 */
	public interface PositionListener {
		/**
		 * @param pos The position of bubble inside of its track.
		 */
		void onPositionChanged(float pos);
	}
}
