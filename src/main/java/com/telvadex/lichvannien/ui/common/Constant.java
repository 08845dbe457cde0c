/*
 * Holds the host and request path constants for a remote weather feed.
 */
package com.telvadex.lichvannien.ui.common;

public class Constant {
    public static final String HOST_API = "http://www.worldweatheronline.com/feed";

    public static final String URL_GET_WEATHER = "/premium-weather-v2.ashx";
}
