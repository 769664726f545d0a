// Stand-in for Album (served only before AndroidX): only the members the app calls.
package com.yanzhenjie.album;

/** Callback with the result of a pick (or the reason for a cancel). */
public interface Action<T> {
    void onAction(T result);
}
