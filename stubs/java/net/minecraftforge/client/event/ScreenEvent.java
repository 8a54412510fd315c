// Stand-in for Forge (stubs/): a screen about to open, which a listener may replace.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    public static class Opening extends ScreenEvent {
        private final Screen screen;
        private Screen newScreen;

        public Opening(Screen screen) {
            this.screen = screen;
            this.newScreen = screen;
        }

        public Screen getScreen() { return screen; }
        public Screen getNewScreen() { return newScreen; }
        public void setNewScreen(Screen newScreen) { this.newScreen = newScreen; }
    }
}
