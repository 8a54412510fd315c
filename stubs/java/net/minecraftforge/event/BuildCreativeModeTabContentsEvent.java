// Stand-in for Forge (stubs/).
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
}
