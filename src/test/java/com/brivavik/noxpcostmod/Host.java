package com.brivavik.noxpcostmod;

import com.brivavik.noxpcostmod.config.ModConfigs;
import com.brivavik.noxpcostmod.registry.NoXPBlocks;
import com.brivavik.noxpcostmod.registry.NoXPItems;

import host.Launcher;
import java.nio.file.Files;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** The launcher's world, started once for all tests (the host's state is global, as the game's is). */
final class Host {
    static final Launcher HOST = start();

    private static Launcher start() {
        try {
            return new Launcher(Files.createTempDirectory("noxpcost-run"));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The default settings, the player at the origin facing south with the given level and an empty inventory. */
    static void reset(int level) {
        ModConfigs.SERVER.setLevelRequired(30);
        ModConfigs.SERVER.setAnvilCost(false);
        ModConfigs.SERVER.setEnchantmentTableCost(false);
        ModConfigs.SERVER.setEnchantedAnvil(true);
        ModConfigs.SERVER.setEnchantedAnvilCost(false);
        HOST.player.m_6915_();
        HOST.player.m_6034_(0, 0, 0);
        HOST.player.yRot = 0;
        HOST.player.f_36078_ = level;
        HOST.player.m_150109_().m_6211_();
        HOST.player.messages.clear();
        HOST.serverLevel.entities.clear();
        HOST.serverLevel.sounds.clear();
    }

    /** The player places an Enchantment Anvil at pos, as its item does. */
    static BlockState place(BlockPos pos) {
        ((BlockItem) NoXPItems.ENCHANTMENT_ANVIL_ITEM.get()).m_40576_(
                new BlockPlaceContext(HOST.player, pos, new ItemStack(NoXPItems.ENCHANTMENT_ANVIL_ITEM.get())));
        return HOST.serverLevel.m_8055_(pos);
    }

    /** The player uses the block at pos: the client side first, then the server, then a server tick. */
    static void use(BlockPos pos) {
        BlockState state = HOST.serverLevel.m_8055_(pos);
        state.m_60734_().m_6227_(state, HOST.clientLevel, pos, HOST.clientPlayer, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
        state.m_60734_().m_6227_(state, HOST.serverLevel, pos, HOST.player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
        HOST.player.m_8119_();
    }

    static BlockPos anvil() {
        BlockPos pos = new BlockPos(1, 0, 1);
        if (!HOST.serverLevel.m_8055_(pos).m_60713_(NoXPBlocks.ENCHANTMENT_ANVIL.get())) place(pos);
        return pos;
    }
}
