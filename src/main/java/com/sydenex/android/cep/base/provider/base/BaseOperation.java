/*
 * Base for operations that report a typed result to a Listener. Subclasses implement perform, and
 * callers pick executeInCurrentThread or executeInNewThread to run it. cancel recurses through
 * subOperations, so cancelling a parent reaches every nested child.
 */
package com.sydenex.android.cep.base.provider.base;

import androidx.annotation.NonNull;

import com.sydenex.android.cep.base.provider.listeners.Listener;
import com.sydenex.android.loggingsdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOperation<T> {

  @NonNull
  public Listener<T> listener;
  public final List<BaseOperation> subOperations = new ArrayList<>();

  public BaseOperation(@NonNull Listener<T> listener) {
    this.listener = listener;
  }

  public void cancel() {
    LogUtil.i("Cancelling operations");
    subOperations.forEach(BaseOperation::cancel);
  }

  public final void executeInCurrentThread() {
    LogUtil.i("Execute operation in the same thread");

    perform();
  }

  public final void executeInNewThread() {
    LogUtil.i("Execute operation in a new thread");

    // The caller returns at once, and perform runs on the new thread along with any listener calls
    // it makes directly.
    new Thread(this::perform).start();
  }

  public abstract void perform();

}
