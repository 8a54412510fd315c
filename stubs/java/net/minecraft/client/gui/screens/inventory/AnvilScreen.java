// Stand-in for Minecraft's anvil screen (stubs/): its name box renames through the menu, here and on the server.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AnvilMenu;

public class AnvilScreen extends AbstractContainerScreen<AnvilMenu> {
    public AnvilScreen(AnvilMenu menu, Inventory inventory, Component title) { super(menu, inventory, title); }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        EditBox name = new EditBox(f_96547_, f_97735_ + 62, f_97736_ + 24, 103, 12, Component.m_237115_("container.repair"));
        name.m_94151_(this::onNameChanged);
        m_7787_(name);
    }

    /** Renames in this menu and, as the rename packet does, in the server's. */
    private void onNameChanged(String name) {
        f_97732_.m_39020_(name);
        if (f_96541_.server != null && f_96541_.server.f_36096_ instanceof AnvilMenu menu) menu.m_39020_(name);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
    }
}
