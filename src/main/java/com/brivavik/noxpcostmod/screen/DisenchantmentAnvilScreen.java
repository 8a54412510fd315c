/*
 * Defines the screen for DisenchantmentAnvilMenu, built from a menu, the player inventory and a
 * title. m_7286_ paints one fixed texture as the background, and m_88315_ runs the superclass
 * rendering before calling m_280072_ with the same mouse position.
 */
package com.brivavik.noxpcostmod.screen;

import com.brivavik.noxpcostmod.menu.DisenchantmentAnvilMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class DisenchantmentAnvilScreen extends AbstractContainerScreen<DisenchantmentAnvilMenu> {
    /**
     * Shared by every instance; the namespace and path together locate the PNG among the
     * noxpcostmod resources.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("noxpcostmod", "textures/gui/disenchantment_anvil.png");

    public DisenchantmentAnvilScreen(DisenchantmentAnvilMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The superclass call comes first so that whatever m_280072_ draws afterwards is painted
        // over its output.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // Draw the tooltip of the hovered slot, over the slots and items
        m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // Draw the background texture at the screen's position and size
        guiGraphics.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
    }
}
