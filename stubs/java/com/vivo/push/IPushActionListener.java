// Stand-in for vivo Push's com.vivo.push.IPushActionListener (state 0 = success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
