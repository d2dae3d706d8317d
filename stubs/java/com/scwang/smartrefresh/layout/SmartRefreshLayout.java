// Stand-in for the SmartRefreshLayout library: a FrameLayout around one content view. Dragging down
// while the content is at its top calls OnRefreshListener; dragging up while it is at its end calls
// OnLoadMoreListener (unless load-more is off or there is no more data). A small progress bar shows
// until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private final int triggerDistance = DensityUtil.dp2px(60);
    private ProgressBar progress;
    private float downY;
    /** 1 while the content is pulled down, -1 while it is pulled up, 0 otherwise. */
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The progress bar is made only when the layout is inflated from XML, so one built in code
        // shows no progress, unlike the library, which adds a default header either way.
        progress = new ProgressBar(getContext());
        progress.setVisibility(GONE);
        int size = DensityUtil.dp2px(32);
        addView(progress, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    private View content() {
        // Only the first child is taken as the content, and no child gets a header or footer role
        // here, unlike the library.
        return getChildCount() > 0 && getChildAt(0) != progress ? getChildAt(0) : null;
    }

    private boolean canRefresh() {
        View content = content();
        return refreshListener != null && !refreshing && !loading
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canLoadMore() {
        View content = content();
        return enableLoadMore && !noMoreData && loadMoreListener != null && !refreshing && !loading
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private boolean track(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    if (dy > touchSlop && canRefresh()) {
                        pull = 1;
                    } else if (dy < -touchSlop && canLoadMore()) {
                        pull = -1;
                    }
                }
                if (pull != 0 && content != null) {
                    float offset = pull > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                    content.setTranslationY(Math.max(-2 * triggerDistance, Math.min(2 * triggerDistance, offset)));
                }
                return pull != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull == 0) {
                    return false;
                }
                if (content != null) {
                    content.animate().translationY(0);
                }
                boolean far = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 >= triggerDistance;
                if (far && pull > 0) {
                    refreshing = true;
                    showProgress(Gravity.TOP);
                    refreshListener.onRefresh(this);
                } else if (far) {
                    loading = true;
                    showProgress(Gravity.BOTTOM);
                    loadMoreListener.onLoadMore(this);
                }
                pull = 0;
                return true;
            default:
                return pull != 0;
        }
    }

    private void showProgress(int verticalGravity) {
        if (progress != null) {
            ((LayoutParams) progress.getLayoutParams()).gravity = verticalGravity | Gravity.CENTER_HORIZONTAL;
            progress.setVisibility(VISIBLE);
            progress.requestLayout();
        }
    }

    private void updateProgress() {
        if (progress != null && !refreshing && !loading) {
            progress.setVisibility(GONE);
        }
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        updateProgress();
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        updateProgress();
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        // After this, pulling up does nothing and no footer text shows until setNoMoreData(false),
        // unlike the library, which shows a no-more-data footer.
        noMoreData = true;
        finishLoadMore();
    }
}
