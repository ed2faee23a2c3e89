/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.renvario.phototovideomaker;

public final class AppUtils {
}
