/*
 * Draws a button entirely from one region of a sprite sheet, choosing between a normal and a hover
 * region and tinting it darker while hovered. Instances are created only through IconBuilder,
 * which supplies defaults and passes every value to the private constructor.
 */
package com.brivavik.noxpcostmod.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Botão 100 % ícones, sem fundo vanilla. */
public class IconButton extends Button {

    private final ResourceLocation texture;
    private final int texW, texH;     // dimensão do recorte (w, h)
    private final int uNormal, vNormal;
    private final int uHover, vHover;
    private final int sheetW, sheetH; // dimensões TOTAIS do sprite-sheet

    /* ===== Construtor privado – use-o via Builder ===== */

	private IconButton(int x, int y, int w, int h,ResourceLocation texture,
					   int uNormal, int vNormal,
					   int uHover, int vHover,
					   int sheetW, int sheetH,
					   OnPress onPress) {
		super(x, y, w, h, Component.m_237119_(), onPress, f_252438_);
		this.texture   = texture;
		// The cut region matches the button size, so a 20×20 button draws a 20×20 region starting
		// at the chosen u,v.
		this.texW      = w;      // ícone ocupa o botão inteiro
		this.texH      = h;
		this.uNormal   = uNormal;
		this.vNormal   = vNormal;
		this.uHover    = uHover;
		this.vHover    = vHover;
		this.sheetW    = sheetW;
		this.sheetH    = sheetH;
	}

    /* ================= Renderização ================= */

    @Override
    public void m_87963_(GuiGraphics gfx, int mouseX, int mouseY, float partial) {
        // Example: with uvNormal(0,0), uvHover(32,0), a 32×32 button and sheet(64,32), the hovered
        // button draws the right half of the sheet.
        int u = m_274382_() ? uHover   : uNormal;
        int v = m_274382_() ? vHover   : vNormal;

        if (m_274382_()) {
            // leve escurecimento no hover
            gfx.m_280246_(0.8F, 0.8F, 0.8F, 1.0F);
        }

        gfx.m_280163_(texture, m_252754_(), m_252907_(), u, v, texW, texH, sheetW, sheetH);
		
		// reset brilho
        gfx.m_280246_(1F, 1F, 1F, 1F);
    }

    /* ===================== Builder ===================== */

    public static class IconBuilder {
        private final ResourceLocation texture;
        private final OnPress onPress;

        /**
         * Without a call to bounds, the button sits at 0,0 with a size of 32×32.
         */
        private int x, y, w = 32, h = 32;
        private int uNormal = 0, vNormal = 0;
        private int uHover  = 0, vHover  = 0;
        /**
         * These defaults fit a single icon; if the hover u,v point beyond 32, sheet must be
         * enlarged to cover that region.
         */
        private int sheetW  = 32, sheetH = 32;   // padrão: ícone único 32×32

        public IconBuilder(ResourceLocation texture, OnPress onPress) {
            this.texture   = texture;
            this.onPress   = onPress;
        }

        public IconBuilder bounds(int x, int y, int w, int h) {
            this.x = x; this.y = y; this.w = w; this.h = h;
            return this;
        }
        public IconBuilder uvNormal(int u, int v) { this.uNormal = u; this.vNormal = v; return this; }
        public IconBuilder uvHover(int u,  int v) { this.uHover  = u; this.vHover  = v; return this; }
        public IconBuilder sheet(int w, int h)    { this.sheetW  = w; this.sheetH  = h; return this; }

        public IconButton build() {
            return new IconButton(x, y, w, h, texture,
                    uNormal, vNormal, uHover, vHover,
                    sheetW, sheetH, onPress);
        }
    }

    /* ================= Helper estático ================= */

    public static IconBuilder iconBuilder(ResourceLocation texture, OnPress onPress) {
        // Shortcut so callers can chain the builder from the outer class.
        return new IconBuilder(texture, onPress);
    }
}
