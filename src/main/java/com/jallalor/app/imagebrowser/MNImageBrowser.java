/*
 * Both entry points build the same base Intent of position, transform type and tab visibility
 * type. Each then adds its image source and starts the activity through one launch helper. The
 * keys come from MNImageBrowserActivity, so both classes must agree on them. The activity clamps
 * out-of-range positions and tab indexes and handles missing lists, so callers may pass them
 * unchecked.
 */
package com.jallalor.app.imagebrowser;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.jallalor.app.bean.PicsBean;

import java.util.ArrayList;

/**
 * Opens the full-screen image browser, growing out of the tapped view. transformType picks the
 * page animation (see MNImageBrowserActivity); type 0 shows the tag tabs, 1 hides them.
 */
public class MNImageBrowser {

    /** One list of images (an article's), starting at position. */
    public static void showImageBrowser(Context context, View view, int position, int transformType, ArrayList<String> imageUrls, int type) {
        // imageUrls is not checked here; a null list reaches the activity, which then shows an
        // empty browser.
        Intent intent = intent(context, position, transformType, type);
        intent.putStringArrayListExtra(MNImageBrowserActivity.IMAGE_URLS, imageUrls);
        start(context, view, intent);
    }

    /** Images grouped by tag (a series' pictures), starting at position in group tabIndex. */
    public static void showAllImageBrowser(Context context, View view, int position, int transformType, PicsBean picsBean, int type, int tabIndex) {
        // Without a PicsBean nothing opens, and the caller gets no signal.
        if (picsBean == null) {
            return;
        }
        Intent intent = intent(context, position, transformType, type);
        intent.putExtra(MNImageBrowserActivity.PICS_BEAN, picsBean);
        intent.putExtra(MNImageBrowserActivity.TAB_INDEX, tabIndex);
        start(context, view, intent);
    }

    /**
     * Shared by both entry points, so the position, transform type and type extras are always
     * present.
     */
    private static Intent intent(Context context, int position, int transformType, int type) {
        return new Intent(context, MNImageBrowserActivity.class)
                .putExtra(MNImageBrowserActivity.POSITION, position)
                .putExtra(MNImageBrowserActivity.TRANSFORM_TYPE, transformType)
                .putExtra(MNImageBrowserActivity.TYPE, type);
    }

    private static void start(Context context, View view, Intent intent) {
        // The new screen grows from the centre of the tapped view, starting at 0×0. For a 200×100
        // view it starts at (100, 50), relative to that view. A null view gives no options, so the
        // activity opens with the default transition.
        ActivityOptionsCompat options = view == null ? null
                : ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, 0, 0);
        ActivityCompat.startActivity(context, intent, options == null ? null : options.toBundle());
    }
}
