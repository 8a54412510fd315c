/*
 * Checks startup registration, the generated server config file and the /nxpcost command. Each
 * test starts from Host.reset, so LevelRequired is 30 and the cost settings are false before any
 * command runs. Commands go through HOST.chat, which returns the reply or error text, or straight
 * through HOST.dispatcher with a chosen permission level. Config changes are checked both in
 * memory and in the toml file under the run directory.
 */
package com.brivavik.noxpcostmod;

import static com.brivavik.noxpcostmod.Host.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivavik.noxpcostmod.config.ModConfigs;
import com.brivavik.noxpcostmod.registry.NoXPBlocks;
import com.brivavik.noxpcostmod.registry.NoXPItems;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StartAndCommandTest {
    private final Path file = HOST.runDir.resolve("serverconfig/noxpcostmod-server.toml");

    @BeforeEach
    void reset() {
        Host.reset(0);
    }

    @Test
    void startRegistersTheModAndCreatesTheConfigWithItsDefaults() throws Exception {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("noxpcostmod", "enchantment_anvil");
        assertSame(NoXPBlocks.ENCHANTMENT_ANVIL.get(), ForgeRegistries.BLOCKS.getValue(id));
        assertSame(NoXPItems.ENCHANTMENT_ANVIL_ITEM.get(), ForgeRegistries.ITEMS.getValue(id));
        assertSame(HOST.player, Minecraft.m_91087_().server);

        // Deleting the file and reloading makes the config be written anew, so the file shows its
        // defaults, with LevelRequired 50 rather than the 30 set by Host.reset.
        Files.delete(file);
        HOST.loadConfigs();
        String text = Files.readString(file);
        for (String line : new String[] {"[nxpcost]", "costEnchantmentTable = false", "costAnvil = false",
                "costEnchantedAnvil = false", "useEnchantedAnvil = true", "LevelRequired = 50", "# * Will disable the interaction *"}) {
            assertTrue(text.contains(line), line);
        }
    }

    @Test
    void aValueSetIsWrittenAndSurvivesAReload() throws Exception {
        assertEquals("Level Required updated to: 30", HOST.chat("/nxpcost LevelRequired 30"));
        assertEquals("Level Required is: 30", HOST.chat("/nxpcost LevelRequired"));
        assertTrue(Files.readString(file).contains("LevelRequired = 30"));
        // Editing the file to 77 and reloading shows that the value is read back from disk, not
        // kept from the command.
        Files.writeString(file, Files.readString(file).replace("LevelRequired = 30", "LevelRequired = 77"));
        HOST.loadConfigs();
        assertEquals(77, ModConfigs.SERVER.getLevelRequired());
    }

    @Test
    void eachSettingIsReadAndSetByCommand() {
        // Each pair is the command word and the label echoed in replies. The labels are compared
        // exactly as written, including the leading space of the third one.
        String[][] settings = {{"costAnvil", "AnvilCost"}, {"costEnchantmentTable", "Disable EnchantmentCost"},
                {"useEnchantedAnvil", " Enchanted Anvil"}, {"costEnchantedAnvil", "Enchanted Anvil Cost"}};
        for (String[] setting : settings) {
            // true is set before false, so every setting ends false, as Host.reset leaves it.
            for (String value : new String[] {"true", "false"}) {
                assertEquals(setting[1] + " updated to: " + value, HOST.chat("/nxpcost " + setting[0] + " " + value));
                assertEquals(setting[1] + " is: " + value, HOST.chat("/nxpcost " + setting[0]));
            }
        }
        assertEquals("Level Required updated to: 12", HOST.chat("/nxpcost LevelRequired 12"));
        assertEquals(12, ModConfigs.SERVER.getLevelRequired());
    }

    @Test
    void badInputGetsTheDispatchersErrorAndChangesNothing() {
        // Each bad input returns the dispatcher's error text. 0 is under the minimum of 1, maybe
        // is no bool, and the lowercase levelrequired matches no literal under nxpcost.
        assertEquals("Integer must not be less than 1, found 0", HOST.chat("/nxpcost LevelRequired 0"));
        assertEquals("Invalid bool, expected true or false but found 'maybe'", HOST.chat("/nxpcost costAnvil maybe"));
        assertEquals("Incorrect argument for command", HOST.chat("/nxpcost levelrequired"));
        assertEquals(30, ModConfigs.SERVER.getLevelRequired());
        assertEquals(false, ModConfigs.SERVER.getAnvilCost());
        // Errors come back as the chat reply and leave the player no messages.
        assertTrue(HOST.player.messages.isEmpty());
    }

    @Test
    void aPlayerWhoIsNoOperatorReadsTheSettingsButSetsNone() throws Exception {
        // Permission level 0 hides every setter's node, so each setter fails to parse and throws.
        // The getter still runs and sends one message.
        CommandSourceStack source = new CommandSourceStack(HOST.player, 0);
        for (String setter : new String[] {"LevelRequired 5", "costAnvil true", "costEnchantmentTable true",
                "useEnchantedAnvil false", "costEnchantedAnvil true"}) {
            assertThrows(CommandSyntaxException.class, () -> HOST.dispatcher.execute("nxpcost " + setter, source));
        }
        HOST.dispatcher.execute("nxpcost LevelRequired", source);
        assertEquals("Level Required is: 30", HOST.player.messages.get(0).getString());
        assertEquals(1, HOST.player.messages.size());
    }
}
