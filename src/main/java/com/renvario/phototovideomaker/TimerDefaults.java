package com.renvario.phototovideomaker;

/**
 * Where the preview slideshow starts: the first image.
 */
class TimerDefaults {
    static final int startState = 0;
}
