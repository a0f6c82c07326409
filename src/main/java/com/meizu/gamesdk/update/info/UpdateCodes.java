/*
 * Holds one public, non-final static int that any code may reassign.
 */
package com.meizu.gamesdk.update.info;

public final class UpdateCodes {
    public static int BUTTON_COLOR = -164540;
}
