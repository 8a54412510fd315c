// Stand-in for Forge's registries (stubs/): a registered entry, present once its registry has fired.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import java.util.Objects;

public class RegistryObject<T> {
    private final ResourceLocation id;
    T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() { return id; }
    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
}
