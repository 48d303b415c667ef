/*
 * Network-backed operation whose handleConnectionError either reports the error or starts the real
 * request. It builds the NetworkOperation, records it with setRealOperation, attaches the listener
 * from createOperationListener, and queues it on the shared NetworkEngine under the operation's
 * own tag.
 */
package com.sydenex.android.cep.base.provider.base;

import com.sydenex.android.cep.base.infrastructure.common.FCConnectivityManager;
import com.sydenex.android.cep.base.infrastructure.error.FCException;
import com.sydenex.android.cep.base.provider.listeners.Listener;
import com.sydenex.android.loggingsdk.util.LogUtil;
import com.sydenex.android.networkingsdk.NetworkEngine;
import com.sydenex.android.networkingsdk.NetworkOperation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class NTBaseOperation<T> extends MockableOperation<T, NetworkOperation> {

  public NTBaseOperation(Listener<T> listener) {
    super(listener);
  }

  @Override
  public void handleConnectionError(@NotNull FCConnectivityManager.Connection connection, @Nullable FCException fcException) {
    // A non-null exception means the connection is not allowed, so the request is never built and
    // only onError fires.
    if (fcException != null) {
      LogUtil.e("WIFI only is on and the current connection is not WIFI. Cancelling network operation");
      listener.onError(fcException);
    } else {
      NetworkOperation realOperation = buildRealOperation();
      setRealOperation(realOperation);
      // The listener has to be attached before the operation is queued, or an early completion
      // would find no listener.
      realOperation.setListener(createOperationListener());
      NetworkEngine
          .getInstance()
          .executeOperation(realOperation, realOperation.getOperationTagValue());
    }
  }

}
