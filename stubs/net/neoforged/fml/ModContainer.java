// NeoForge stand-in; the host gives it the config dir.
package net.neoforged.fml;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId, Path configDir, Map<Class<?>, Object> extensionPoints) {
	/**
	 * Parses Java properties, not TOML, and creates no missing file, unlike NeoForge.
	 */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
		spec.values.clear();
		Path file = configDir.resolve(fileName);
		if (Files.exists(file)) {
			try (Reader reader = Files.newBufferedReader(file)) {
				spec.values.load(reader);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public <T> void registerExtensionPoint(Class<T> type, T extension) {
		extensionPoints.put(type, extension);
	}
}
