// Stand-in for Minecraft's game window (stubs/): a handle and a size, with a GUI scale of 1.
package com.mojang.blaze3d.platform;

public class Window {
    private final long handle;
    private final int width, height;

    public Window(long handle, int width, int height) {
        this.handle = handle;
        this.width = width;
        this.height = height;
    }

    public long m_85439_() { return handle; }
    public int m_85445_() { return width; }
    public int m_85446_() { return height; }
}
