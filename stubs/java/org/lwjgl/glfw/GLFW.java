// Stand-in for LWJGL's GLFW (stubs/): a device stand-in that keeps each window's cursor position.
package org.lwjgl.glfw;

import java.util.HashMap;
import java.util.Map;

public class GLFW {
    private static final Map<Long, double[]> CURSORS = new HashMap<>();

    public static void glfwSetCursorPos(long window, double x, double y) {
        CURSORS.put(window, new double[] {x, y});
    }

    public static void glfwGetCursorPos(long window, double[] x, double[] y) {
        double[] cursor = CURSORS.getOrDefault(window, new double[2]);
        x[0] = cursor[0];
        y[0] = cursor[1];
    }
}
