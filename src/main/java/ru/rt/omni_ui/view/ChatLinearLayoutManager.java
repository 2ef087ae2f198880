/*
 * A LinearLayoutManager that logs the target position of each scrollToPosition and
 * smoothScrollToPosition call before passing it to the base class. Layout and per-pixel vertical
 * scrolling go straight to LinearLayoutManager unchanged. The constructors mirror the base ones,
 * and only the two-argument form stores a listener.
 */
package ru.rt.omni_ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ChatLinearLayoutManager extends LinearLayoutManager {

    /**
     * The log tag is the simple name of the nested listener interface, ChatLinearLayoutListener.
     */
    private static final String TAG = ChatLinearLayoutListener.class.getSimpleName();

    public interface ChatLinearLayoutListener {
        void onScroll(int scrollState);
    }

    private ChatLinearLayoutListener listener;

    /**
     * Only this constructor sets the listener. The other two leave it null, so any code that uses
     * it must check for null.
     */
    public ChatLinearLayoutManager(Context context, ChatLinearLayoutListener listener) {
        super(context);
        this.listener = listener;
    }

    public ChatLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ChatLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        Log.d(TAG, "Start scroll to position: " + position);
        super.scrollToPosition(position);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        Log.d(TAG, "Start smooth scroll to position: " + position);
        super.smoothScrollToPosition(recyclerView, state, position);
    }
}
