// Stand-in for Minecraft's NBT (stubs/): named values; numbers and strings are kept boxed, with the game's type ids.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only byte, int, string, list and compound get their game ids; any other value gives 0, where the
 * game also has short, long, float and double tags.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    private static int typeOf(Object value) {
        if (value instanceof Byte) return 1;
        if (value instanceof Integer) return 3;
        if (value instanceof String) return 8;
        if (value instanceof ListTag) return 9;
        return value instanceof CompoundTag ? 10 : 0;
    }

    public boolean m_128425_(String key, int type) {
        int actual = typeOf(tags.get(key));
        return actual == type || type == 99 && (actual == 1 || actual == 3);
    }

    public void m_128365_(String key, Tag tag) { tags.put(key, tag); }
    public void m_128344_(String key, byte value) { tags.put(key, value); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public byte m_128445_(String key) { return m_128425_(key, 99) ? ((Number) tags.get(key)).byteValue() : 0; }
    public int m_128451_(String key) { return m_128425_(key, 99) ? ((Number) tags.get(key)).intValue() : 0; }
    public String m_128461_(String key) { return m_128425_(key, 8) ? (String) tags.get(key) : ""; }

    public CompoundTag m_128469_(String key) {
        return m_128425_(key, 10) ? (CompoundTag) tags.get(key) : new CompoundTag();
    }

    /** A list of elements of the given type; an empty list that is not stored when there is none. */
    public ListTag m_128437_(String key, int elementType) {
        if (m_128425_(key, 9)) {
            ListTag list = (ListTag) tags.get(key);
            if (list.isEmpty() || typeOf(list.get(0)) == elementType) return list;
        }
        return new ListTag();
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof Tag tag ? tag.m_6426_() : value));
        return copy;
    }

    @Override
    public boolean equals(Object other) { return other instanceof CompoundTag tag && tags.equals(tag.tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }
}
