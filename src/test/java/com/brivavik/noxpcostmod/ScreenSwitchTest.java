/*
 * Drives the client side of the two screens at one Enchantment Anvil through mouse clicks on their
 * icon buttons. It checks which screen and menu result, the slot and widget positions, the
 * textures drawn, and that the cursor keeps its place across a switch. A second test checks that
 * the server ignores an OpenCustomAnvilPacket sent from nine blocks away.
 */
package com.brivavik.noxpcostmod;

import static com.brivavik.noxpcostmod.Host.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.brivavik.noxpcostmod.menu.EnchantmentAnvilMenu;
import com.brivavik.noxpcostmod.network.NoXPNetwork;
import com.brivavik.noxpcostmod.network.OpenCustomAnvilPacket;
import com.brivavik.noxpcostmod.screen.CustomAnvilScreen;
import com.brivavik.noxpcostmod.screen.EnchantmentAnvilScreen;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ScreenSwitchTest {
    private static final Minecraft MC = Minecraft.m_91087_();

    /** Moves the cursor onto the icon button (left + 14, top - 12, 32 wide) and presses the mouse. */
    private static void clickIcon(double x, double y) {
        GLFW.glfwSetCursorPos(MC.m_91268_().m_85439_(), x, y);
        MC.f_91067_.m_91530_(MC.m_91268_().m_85439_(), 0, 1, 0);
    }

    private static List<String> render(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        // Renders into a fresh GuiGraphics and returns its drawn list, which the asserts filter by
        // the mod's gui texture prefix.
        screen.m_88315_(graphics, 0, 0, 0);
        return graphics.drawn;
    }

    @Test
    void theIconButtonsSwitchBetweenTheTwoScreensAtTheSameAnvil() {
        Host.reset(40);
        BlockPos pos = Host.anvil();
        Host.use(pos);
        // Centering 176 by 166 in 854 by 480 gives left 339 and top 157. The first click, at 359
        // and 152, lies within the icon's x span of 353 to 385.
        int left = (854 - 176) / 2, top = (480 - 166) / 2;
        assertInstanceOf(EnchantmentAnvilScreen.class, MC.f_91080_);
        // The enchantment anvil screen draws 3 textures under noxpcostmod:textures/gui/, and the
        // custom one draws 4.
        assertEquals(3, render(MC.f_91080_).stream().filter(d -> d.startsWith("noxpcostmod:textures/gui/")).count());

        clickIcon(left + 20, top - 5);
        CustomAnvilScreen custom = assertInstanceOf(CustomAnvilScreen.class, MC.f_91080_);
        AnvilMenu menu = assertInstanceOf(AnvilMenu.class, HOST.player.f_36096_);
        // The custom anvil's first three slots sit at x 27, 76 and 134, all at y 27.
        assertEquals(List.of(27, 76, 134), custom.m_6262_().f_38839_.subList(0, 3).stream().map(s -> s.f_40220_).toList());
        assertEquals(List.of(27, 27, 27), custom.m_6262_().f_38839_.subList(0, 3).stream().map(s -> s.f_40221_).toList());
        assertEquals(left + 20, MC.f_91067_.m_91589_());
        assertEquals(4, render(custom).stream().filter(d -> d.startsWith("noxpcostmod:textures/gui/")).count());

        EditBox name = (EditBox) custom.m_6702_().stream().filter(EditBox.class::isInstance).findFirst().orElseThrow();
        // The name box starts at left + 59, which is 398. Text typed in it renames the item in
        // result slot 2 through the open AnvilMenu.
        assertEquals(left + 59, name.m_252754_());
        menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42388_));
        name.m_94144_("Blade");
        assertEquals("Blade", menu.m_38853_(2).m_7993_().m_41786_().getString());

        clickIcon(left + 30, top + 10);
        assertInstanceOf(EnchantmentAnvilScreen.class, MC.f_91080_);
        EnchantmentAnvilMenu back = assertInstanceOf(EnchantmentAnvilMenu.class, HOST.player.f_36096_);
        // Switching back reopens the menu on the same block entity at pos, and the cursor stays at
        // the clicked point, 369 and 167.
        assertSame(HOST.serverLevel.m_7702_(pos), back.getBlockEntity());
        assertEquals(left + 30, MC.f_91067_.m_91589_());
        assertEquals(top + 10, MC.f_91067_.m_91594_());
    }

    @Test
    void aRequestFromFartherThanEightBlocksOpensNothing() {
        Host.reset(0);
        BlockPos pos = Host.anvil();
        // The player stands 9 blocks away along x, one more than eight. The null check relies on
        // Host.reset having closed any open menu.
        HOST.player.m_6034_(pos.m_123341_() + 9, 0, pos.m_123343_());
        NoXPNetwork.CHANNEL.sendToServer(new OpenCustomAnvilPacket(pos));
        assertEquals(null, HOST.player.f_36096_);
    }
}
