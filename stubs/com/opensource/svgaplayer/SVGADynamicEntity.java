// Stand-in for the SVGA player's dynamic entity (SVGAPlayer-Android is not served): the images and texts put into an animation at run time; none are set by this app's callers.
package com.opensource.svgaplayer;

/**
 * Has none of the player library's setters for images or texts.
 */
public class SVGADynamicEntity {
}
