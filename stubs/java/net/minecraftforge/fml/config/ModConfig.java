// Stand-in for Forge's mod loader (stubs/): a config of a mod, and the file it lives in.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec, String modId) {
    public enum Type {
        COMMON, CLIENT, SERVER
    }

    public String getFileName() { return modId + "-" + type.name().toLowerCase() + ".toml"; }
}
