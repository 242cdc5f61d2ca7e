/*
 * Stand-in for Nokia's UI API (com.nokia.mid.ui), which the phone itself provides and no
 * registry serves. FullCanvas is a Canvas that takes the whole screen.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {
    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
