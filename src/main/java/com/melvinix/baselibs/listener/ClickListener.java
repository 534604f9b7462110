/*
 * Single-method callback, onClickState, taking no arguments and returning nothing.
 */
package com.melvinix.baselibs.listener;

public interface ClickListener{
    void onClickState();
}
