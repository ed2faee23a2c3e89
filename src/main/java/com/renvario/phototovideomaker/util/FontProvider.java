/*
 * Loads typefaces from font files in the app's assets font folder, one static method per file.
 * Each call reads the asset and builds a new Typeface, so a caller that reuses a font should keep
 * the returned object rather than call again. The class also holds defaultFrameName, a public
 * mutable static string.
 */
package com.renvario.phototovideomaker.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Holds only static members and needs no instance.
 */
public class FontProvider {
    /**
     * This field is public and not final, so any caller can change the shared default for the
     * whole process.
     */
    public static String defaultFrameName = "Rainy Frame";

    /**
     * Asset paths are case-sensitive, so the upper-case .TTF names must match the packaged files
     * exactly; a missing file makes createFromAsset fail.
     */
    public static Typeface getBlackJarFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/BLACKJAR.TTF");
    }

    /**
     * Method names and file names differ in spelling, so find each font by its path string rather
     * than by its method name.
     */
    public static Typeface getBlackChryFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/BLKCHCRY.TTF");
    }

    public static Typeface getConstanbFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/constanb.TTF");
    }

    public static Typeface getHemiHeadFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/hemi_head.TTF");
    }

    public static Typeface getHotPizzaFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/hotpizza.TTF");
    }

    public static Typeface getRingMFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/RINGM.TTF");
    }

    public static Typeface getSportsNightFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/SFSportsNightNS.TTF");
    }

    public static Typeface getShindlerFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/ShindlerFont.TTF");
    }

    /**
     * The numbered fonts use lower-case .ttf extensions, unlike the named fonts above.
     */
    public static Typeface getFont3(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font3.ttf");
    }

    public static Typeface getFont5(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font5.ttf");
    }

    public static Typeface getFont6(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font6.ttf");
    }

    public static Typeface getFont8(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font8.ttf");
    }

    /**
     * Every getter needs a Context only to reach its AssetManager, so an application context works
     * as well as an activity.
     */
    public static Typeface getFont16(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font16.ttf");
    }

    public static Typeface getFont17(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font17.ttf");
    }

    public static Typeface getFont20(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font20.ttf");
    }

    public static Typeface getFont29(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font29.ttf");
    }

    public static Typeface getFont30(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font30.ttf");
    }

    public static Typeface getFont32(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font32.ttf");
    }

    public static Typeface getFont34(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font34.ttf");
    }
}
