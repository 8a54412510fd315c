// Stand-in for Forge's mod loader (stubs/): what the mod constructor is handed.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

import java.util.ArrayList;
import java.util.List;

public class FMLJavaModLoadingContext {
    private final IEventBus modEventBus;
    private final String modId;
    public final List<ModConfig> configs = new ArrayList<>();

    public FMLJavaModLoadingContext(IEventBus modEventBus, String modId) {
        this.modEventBus = modEventBus;
        this.modId = modId;
    }

    public IEventBus getModEventBus() { return modEventBus; }

    /**
     * Only records the config; Forge also tracks and loads its file.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, modId));
    }
}
