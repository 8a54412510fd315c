// Stand-in for Minecraft's font renderer (stubs/): text is recorded by GuiGraphics, not drawn.
package net.minecraft.client.gui;

public class Font {
}
