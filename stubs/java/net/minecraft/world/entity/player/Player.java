// Stand-in for Minecraft (stubs/): a player with levels, an inventory, an open menu and the messages shown to it.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public class Player extends Entity {
    public int f_36078_;
    public AbstractContainerMenu f_36096_;
    public final List<Component> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(this);

    public Player(Level level) { super(level); }
    public Inventory m_150109_() { return inventory; }
    public void m_6749_(int levels) { f_36078_ = Math.max(0, f_36078_ + levels); }

    /**
     * Spawns even an empty stack, unlike the game.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
        m_9236_().m_7967_(entity);
        return entity;
    }

    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public OptionalInt m_5893_(MenuProvider provider) { return OptionalInt.empty(); }

    /**
     * Leaves no menu open, where the game falls back to the player's inventory menu.
     */
    public void m_6915_() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        f_36096_ = null;
    }
}
