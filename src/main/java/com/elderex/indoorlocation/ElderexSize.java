package com.elderex.indoorlocation;

/**
 * The size of a floor map image, in map units.
 */
public class ElderexSize {
    public double width;
    public double height;
}
