package org.litepal;

import android.app.Application;

/**
 * Stand-in for LitePal's application class (LitePal is not served, and nothing in this app uses
 * its database): a plain Application.
 */
public class LitePalApplication extends Application {
}
