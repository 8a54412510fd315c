// Stand-in for Minecraft (stubs/): an item kind with its stack size and durability.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.HashMap;
import java.util.Map;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final int maxStackSize, maxDamage;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item m_5456_() { return this; }
    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }

    /** Plain rule: no item repairs another unless something says so. */
    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) { return false; }
    public String m_5524_() { return "item." + String.valueOf(ForgeRegistries.ITEMS.getKey(this)).replace(':', '.'); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties m_41503_(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }
    }
}
