/*
 * Mod entry point for both sides. The constructor hooks timer payload registration onto the mod
 * event bus and registers the common config spec under the file name kickworld/common.toml.
 */
package ru.dalbera.kickworld;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(KickWorld.MOD_ID)
public final class KickWorld {
    public static final String MOD_ID = "kickworld";
    public static final Logger LOGGER = LogUtils.getLogger();

    public KickWorld(final IEventBus modEventBus, final ModContainer modContainer) {
        modEventBus.addListener(KickWorldNetwork::registerPayloadHandlers);
        modContainer.registerConfig(ModConfig.Type.COMMON, KickWorldConfig.SPEC, "kickworld/common.toml");
    }
}
