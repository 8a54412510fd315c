package com.brivavik.noxpcostmod.events;

import com.brivavik.noxpcostmod.client.AnvilOpenClientState;
import com.brivavik.noxpcostmod.screen.CustomAnvilScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AnvilScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "noxpcostmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AnvilScreenEvent {

    @SubscribeEvent
    public static void onScreenOpening(ScreenEvent.Opening event) {
        // Any screen that isn't an AnvilScreen opens unchanged.
        if (!(event.getScreen() instanceof AnvilScreen anvilScreen))
            return;

        // Only replace screens that were opened from our custom anvil block entity
        if (!AnvilOpenClientState.isFromCustomAnvil())
            return;

        var mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null)
            return; // safety: no player yet

        // The replacement reuses the menu and title of the screen it replaces.
        event.setNewScreen(new CustomAnvilScreen(
                anvilScreen.m_6262_(),
                mc.f_91074_.m_150109_(),
                anvilScreen.m_96636_()));
    }
}
