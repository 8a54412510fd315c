// Stand-in for Minecraft (stubs/): a count of an item with its tag (damage, repair cost, name, enchantments).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.Objects;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }
    /**
     * Gives null for an empty stack, where the game gives the air item.
     */
    public Item m_41720_() { return m_41619_() ? null : item; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41769_(int amount) { count += amount; }
    public void m_41774_(int amount) { count -= amount; }
    public int m_41741_() { return m_41619_() ? 64 : item.m_41459_(); }
    public boolean m_41753_() { return m_41741_() > 1; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack split = m_41777_();
        if (taken > 0) split.m_41764_(taken);
        m_41774_(taken);
        return taken > 0 ? split : f_41583_;
    }

    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }
    /**
     * Ignores the Unbreakable tag, which in the game makes a stack not damageable.
     */
    public boolean m_41763_() { return !m_41619_() && item.m_41462_() > 0; }
    public int m_41776_() { return m_41619_() ? 0 : item.m_41462_(); }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public int m_41610_() { return tag == null ? 0 : tag.m_128451_("RepairCost"); }
    public void m_41742_(int cost) { m_41784_().m_128405_("RepairCost", cost); }

    public Component m_41786_() {
        CompoundTag display = tag == null ? new CompoundTag() : tag.m_128469_("display");
        // Reads the stored name as plain text; the game stores and reads it as JSON text.
        return display.m_128425_("Name", 8) ? Component.m_237113_(display.m_128461_("Name"))
                : Component.m_237115_(m_41619_() ? "air" : item.m_5524_());
    }

    public void m_41714_(Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        // Stores plain text, not the game's JSON form.
        display.m_128359_("Name", name.getString());
        tag.m_128365_("display", display);
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        out.m_128344_("Count", (byte) count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(in.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128445_("Count"));
        if (in.m_128425_("tag", 10)) stack.tag = in.m_128469_("tag").m_6426_();
        return stack;
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return m_41656_(a, b) && Objects.equals(a.tag, b.tag); }
}
