/*
 * Declares an empty package-private class with no fields or behaviour.
 */
package com.renvario.phototovideomaker.adapter;

class EmptyMarker {
    EmptyMarker() {
    }
}
