// Stand-in for Minecraft's client (stubs/): the client player, mouse, window and screen; `server` is the player that
// this client is connected as on the integrated server, which packets reach.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player f_91074_;
    public ServerPlayer server;
    public Screen f_91080_;
    private final Window window = new Window(1L, 854, 480);
    public final MouseHandler f_91067_ = new MouseHandler(this);

    public static Minecraft m_91087_() { return INSTANCE; }
    public Window m_91268_() { return window; }

    /**
     * Opens a screen: listeners of ScreenEvent.Opening may replace it; the mouse is released (which centres the cursor)
     * and the screen initialised at the window's size. With no screen open, the game grabs the mouse.
     */
    public void m_91152_(Screen screen) {
        if (screen != null) {
            ScreenEvent.Opening event = new ScreenEvent.Opening(screen);
            MinecraftForge.EVENT_BUS.post(event);
            screen = event.getNewScreen();
        }
        f_91080_ = screen;
        f_91067_.setGrabbed(screen == null);
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    /** The server closed the player's menu. */
    public void closeMenu() {
        if (f_91074_ != null) f_91074_.f_36096_ = null;
        m_91152_(null);
    }
}
