// Stand-in for Imaging's IMGMode (me.kareluo.imaging.core): what a touch on the image edits.
package me.kareluo.imaging.core;

public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
