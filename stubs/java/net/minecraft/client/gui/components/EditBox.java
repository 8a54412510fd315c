// Stand-in for Minecraft (stubs/): a text field that tells its responder each new value.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import java.util.function.Consumer;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private Consumer<String> responder;
    private boolean bordered = true;
    private int textColor = 0xE0E0E0, textColorUneditable = 0x707070;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /**
     * Keeps any value as given, where Minecraft's EditBox cuts it to its maximum length (32 by
     * default) and checks its filter first.
     */
    public void m_94144_(String value) {
        this.value = value;
        if (responder != null) responder.accept(value);
    }

    public void m_94151_(Consumer<String> responder) { this.responder = responder; }
    public void m_94182_(boolean bordered) { this.bordered = bordered; }
    public void m_94202_(int color) { textColor = color; }
    public void m_94205_(int color) { textColorUneditable = color; }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280614_(font, Component.m_237113_(value), m_252754_() + (bordered ? 4 : 0), m_252907_(), textColor, true);
    }
}
