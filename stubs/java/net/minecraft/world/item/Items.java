// Stand-in for Minecraft (stubs/): the vanilla items that the mod and the host use, registered under their ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42517_ = register("book", new Item.Properties());
    public static final Item f_42690_ = register("enchanted_book", new Item.Properties().m_41487_(1));
    public static final Item f_42534_ = register("lapis_lazuli", new Item.Properties());
    public static final Item f_42416_ = register("iron_ingot", new Item.Properties());
    public static final Item f_42418_ = register("netherite_ingot", new Item.Properties());
    /**
     * These are plain items here, so none names a repair material; in the game, netherite gear is
     * repaired with netherite ingots and the diamond sword with diamonds.
     */
    public static final Item f_42388_ = register("diamond_sword", new Item.Properties().m_41503_(1561));
    public static final Item f_42393_ = register("netherite_sword", new Item.Properties().m_41503_(2031));
    public static final Item f_42394_ = register("netherite_shovel", new Item.Properties().m_41503_(2031));
    public static final Item f_42395_ = register("netherite_pickaxe", new Item.Properties().m_41503_(2031));
    public static final Item f_42396_ = register("netherite_axe", new Item.Properties().m_41503_(2031));
    public static final Item f_42397_ = register("netherite_hoe", new Item.Properties().m_41503_(2031));
    public static final Item f_42480_ = register("netherite_helmet", new Item.Properties().m_41503_(407));
    public static final Item f_42481_ = register("netherite_chestplate", new Item.Properties().m_41503_(592));
    public static final Item f_42482_ = register("netherite_leggings", new Item.Properties().m_41503_(555));
    public static final Item f_42483_ = register("netherite_boots", new Item.Properties().m_41503_(481));

    private static Item register(String name, Item.Properties properties) {
        Item item = new Item(properties);
        ForgeRegistries.ITEMS.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), item);
        return item;
    }
}
