/*
 * Runs a one-time step after the first window draw of any activity passed to a. Each new activity
 * gets an OnDrawListener on its decor view, and its first onDraw hands Util.x a Runnable that
 * calls HardwareConfigState.b().h(), sets firstFrameDrawn, detaches that listener and clears
 * activities.
 */
package com.bumptech.glide.manager;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

@RequiresApi(Build.VERSION_CODES.O)
final class FirstFrameWaiter implements FrameWaiter {
  /**
   * Backed by a WeakHashMap, so holding an activity here does not keep it from being garbage
   * collected.
   */
  public final Set<Activity> activities =
      Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
  /**
   * Volatile so the check in a sees the write made inside the Runnable, whichever thread runs it.
   */
  public volatile boolean firstFrameDrawn;

  public FirstFrameWaiter() {}

  public static void removeOnDrawListener(
      View view, ViewTreeObserver.OnDrawListener drawListener) {
    view.getViewTreeObserver().removeOnDrawListener(drawListener);
  }

  @Override
  public void a(final Activity activity) {
    if (firstFrameDrawn) {
      return;
    }

    // add returns false for an activity already in the set, so each activity gets at most one
    // listener until the set is cleared.
    if (!activities.add(activity)) {
      return;
    }

    final View decorView = activity.getWindow().getDecorView();
    decorView
        .getViewTreeObserver()
        .addOnDrawListener(
            new ViewTreeObserver.OnDrawListener() {
              @Override
              public void onDraw() {
                // Saved because inside the Runnable below, this refers to the Runnable, not to the
                // listener that must be removed.
                final ViewTreeObserver.OnDrawListener drawListener = this;
                Util.x(
                        new Runnable() {
                          @Override
                          public void run() {
                            HardwareConfigState.b().h();
                            firstFrameDrawn = true;
                            FirstFrameWaiter.removeOnDrawListener(decorView, drawListener);
                            activities.clear();
                          }
                        });
              }
            });
  }
}
