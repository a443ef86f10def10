package com.melvitra.base.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Parent of the open-ad dialog: a dialog without a title that covers the whole screen.
 */
public class BaseOpenAdDialog extends Dialog {

    public BaseOpenAdDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }
}
