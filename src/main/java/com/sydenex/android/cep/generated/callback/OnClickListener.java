/*
 * Turns a View click into a call on a shared Listener. It passes the fixed id given at
 * construction, so one listener can tell several click sources apart, along with the clicked view.
 */
package com.sydenex.android.cep.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mListenerId;

    public OnClickListener(Listener listener, int id) {
        mListener = listener;
        mListenerId = id;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener.onClicked(mListenerId, view);
    }

    public interface Listener {
        void onClicked(int listenerId, android.view.View callbackArg_0);
    }
}
