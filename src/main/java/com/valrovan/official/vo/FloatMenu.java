package com.valrovan.official.vo;

/**
 * One float-window menu: sign is user, gift, bbs or kefu.
 */
public class FloatMenu {

    /**
     * Compared as plain strings against the names in the class comment.
     */
    public String sign;
    public String url;
    public String name;
}
