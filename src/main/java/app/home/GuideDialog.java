/*
 * Base dialog that also keeps a reference to the HomeAdController creating it.
 */
package app.home;

import android.content.Context;

import guide.HomeOpenVipsDialog;

public final class GuideDialog extends HomeOpenVipsDialog {

    public final HomeAdController host;

    public GuideDialog( HomeAdController controller , Context context, String source) {
        super(context, source);
        host = controller;
    }
}
