/*
 * Holds one public, mutable static string that any code may reassign.
 */
package com.telvadex.frame.utils;

public class Cons {

    /**
     * The alternative banner unit id. Empty, so BH uses its own units.
     */
    public static String admob3 = "";
}
