// Stand-in for Minecraft (stubs/): a kind of menu and how its client copy is made.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<AnvilMenu> f_39964_ = new MenuType<>(AnvilMenu::new); // anvil

    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor) { this.constructor = constructor; }

    public T create(int windowId, Inventory inv, FriendlyByteBuf extraData) {
        return constructor instanceof IContainerFactory<T> factory ? factory.create(windowId, inv, extraData)
                : constructor.create(windowId, inv);
    }

    @FunctionalInterface
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int windowId, Inventory inv);
    }
}
