// Stand-in for Minecraft's NBT (stubs/).
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Unlike the game's list, accepts mixed element types.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }
}
