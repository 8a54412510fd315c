/*
 * Holds client-side static state shared between callers: the position of the last custom anvil
 * that was opened, a flag saying the open came from it, and the last recorded mouse coordinates.
 */
package com.brivavik.noxpcostmod.client;

import net.minecraft.core.BlockPos;

public class AnvilOpenClientState {
    private static BlockPos lastAnvilPos = null;
    private static boolean openedFromCustomAnvil = false;

    /**
     * A value of -1 means no mouse position has been recorded yet.
     */
    private static double lastMouseX = -1;
    private static double lastMouseY = -1;

    public static void setLastMousePos(double x, double y) {
        lastMouseX = x;
        lastMouseY = y;
    }

    public static void setLastAnvilPos(BlockPos pos) {
        lastAnvilPos = pos;
        // Storing a position always raises the flag.
        openedFromCustomAnvil = true;
    }

    public static BlockPos getLastAnvilPos() {
        return lastAnvilPos;
    }

    public static boolean isFromCustomAnvil() {
        return openedFromCustomAnvil;
    }

    public static void clear() {
        // Only the flag is reset, so getLastAnvilPos still returns the old position afterwards.
        openedFromCustomAnvil = false;
    }

    public static double getLastMouseX() {
        return lastMouseX;
    }

    public static double getLastMouseY() {
        return lastMouseY;
    }
}
