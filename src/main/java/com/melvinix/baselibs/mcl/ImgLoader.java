/*
 * Static helpers that start Glide loads through one RequestManager, built from AppContext.instance
 * when the class is first initialized. Some methods load URLs, files, resource ids or video paths
 * straight into an ImageView with a chosen disk cache strategy; others load into a CustomTarget
 * and hand the decoded Drawable or Bitmap to a DrawableCallback or BitmapCallback. displayGif adds
 * a listener that limits animated GIFs to one loop.
 */
package com.melvinix.baselibs.mcl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.melvinix.baselibs.application.AppContext;

import java.io.File;

public class ImgLoader {

    private static RequestManager sManager;

    static {
        // Runs once on first use of the class, so AppContext.instance must already be set by then.
        sManager = Glide.with(AppContext.instance);
    }


    public static void display(String url, ImageView view) {
        // Uses a fixed mipmap from this library as the error image.
        displayWithError(url, view, com.melvinix.baselibs.R.mipmap.icon_mine_avatarr);
    }

    public static void displayWithError(String url, ImageView view, int errorDrawable) {
        // DATA caches the fetched source bytes on disk, so later loads skip the network but still
        // decode.
        sManager.load(url)
                .error(errorDrawable)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(view);
    }

    /**
     * 显示本地图片文件
     */
    public static void display(File file, ImageView view) {
        // RESOURCE caches the decoded, transformed result on disk rather than the source file.
        sManager.load(file)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(view);
    }

    public static void display(int drawable, ImageView view) {
        // No disk cache strategy is set here, so Glide's default applies.
        sManager.load(drawable).into(view);
    }

    /**
     * 显示让本地视频的封面
     *
     * @param videoPath 本地视频地址
     * @param view      显示View
     */
    public static void displayVideoThumb(String videoPath, ImageView view) {
        // Glide decodes a frame of the local video file; NONE skips disk caching, and centerCrop
        // fills the view, cropping the overflow.
        sManager.load(Uri.fromFile(new File(videoPath)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(view);
    }
    public static void displayVideoThumbNet(String url, ImageView view) {
        // Same as displayVideoThumb but for a remote URL, again without disk caching.
        sManager.load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(view);
    }

    public static void displayDrawable(String url, DrawableCallback callback) {
        // A CustomTarget built without a size loads at original size. Only success is forwarded;
        // onLoadFailed is not overridden, so on failure the callback is never called.
        sManager.load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (callback != null) callback.callback(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }
    public static void displayDrawableCircle(String url, DrawableCallback callback) {
        // CircleCrop crops the image to a circle before delivery.
        sManager.load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(new CustomTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (callback != null) callback.callback(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Unlike the other target loads, failure is reported by passing null to
                        // the callback.
                        if (callback != null) callback.callback(null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    public static void displayDrawable(int id, DrawableCallback callback) {
        // Same delivery as the String overload, loading a resource id.
        sManager.load(id)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (callback != null) callback.callback(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    public static void displayDrawable(File id, DrawableCallback callback) {
        // Same delivery as the String overload, loading from a File.
        sManager.load(id)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (callback != null) callback.callback(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    public static void displayBitmap(String url, BitmapCallback callback) {
        // asBitmap makes Glide decode to a Bitmap, so the callback gets a Bitmap instead of a
        // Drawable; failures are not reported.
        sManager.asBitmap().load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (callback != null) callback.callback(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    public static void displayBitmap(int url, BitmapCallback callback) {
        // Resource-id variant of displayBitmap(String, BitmapCallback).
        sManager.asBitmap().load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (callback != null) callback.callback(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }




    public static void display(String url, ImageView view, int errorDrawable) {
        // The int is shown as a placeholder while loading; with no error drawable set, Glide shows
        // the placeholder again on failure.
        sManager.load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(errorDrawable)
                .into(view);
    }

    /**
     * Receives the loaded Drawable, or null, which only displayDrawableCircle passes on failure.
     */
    public interface DrawableCallback {

        void callback(Drawable drawable);
    }
    /**
     * Receives the Bitmap decoded by the displayBitmap overloads.
     */
    public interface BitmapCallback {

        void callback(Bitmap bitmap);
    }

    public static void displayGif(String url, ImageView view) {
        sManager.load(url)
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // Only GIF results are changed; setLoopCount(1) plays the animation once.
                        // Returning false in both methods lets Glide set the result or error on
                        // the view as usual.
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(1);//设置播放次数
                        }
                        return false;
                    }
                })
                .into(view);
    }
}
