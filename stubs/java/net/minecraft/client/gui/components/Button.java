// Stand-in for Minecraft (stubs/): a widget that runs its action when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import java.util.function.Supplier;

public class Button extends AbstractWidget {
    public static final CreateNarration f_252438_ = Supplier::get;
    protected final OnPress f_93717_;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        super(x, y, width, height, message);
        this.f_93717_ = onPress;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) { f_93717_.m_93750_(this); }

    /**
     * Draws nothing, where Minecraft draws the button's texture and label.
     */
    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    @FunctionalInterface
    public interface OnPress {
        void m_93750_(Button button);
    }

    @FunctionalInterface
    public interface CreateNarration {
        Component m_253229_(Supplier<Component> defaultNarration);
    }
}
