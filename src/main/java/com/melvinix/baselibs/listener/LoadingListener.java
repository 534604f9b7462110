/*
 * Single-method callback whose onSelect receives one string named time.
 */
package com.melvinix.baselibs.listener;

public interface LoadingListener {
    void onSelect(String time);
}
