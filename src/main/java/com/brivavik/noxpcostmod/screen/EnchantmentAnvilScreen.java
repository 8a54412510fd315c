/*
 * Client screen for EnchantmentAnvilMenu that draws its textures and adds an icon button for
 * switching back to the vanilla anvil screen. A click saves the cursor and the block entity's
 * position in AnvilOpenClientState, then sends OpenVanillaAnvilPacket; CustomAnvilScreen reads
 * that position back for its own switch button. On each run of m_7856_ a saved cursor position is
 * restored once, the same hand-off used in the other direction.
 */
package com.brivavik.noxpcostmod.screen;

import com.brivavik.noxpcostmod.client.AnvilOpenClientState;
import com.brivavik.noxpcostmod.client.gui.IconButton;
import com.brivavik.noxpcostmod.entity.EnchantmentAnvilBlockEntity;
import com.brivavik.noxpcostmod.menu.EnchantmentAnvilMenu;
import com.brivavik.noxpcostmod.network.NoXPNetwork;
import com.brivavik.noxpcostmod.network.OpenVanillaAnvilPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.lwjgl.glfw.GLFW;

public class EnchantmentAnvilScreen extends AbstractContainerScreen<EnchantmentAnvilMenu> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "noxpcostmod",
                    "textures/gui/enchantment_anvil_gui_copy.png");

    private static final ResourceLocation INV_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "noxpcostmod",
                    "textures/gui/invgui.png");

    private static final ResourceLocation ENCHANT_ICON =
            ResourceLocation.fromNamespaceAndPath(
                    "noxpcostmod",
                    "textures/gui/enchant_icon.png");


    private final Inventory playerInv;

    public EnchantmentAnvilScreen(EnchantmentAnvilMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.playerInv = inv;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        // Runs after super, so it is drawn last in the frame.
        m_280072_(guiGraphics, mouseX, mouseY);
    }

    /**
     * Same offsets as CustomAnvilScreen: the menu texture starts 20 px above f_97736_ and the
     * 176x100 inventory strip 86 px below that, at f_97736_ + 66.
     */
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // draw the upper portion (offset by -20)
        guiGraphics.m_280218_(
                TEXTURE,
                this.f_97735_,
                this.f_97736_ - 20,
                0, 0,
                this.f_97726_,
                this.f_97727_
        );

        // draw the player inventory segment (offset by +66)
        guiGraphics.m_280218_(
                INV_TEXTURE,
                this.f_97735_,
                this.f_97736_ + 66,
                0, 0,
                176,   // width of invgui.png
                100    // height of invgui.png
        );
    }


    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Restore mouse position
        double mx = AnvilOpenClientState.getLastMouseX();
        double my = AnvilOpenClientState.getLastMouseY();
        // (-1, -1) marks no saved position; resetting it after use keeps later runs of this method
        // from moving the cursor again.
        if (mx >= 0 && my >= 0) {
            GLFW.glfwSetCursorPos(Minecraft.m_91087_().m_91268_().m_85439_(), mx, my);
            AnvilOpenClientState.setLastMousePos(-1, -1);
        }

        // Normal and hover UVs are both (0, 0) on a 32x32 sheet, so the same icon image is shown
        // whether or not it is hovered.
        m_142416_(
                IconButton.iconBuilder(ENCHANT_ICON, b -> switchScreen())
                        .bounds(f_97735_+14, f_97736_-12, 32, 32)
                        .uvNormal(0, 0)
                        .uvHover (0, 0)
                        .sheet(32, 32)
                        .build()
        );
    }

    private void switchScreen() {
        EnchantmentAnvilBlockEntity be = f_97732_.getBlockEntity();
        // Without a block entity nothing is saved or sent and the click is ignored.
        if (be == null) return;
        BlockPos bePos = be.m_58899_();
        Minecraft mc = Minecraft.m_91087_();
        // Both values are stored before the packet is sent, so they are in place when the next
        // screen runs m_7856_; the anvil position is what CustomAnvilScreen's button later sends
        // in OpenCustomAnvilPacket.
        AnvilOpenClientState.setLastMousePos(
                mc.f_91067_.m_91589_(),
                mc.f_91067_.m_91594_()
        );
        AnvilOpenClientState.setLastAnvilPos(bePos);
        NoXPNetwork.CHANNEL.sendToServer(new OpenVanillaAnvilPacket(bePos));
    }
}
