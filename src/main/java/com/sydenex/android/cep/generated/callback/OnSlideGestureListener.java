/*
 * Turns SlideGestureView's slide callback into a call on a shared Listener. It passes the fixed id
 * given at construction, so one listener can tell several slide sources apart; no view is passed
 * on.
 */
package com.sydenex.android.cep.generated.callback;

import com.sydenex.android.cep.myCoke.view.components.slideGestureComponent.SlideGestureView;

public final class OnSlideGestureListener implements SlideGestureView.OnSlideGestureListener {
    public final Listener mListener;
    public final int mListenerId;

    public OnSlideGestureListener(Listener listener, int id) {
        mListener = listener;
        mListenerId = id;
    }

    @Override
    public void onSlide() {
        mListener.onSlideAction(mListenerId);
    }

    public interface Listener {
        void onSlideAction(int listenerId);
    }
}
