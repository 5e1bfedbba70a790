/*
 * Tells whether a class of that name can be loaded; loading also initializes it.
 */
package com.u8.sdk.utils;

public class Reflector {

    public static boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
