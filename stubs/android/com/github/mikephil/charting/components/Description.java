// Stand-in for MPAndroidChart (not served by any registry here): only the members the app calls.
package com.github.mikephil.charting.components;

/** The chart's description. The app only switches it off, and it carries no text here. */
public class Description extends ComponentBase {
}
