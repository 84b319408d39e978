/*
 * Defines the common config: an auto-start switch and the leave delay in seconds. It builds the
 * spec that KickWorld registers, and the getters return the values currently loaded.
 */
package ru.dalbera.kickworld;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class KickWorldConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    static final ModConfigSpec.BooleanValue AUTO_KICK = BUILDER
            .comment("If true, the player starts the leave timer automatically when entering the world.")
            .translation("kickworld.configuration.autoKick")
            .define("AutoKick", true);

    /**
     * With a range of 1..3600, seconds * 20 stays far from overflow. The default of 3 gives 60
     * ticks.
     */
    static final ModConfigSpec.IntValue LEAVE_DELAY_SECONDS = BUILDER
            .comment("The delay in seconds before the player is removed from the world.")
            .translation("kickworld.configuration.leaveDelaySeconds")
            .defineInRange("leaveDelaySeconds", 3, 1, 3600);

    /**
     * Built after both define calls, so static field order here decides what SPEC contains.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    private KickWorldConfig() {
    }

    public static boolean autoKick() {
        return AUTO_KICK.get();
    }

    public static int leaveDelaySeconds() {
        return LEAVE_DELAY_SECONDS.get();
    }
}
