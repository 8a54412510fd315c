/*
 * Registers an /nxpcost command tree when Forge fires the command registration event. It has five
 * subcommands, and each one reads or writes a single server setting held by ModConfigs.SERVER.
 * Every subcommand has two paths: with no argument it reports the current value, and with an
 * argument it parses the value, stores it through the matching setter and reports the new value.
 * Only the argument path checks permission, so any source can read a value but writing needs level
 * 2.
 */
package com.brivavik.noxpcostmod;

import com.brivavik.noxpcostmod.config.ModConfigs;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribing on the FORGE bus lets the static handler below be found without being registered by
 * hand.
 */
@Mod.EventBusSubscriber(modid = NoXPcost.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CommandEvents {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // The whole tree is built as one nested expression and registered at once; each then
        // attaches a child node to the node before it.
        event.getDispatcher().register(
            // Comando pai: /nxpcost
            Commands.m_82127_("nxpcost")
                // Subcomando: /nxpcost LevelRequired
                .then(Commands.m_82127_("LevelRequired")
                    // Argumento inteiro (mínimo 1)
                    .then(Commands.m_82129_("number", IntegerArgumentType.integer(1))
                        .requires(source -> source.m_6761_(2)) // only operators change the config
                        .executes(ctx -> {
                            // The integer(1) bound makes parsing reject values below 1, so
                            // /nxpcost LevelRequired 0 fails before this lambda runs and valor is
                            // always at least 1.
                            int valor = IntegerArgumentType.getInteger(ctx, "number");
                            ModConfigs.SERVER.setLevelRequired(valor); // salva no config
                            ctx.getSource().m_81375_()
                            .m_240418_(Component.m_237113_("Level Required updated to: " + valor), true);
                            // Returning 1 reports one successful execution to the dispatcher.
                            return 1;
                        })
                    ).executes(ctx -> {
						// This executes belongs to the literal node, so /nxpcost LevelRequired
						// with no number lands here, and the requires check on the argument node
						// does not apply to it.
						int value = ModConfigs.SERVER.getLevelRequired();
                        ctx.getSource().m_81375_()
                        .m_240418_(Component.m_237113_("Level Required is: " + value), true);
                        return 1;
                    })
				).then(Commands.m_82127_("costAnvil")
					.then(Commands.m_82129_("boolean", BoolArgumentType.bool())
						.requires(source -> source.m_6761_(2)) // only operators change the config
						.executes(ctx -> {
							// BoolArgumentType accepts only true or false, so any other word fails
							// at parsing and the setter is never reached.
							boolean valor = BoolArgumentType.getBool(ctx, "boolean");
							ModConfigs.SERVER.setAnvilCost(valor); // salva no config
							ctx.getSource().m_81375_()
							.m_240418_(Component.m_237113_("AnvilCost updated to: " + valor), true);				
							return 1;
						})
					).executes(ctx -> {
						// Read path with no permission check, matching the LevelRequired read.
						boolean value = ModConfigs.SERVER.getAnvilCost();
                        ctx.getSource().m_81375_()
                        .m_240418_(Component.m_237113_("AnvilCost is: " + value), true);
                        return 1;
                    })
                ).then(Commands.m_82127_("costEnchantmentTable")
					.then(Commands.m_82129_("boolean", BoolArgumentType.bool())
						.requires(source -> source.m_6761_(2)) // only operators change the config
						.executes(ctx -> {
							boolean valor = BoolArgumentType.getBool(ctx, "boolean");
							ModConfigs.SERVER.setEnchantmentTableCost(valor); // salva no config
							ctx.getSource().m_81375_()
							.m_240418_(Component.m_237113_("Disable EnchantmentCost updated to: " + valor), true);						
							return 1;
						})
					).executes(ctx -> {
						// The reply labels this value as Disable EnchantmentCost, while the setter
						// and getter are named EnchantmentTableCost.
						boolean value = ModConfigs.SERVER.getEnchantmentTableCost();
                        ctx.getSource().m_81375_()
                        .m_240418_(Component.m_237113_("Disable EnchantmentCost is: " + value), true);
                        return 1;
                    })
                ).then(Commands.m_82127_("useEnchantedAnvil")
                    .then(Commands.m_82129_("boolean", BoolArgumentType.bool())
						.requires(source -> source.m_6761_(2)) // only operators change the config
						.executes(ctx -> {
							boolean valor = BoolArgumentType.getBool(ctx, "boolean");
							ModConfigs.SERVER.setEnchantedAnvil(valor); // salva no config
							ctx.getSource().m_81375_()
							.m_240418_(Component.m_237113_(" Enchanted Anvil updated to: " + valor), true);
							return 1;
						})
					).executes(ctx -> {
                    		// The same read-only branch pattern applies to useEnchantedAnvil.
                    		boolean value = ModConfigs.SERVER.getEnchantedAnvil();
                        	ctx.getSource().m_81375_()
                       		.m_240418_(Component.m_237113_(" Enchanted Anvil is: " + value), true);
                        	return 1;
                    })
                ).then(Commands.m_82127_("costEnchantedAnvil")
					.then(Commands.m_82129_("boolean", BoolArgumentType.bool())
						.requires(source -> source.m_6761_(2)) // only operators change the config
						.executes(ctx -> {
							boolean valor = BoolArgumentType.getBool(ctx, "boolean");
							ModConfigs.SERVER.setEnchantedAnvilCost(valor); // salva no config
							ctx.getSource().m_81375_()
							.m_240418_(Component.m_237113_("Enchanted Anvil Cost updated to: " + valor), true);						
							return 1;
						})
					).executes(ctx -> {
						// The last subcommand follows the same two-path pattern; adding another
						// setting means repeating this literal, argument and two executes blocks.
						boolean value = ModConfigs.SERVER.getEnchantedAnvilCost();
                        ctx.getSource().m_81375_()
                       .m_240418_(Component.m_237113_("Enchanted Anvil Cost is: " + value), true);
                       return 1;
                    })
				)
		);
	}
}
