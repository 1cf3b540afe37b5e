/*
 * Callback with two notifications: dismissal, and no newer version available.
 */
package com.fenronia.csjt.utils;

public interface EventListener<T> {
    void onDismiss();
    void noNewVersion();
}
