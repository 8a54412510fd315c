// Stand-in for Minecraft's text (stubs/): literal or translatable text; translations come from the host's en_us.json.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Equality is by identity here; the game's components compare by content.
 */
public class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) { return new Component(text, false); }
    public static Component m_237115_(String key) { return new Component(key, true); }
    public static Component m_237119_() { return m_237113_(""); }
    public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }

    @Override
    public String toString() { return getString(); }
}
