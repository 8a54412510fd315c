// Stand-in for Minecraft (stubs/): the player on the server side, whose menus open the client's screens.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

import java.util.OptionalInt;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(Level level) { super(level); }

    @Override
    public OptionalInt m_5893_(MenuProvider provider) { return openMenu(provider, null); }

    /** Closes the open menu, opens the provider's, and has the client open it with the extra data. */
    public OptionalInt openMenu(MenuProvider provider, FriendlyByteBuf extraData) {
        if (f_36096_ != null) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        f_36096_ = menu;
        MenuScreens.create(menu.m_6772_(), Minecraft.m_91087_(), containerCounter, provider.m_5446_(), extraData);
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void m_6915_() {
        super.m_6915_();
        Minecraft.m_91087_().closeMenu();
    }

    public void m_240418_(Component message, boolean overlay) { messages.add(message); }

    /** The server's tick: a menu that is no longer valid is closed. */
    public void m_8119_() { if (f_36096_ != null && !f_36096_.m_6875_(this)) m_6915_(); }
}
