// Stand-in for Minecraft (stubs/): the screen of a menu, centred at its image size.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176, f_97727_ = 166;
    protected int f_97728_ = 8, f_97729_ = 6;
    protected int f_97731_ = f_97727_ - 94;
    protected final T f_97732_;
    protected final Component f_169604_;
    protected int f_97735_, f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = inventory.m_5446_();
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280003_(graphics, mouseX, mouseY);
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
        graphics.m_280614_(f_96547_, f_169604_, 8, f_97731_, 0x404040, false);
    }

    /** Shows the tooltip of the hovered slot; the host does not track a hovered slot. */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    public T m_6262_() { return f_97732_; }

    /** Closing the screen closes the menu on the server too. */
    @Override
    public void m_7379_() {
        if (f_96541_.server != null) f_96541_.server.m_6915_();
        super.m_7379_();
    }
}
