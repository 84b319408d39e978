// Game stand-in: a key reads from assets/<its first part>/lang/en_us.json, or as itself.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

public record Component(String key, Object[] args) {
	public static Component translatable(String key, Object... args) {
		return new Component(key, args);
	}

	/**
	 * Reads the file on every call; the game looks keys up in its loaded language.
	 */
	public String getString() {
		try (InputStream in = Component.class.getResourceAsStream("/assets/" + key.split("\\.")[0] + "/lang/en_us.json")) {
			JsonObject lang = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
			return lang.has(key) ? String.format(lang.get(key).getAsString(), args) : key;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
