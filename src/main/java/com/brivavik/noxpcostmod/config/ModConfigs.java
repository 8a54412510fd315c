/*
 * Builds one Forge server config spec with a single "nxpcost" section holding four boolean flags
 * and one bounded integer, and exposes them through the static SERVER object. The static
 * initializer fills a builder through the ServerConfig constructor and only then builds
 * SERVER_SPEC, so every value is defined before the spec is built. The getters and setters read
 * and write the live config values, and the menu in this document reads getEnchantedAnvil and
 * getEnchantedAnvilCost.
 */
package com.brivavik.noxpcostmod.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfigs {
    public static final ForgeConfigSpec SERVER_SPEC;
    public static final ServerConfig SERVER;

    static {
        // SERVER has to be constructed before build() is called, because only values defined on
        // the builder up to that point become part of SERVER_SPEC.
        final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
        SERVER = new ServerConfig(BUILDER);
        SERVER_SPEC = BUILDER.build();
    }

    public static class ServerConfig {
        private ForgeConfigSpec.BooleanValue EnchantmentCost;
        private ForgeConfigSpec.BooleanValue AnvilCost;
        private ForgeConfigSpec.BooleanValue EnchantedAnvilCost;
        private ForgeConfigSpec.BooleanValue useEnchantedAnvil;

        private ForgeConfigSpec.IntValue LevelRequired;

        public ServerConfig(ForgeConfigSpec.Builder builder) {
            // push opens the "nxpcost" section and the pop at the end of the constructor closes
            // it, so every define in between is placed inside that section.
            builder.comment("// No XP Config //").push("nxpcost");

            EnchantmentCost = builder.comment("\n ----- Disable Enchantment Table XP Cost? | default: false ----- ")
                    .define("costEnchantmentTable", false);
            AnvilCost = builder.comment("\n ----- Disable Anvil XP Cost? | default: false -----")
                    .define("costAnvil", false);

            builder.comment("\n ----------------------------------------------------");

            EnchantedAnvilCost = builder.comment("\n ----- Disable Enchanted Anvil in game?  | default: false ----- ")
                    .define("costEnchantedAnvil", false);
            // Unlike the other flags this one defaults to true, and when it is false the menu's
            // m_6875_ returns false and shows a message instead.
            useEnchantedAnvil = builder
                    .comment("\n ----- Disable Enchanted Anvil in game?  | default: false ----- \n * Will disable the interaction * ")
                    .define("useEnchantedAnvil", true);

            builder.comment("\n ----------------------------------------------------");

            // Values outside 1 to Integer.MAX_VALUE fail the range check, so zero or a negative
            // level is never accepted, and the default is 50.
            LevelRequired = builder.comment(
                    "\n ----- Nescessary Level to allow the player to Repair, Enchant , etc... without losing XP ----- ")
                    .defineInRange("LevelRequired", 50, 1, Integer.MAX_VALUE);

            builder.pop();
        }

        public boolean getEnchantmentTableCost() {
            return EnchantmentCost.get();
        }

        public void setEnchantmentTableCost(boolean enchantmentTableCost) {
            EnchantmentCost.set(enchantmentTableCost);
        }

        public boolean getAnvilCost() {
            return AnvilCost.get();
        }

        public void setAnvilCost(boolean anvilCost) {
            AnvilCost.set(anvilCost);
        }

        public int getLevelRequired() {
            return LevelRequired.get();
        }

        public void setLevelRequired(int levelRequired) {
            LevelRequired.set(levelRequired);
        }

        public boolean getEnchantedAnvil() {
            return useEnchantedAnvil.get();
        }

        public void setEnchantedAnvil(boolean enabled) {
            useEnchantedAnvil.set(enabled);

        }

        /**
         * When this returns true the menu charges levels through m_6749_ with a negative count,
         * one per result, so three results taken at once pass -3.
         */
        public boolean getEnchantedAnvilCost() {
            return EnchantedAnvilCost.get();
        }

        public void setEnchantedAnvilCost(boolean enchantedAnvilCost) {
            EnchantedAnvilCost.set(enchantedAnvilCost);

        }
    }
}
