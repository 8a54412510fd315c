package com.brivavik.noxpcostmod;

import com.brivavik.noxpcostmod.config.ModConfigs;
import com.brivavik.noxpcostmod.network.NoXPNetwork;
import com.brivavik.noxpcostmod.registry.NoXPBlockEntities;
import com.brivavik.noxpcostmod.registry.NoXPBlocks;
import com.brivavik.noxpcostmod.registry.NoXPItems;
import com.brivavik.noxpcostmod.registry.NoXPMenu;
import com.brivavik.noxpcostmod.registry.NoXPTab;
import com.brivavik.noxpcostmod.screen.EnchantmentAnvilScreen;
import com.mojang.logging.LogUtils;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(NoXPcost.MODID)
public class NoXPcost {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "noxpcostmod";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    public NoXPcost(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register ourselves for server and other game events we are interested in.
        MinecraftForge.EVENT_BUS.register(this);

        // Register the server config spec so that FML can create and load the config file for us
        context.registerConfig(ModConfig.Type.SERVER, ModConfigs.SERVER_SPEC);

        // Registre os blocos, itens, aba principal e menus com os Deferred register
        NoXPBlocks.BLOCKS.register(modEventBus);
        NoXPItems.ITEMS.register(modEventBus);
        NoXPTab.TABS.register(modEventBus);
        NoXPMenu.MENUS.register(modEventBus);

        // Register network packet
        NoXPNetwork.register();

        // Registre o block entity
        NoXPBlockEntities.BLOCK_ENTITIES.register(modEventBus);

        LOGGER.info("NoXPCost mod initialized!");

        modEventBus.addListener(this::addCreative);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Configuração comum, incluindo registro de pacotes de rede
        event.enqueueWork(() -> {
            NoXPNetwork.register();
        });
        // Mensagem de inicialização
        LOGGER.info("=== No XP Cost Mod Started ===");
        LOGGER.info("Free enchantments and anvil operations enabled!");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Do something when the server starts
        LOGGER.info("NoXPCost mod loaded on server!");
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            
            // Registra a tela do menu personalizada
            event.enqueueWork(() -> {
                MenuScreens.m_96206_(NoXPMenu.ENCHANTMENT_ANVIL.get(), EnchantmentAnvilScreen::new);
            });
        }
    }
}
