/*
 * Swaps views in place by tracking which view currently fills the original slot. init captures the
 * parent and layout params once, the first time the original view has a ViewGroup parent, and each
 * showLayout swaps currentView for the new layout at the same child index. A request made before
 * that is kept in pendingView and replayed from the attach listener.
 */
package com.peldedor.loadhelplib.ReplaceInterface;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 在父布局里原位替换一个 View：showLayout 把新布局放到它的位置（同一下标、同样的 LayoutParams），
 * dismissView 换回原来的 View。原 View 还没有父布局（例如 Fragment 的根布局尚未挂上）时，等它挂上后再替换。
 */
public class ReplaceViewHelper implements IReplaceViewHelper {

    private final View view;
    private ViewGroup parentView;
    private ViewGroup.LayoutParams params;
    private View currentView;
    /**
     * 原 View 还没挂上时要显示的布局
     */
    private View pendingView;

    public ReplaceViewHelper(View view) {
        this.view = view;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (pendingView != null && parentView == null) {
                    // 挂上窗口的过程中不改父布局，放到消息队列里换
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            // Re-checked because a dismissView between posting and running may
                            // have cleared it.
                            if (pendingView != null) {
                                View layout = pendingView;
                                pendingView = null;
                                showLayout(layout);
                            }
                        }
                    });
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private boolean init() {
        if (parentView != null) {
            return true;
        }
        if (!(view.getParent() instanceof ViewGroup)) {
            return false;
        }
        params = view.getLayoutParams();
        parentView = (ViewGroup) view.getParent();
        currentView = view;
        return true;
    }

    @Override
    public View inflate(int layoutId) {
        // No root, so the XML root's own layout params are dropped; showLayout applies the
        // original view's params instead.
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null, false);
    }

    @Override
    public void showLayout(View layout) {
        if (!init()) {
            // 原 View 还没有父布局：显示原 View 时什么也不用做，否则等挂上后再换
            pendingView = layout == view ? null : layout;
            return;
        }
        if (currentView == layout) {
            return;
        }
        int index = parentView.indexOfChild(currentView);
        // If currentView is no longer in the parent, nothing is swapped.
        if (index < 0) {
            return;
        }
        parentView.removeViewAt(index);
        parentView.addView(layout, index, params);
        currentView = layout;
    }

    @Override
    public void dismissView() {
        showLayout(view);
    }
}
