package com.valrovan.official.vo;

import java.util.List;

/**
 * The float window: shown when is_show is "1", placed at the x/y screen fractions.
 */
public class Floater {

    public String is_show;
    /**
     * Fractions of the screen written as strings, so "0.5" places the window at the middle.
     */
    public String x;
    public String y;
    public List<FloatMenu> menus;
}
