// Stand-in for Forge's event bus (stubs/): the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
}
