// Stand-in for Minecraft (stubs/): a creative tab and the items it lists; its title and icon are not shown here.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class CreativeModeTab {
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(DisplayItemsGenerator generator) { this.generator = generator; }
    public static Builder builder() { return new Builder(); }

    public List<ItemStack> m_261235_() {
        List<ItemStack> items = new ArrayList<>();
        // Runs the generator on every call with null parameters; the game fills the list once, in
        // buildContents, with real parameters.
        generator.m_257865_(null, item -> items.add(new ItemStack(item)));
        return items;
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(Object parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        void m_246326_(Item item);
    }

    public static class Builder {
        private DisplayItemsGenerator generator = (parameters, output) -> {};

        public Builder m_257941_(Component title) { return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() { return new CreativeModeTab(generator); }
    }
}
