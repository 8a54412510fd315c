// Stand-in for Minecraft's mouse (stubs/): reads the cursor from GLFW and presses what is under it.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class MouseHandler {
    private final Minecraft minecraft;
    private boolean grabbed;

    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    /** Grabbing hides the cursor; releasing it puts it back at the window's centre. */
    void setGrabbed(boolean grabbed) {
        if (this.grabbed && !grabbed) {
            GLFW.glfwSetCursorPos(minecraft.m_91268_().m_85439_(), minecraft.m_91268_().m_85445_() / 2.0, minecraft.m_91268_().m_85446_() / 2.0);
        }
        this.grabbed = grabbed;
    }

    private double[] cursor() {
        double[] x = new double[1], y = new double[1];
        GLFW.glfwGetCursorPos(minecraft.m_91268_().m_85439_(), x, y);
        return new double[] {x[0], y[0]};
    }

    public double m_91589_() { return cursor()[0]; }
    public double m_91594_() { return cursor()[1]; }

    /** A button press (action 1) on the window clicks the open screen at the cursor. */
    public void m_91530_(long window, int button, int action, int mods) {
        if (action == 1 && minecraft.f_91080_ != null) minecraft.f_91080_.m_6375_(m_91589_(), m_91594_(), button);
    }
}
