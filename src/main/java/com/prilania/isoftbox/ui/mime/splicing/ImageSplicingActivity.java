/*
 * Replaces the poster page with the plain vertical stack. The saved image keeps the narrowest
 * photo's width, with no background or margin.
 */
package com.prilania.isoftbox.ui.mime.splicing;

import android.graphics.Bitmap;

import com.prilania.isoftbox.ui.mime.poster.MyPosterActivity;

import java.util.List;

public class ImageSplicingActivity extends MyPosterActivity {
    @Override
    protected Bitmap compose(List<String> paths) {
        return stack(paths);
    }
}
