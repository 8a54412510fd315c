/*
 * Client screen for the vanilla anvil menu that redraws it with custom textures, moves its three
 * slots and its name field, and adds an icon button that asks the server to open the custom anvil
 * at a stored position. On each run of m_7856_ the slots are moved by reflection, a saved cursor
 * position is restored once, the name EditBox is restyled and the button is added.
 * AnvilOpenClientState is shared with EnchantmentAnvilScreen: each screen's button saves the
 * cursor before sending its packet so the next screen can put it back, and m_7379_ clears that
 * state.
 */
package com.brivavik.noxpcostmod.screen;

import com.brivavik.noxpcostmod.client.AnvilOpenClientState;
import com.brivavik.noxpcostmod.client.gui.IconButton;
import com.brivavik.noxpcostmod.network.NoXPNetwork;
import com.brivavik.noxpcostmod.network.OpenCustomAnvilPacket;
import com.mojang.logging.LogUtils;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.AnvilScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.Slot;

import org.lwjgl.glfw.GLFW;

public class CustomAnvilScreen extends AnvilScreen {

    private static final ResourceLocation CUSTOM_BG =
            ResourceLocation.fromNamespaceAndPath(
                    "noxpcostmod",
                    "textures/gui/enchantment_anvil_gui_forge.png");

