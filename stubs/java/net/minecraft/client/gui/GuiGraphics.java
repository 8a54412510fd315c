// Stand-in for Minecraft's renderer (stubs/): drawing only checks that each texture exists under assets/ and records
// what is drawn.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Throws on a texture that is not in assets/, unlike Minecraft, which logs a warning and draws
     * its missing-texture pattern.
     */
    private void blit(ResourceLocation texture, int x, int y) {
        if (GuiGraphics.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        drawn.add(texture + " at " + x + "," + y);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blit(texture, x, y);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(texture, x, y);
    }

    public void m_280246_(float red, float green, float blue, float alpha) {
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add("\"" + text.getString() + "\" at " + x + "," + y);
        return x + text.getString().length() * 6;
    }
}
