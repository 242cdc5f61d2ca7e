/*
 * Stand-in for Nokia's UI API (com.nokia.mid.ui), which the phone itself provides and no
 * registry serves. The MIDlet calls none of DirectGraphics' members.
 */
package com.nokia.mid.ui;

public interface DirectGraphics {
}
