// Stand-in for the MediaFacer library's entry point (com.CodeBoy.MediaFacer.MediaFacer),
// written from this app's callers; only the video part is provided.
package com.CodeBoy.MediaFacer;

import android.content.Context;

public class MediaFacer {

    private MediaFacer() {
    }

    /** Returns a helper that queries videos through the context's ContentResolver. */
    public static VideoGet withVideoContex(Context context) {
        return new VideoGet(context);
    }
}
