/*
 * Two Glide loads of a URL or path into an ImageView. Glide.with ties each request to the given
 * context, so an Activity context stops the load when that Activity is destroyed.
 */
package com.renvilor.earn_android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads of an http URL or a local file path.
 */
public class GildeUtils {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void circleCrop(Context context, String url, ImageView imageView) {
        // circleCropTransform crops the image to a centred circle before it is displayed.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
