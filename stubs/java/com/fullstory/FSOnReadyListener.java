/*
 * Stand-in for FullStory's session-ready callback (SDK not served; see FS.java).
 */
package com.fullstory;

public interface FSOnReadyListener {
    void onReady(FSSessionData sessionData);
}
