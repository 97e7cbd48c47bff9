/*
 * Each method ends in Glide.with(context).load(...).into(view), so the request follows the given
 * Context's lifecycle.
 */
package module.base.core.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads of image URLs and drawables.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * loadUrl and loadCoverImage are aliases of load and add no options.
     */
    public static void loadUrl(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadCoverImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    /** A URL or a drawable id. */
    public static void loadImage(Context context, Object model, ImageView view) {
        Glide.with(context).load(model).into(view);
    }

    public static void loadResource(Context context, int resId, ImageView view) {
        // The int is boxed to an Integer, which Glide loads as a resource id.
        loadImage(context, resId, view);
    }

    public static void loadHeadImage(Context context, String url, ImageView view) {
        // circleCropTransform crops the image to a circle.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }
}