    private static final ResourceLocation INV_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    "noxpcostmod",
                    "textures/gui/invgui.png");

    private static final ResourceLocation ENCHANT_ICON =
            ResourceLocation.fromNamespaceAndPath(
                    "noxpcostmod",
                    "textures/gui/forge_icon.png");

    /**
     * Width given to the name EditBox; the textured box drawn behind it is NB_W wide and starts 4
     * px further left (55 vs 59 from f_97735_).
     */
    private static final int NAMEBOX_W    = 82;
    private static final int NB_W         = 110;
    private static final int NB_H         = 16;
    /**
     * V offsets of two stacked NB_W x NB_H strips in CUSTOM_BG: 166 + NB_H = 182, so the disabled
     * strip covers rows 166–181 and the enabled one rows 182–197 of the 256x256 sheet.
     */
    private static final int NB_V_DISABLED= 166;
    private static final int NB_V_ENABLED = 182;

    public CustomAnvilScreen(AnvilMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void m_7856_() {
        // super runs first so the EditBox that repositionNameBox looks for is already among the
        // children; if it is not, that method only logs a warning.
        super.m_7856_();

        // Reposition anvil slots
        repositionSlot(0, 27,  27);
        repositionSlot(1, 76,  27);
        repositionSlot(2, 134, 27);

        // Restore mouse position
        double mx = AnvilOpenClientState.getLastMouseX();
        double my = AnvilOpenClientState.getLastMouseY();
        // Negative coordinates mean nothing was saved; after restoring, the pair is reset to (-1,
        // -1) so a later run leaves the cursor alone. Example: a click at (412.0, 300.0) on the
        // other screen's button puts the cursor back at (412.0, 300.0) here, once.
        if (mx >= 0 && my >= 0) {
            GLFW.glfwSetCursorPos(Minecraft.m_91087_().m_91268_().m_85439_(), mx, my);
            AnvilOpenClientState.setLastMousePos(-1, -1);
        }

        // Re-position the vanilla name field every time .init() runs
        repositionNameBox();

        // Switch to the custom anvil screen button
        m_142416_(
                IconButton.iconBuilder(ENCHANT_ICON, btn -> {
                    BlockPos pos = AnvilOpenClientState.getLastAnvilPos();
                    // Without a stored anvil position the click does nothing;
                    // EnchantmentAnvilScreen's button sets it and m_7379_ clears it.
                    if (pos != null) {
                        Minecraft mc = Minecraft.m_91087_();
                        // The cursor is saved before the packet goes out, so the screen opened in
                        // reply can restore it in its own m_7856_.
                        AnvilOpenClientState.setLastMousePos(
                                mc.f_91067_.m_91589_(),
                                mc.f_91067_.m_91594_());
                        NoXPNetwork.CHANNEL.sendToServer(
                                new OpenCustomAnvilPacket(pos));
                    }
                })
                        .bounds(f_97735_ + 14,  // x
                                f_97736_ - 12,  // y
                                32, 32)         // w, h
                        .uvNormal(0, 0)
                        .uvHover (0, 0)
                        .sheet(32, 32)
                        .build()
        );
    }

    /**
     * Move, resize and restyle the built-in name EditBox.
     */
    private void repositionNameBox() {
        // Takes the first EditBox in m_6702_() order; with none found the box keeps its inherited
        // position and style.
        EditBox nameBox = getNameBox();
        if (nameBox == null) {
            LogUtils.getLogger().warn("[CustomAnvilScreen] EditBox not found in children!");
            return;
        }

        // top-left align inside your field area
        nameBox.m_252865_(f_97735_ + 59);
        nameBox.m_253211_(f_97736_);
        nameBox.m_93674_(NAMEBOX_W);

        // we'll blit our own background instead of using that style
        nameBox.m_94182_(false);

        // gold text, grey when not editable
        nameBox.m_94202_(0xFFD700);
        nameBox.m_94205_(0xAAAAAA);
    }

    /**
     * @return the single EditBox among the screen's children (the vanilla name field),
     *         or null if none found.
     */
    private EditBox getNameBox() {
        for (GuiEventListener child : this.m_6702_()) {
            if (child instanceof EditBox) {
                return (EditBox) child;
            }
        }
        return null;
    }

    /**
     * Attempt to move an anvil Slot to absolute coords via reflection, trying the
     * mapped field names first, then the obfuscated ones.
     */
    private void repositionSlot(int index, int x, int y) {
        // Field lookup uses Slot.class itself, so the names must be declared there; index must be
        // valid in f_38839_, since only lookup and access failures are caught by this attempt.
        try {
            Slot slot = f_97732_.f_38839_.get(index);
            Field fx = Slot.class.getDeclaredField("x");
            Field fy = Slot.class.getDeclaredField("y");
            fx.setAccessible(true);
            fy.setAccessible(true);
            fx.set(slot, x);
            fy.set(slot, y);
        } catch (NoSuchFieldException|IllegalAccessException e) {
            // Fallback (obfuscated names)
            try {
                // Same move with the second pair of field names; a failure here is only printed,
                // not rethrown, so m_7856_ carries on.
                Slot slot = f_97732_.f_38839_.get(index);
                Field fx = Slot.class.getDeclaredField("f_40220_");
                Field fy = Slot.class.getDeclaredField("f_40221_");
                fx.setAccessible(true);
                fy.setAccessible(true);
                fx.set(slot, x);
                fy.set(slot, y);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The menu texture goes 20 px above f_97736_ and the inventory 66 px below it; the name-box
     * strip lands at f_97736_ + 15 - 20 = f_97736_ - 5, just above the EditBox placed at f_97736_.
     */
    protected void m_7286_(GuiGraphics gfx, float partialTicks,
                           int mouseX, int mouseY) {
        // 1) blit background + inventory area
        gfx.m_280218_(CUSTOM_BG,
                f_97735_, f_97736_ - 20,
                0, 0,
                f_97726_, f_97727_);
        gfx.m_280218_(
                INV_TEXTURE,
                f_97735_,
                f_97736_ + 66,
                0, 0,
                176, 100);

        // 2) enable/disable logic for name box (vanilla still handles text)
        getNameBox();
        // Boolean from menu slot 0 picks the strip: true draws v = 182, false v = 166.
        boolean active = this.f_97732_
                .m_38853_(0).m_6657_();
        int nbV = active ? NB_V_ENABLED : NB_V_DISABLED;

        // 3) blit our name-box texture exactly where we want it
        gfx.m_280163_(
                CUSTOM_BG,
                f_97735_ + 55 , f_97736_ + 15 - 20, 0.0f,
                nbV,
                NB_W, NB_H,
                256, 256);
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        // m_280072_ runs after super, so it is drawn last in the frame.
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
        m_280072_(gfx, mouseX, mouseY);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // Clears shared state after super so a stale anvil or cursor position is not used by a
        // later screen.
        AnvilOpenClientState.clear();
    }

    /**
     * Empty override, so the inherited m_280273_ draws nothing on this screen.
     */
    public void m_280273_(GuiGraphics guiGraphics) {
        // no-op
    }

    protected void m_280003_(GuiGraphics gfx, int mouseX, int mouseY) {
        // Only f_169604_ is drawn, at x 8, y f_97731_, in 0x404040.
        gfx.m_280614_(
                this.f_96547_,
                this.f_169604_,
                8,
                this.f_97731_,
                0x404040,
                false);
    }
}
