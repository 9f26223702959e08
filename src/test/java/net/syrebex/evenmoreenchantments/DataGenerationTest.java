package net.syrebex.evenmoreenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Data generation, run as the data command runs it.
 */
class DataGenerationTest {
    @TempDir
    Path gameDir;

    @Test
    void writesTheEnchantmentsDamageTypeAndTags() throws Exception {
        ModLoader.load(Dist.CLIENT, gameDir);
        Path data = gameDir.resolve("generated");
        ModLoader.gatherData(data).run();
        data = data.resolve("data");

        try (var files = Files.list(data.resolve("evenmoreenchantments/enchantment"))) {
            assertEquals(12, files.count());
        }
        JsonObject poisonAspect = read(data.resolve("evenmoreenchantments/enchantment/poison_aspect.json"));
        assertEquals("enchantment.evenmoreenchantments.poison_aspect", poisonAspect.get("description").getAsString());
        assertEquals("#evenmoreenchantments:exclusive_set_aspects", poisonAspect.get("exclusive_set").getAsString());
        assertEquals(JsonParser.parseString("""
                {"supported_items": "#minecraft:enchantable/sword", "primary_items": "#minecraft:enchantable/sword",
                 "weight": 5, "max_level": 2, "min_cost": {"base": 5, "per_level_above_first": 7},
                 "max_cost": {"base": 25, "per_level_above_first": 7}, "anvil_cost": 2, "slots": ["mainhand"]}"""), poisonAspect.get("definition"));
        assertEquals(JsonParser.parseString("""
                {"minecraft:post_attack": [{"enchanted": "attacker", "affected": "victim", "effect": {"type": "evenmoreenchantments:poison_aspect"}}]}"""),
                poisonAspect.get("effects"));
        assertEquals(JsonParser.parseString("{\"minecraft:tick\": [{\"effect\": {\"type\": \"evenmoreenchantments:vision\"}}]}"),
                read(data.resolve("evenmoreenchantments/enchantment/vision.json")).get("effects"));

        assertEquals(List.of("minecraft:fire_aspect", "evenmoreenchantments:ice_aspect", "evenmoreenchantments:poison_aspect",
                "evenmoreenchantments:bleeding", "evenmoreenchantments:wither_aspect"), values(data.resolve("evenmoreenchantments/tags/enchantment/exclusive_set_aspects.json")));
        assertEquals(JsonParser.parseString("{\"msg_id\": \"bleed\", \"exhaustion\": 0.1}"), read(data.resolve("evenmoreenchantments/damage_type/bleed.json")));
        assertEquals(List.of("evenmoreenchantments:bleed"), values(data.resolve("minecraft/tags/damage_type/bypasses_armor.json")));
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static List<String> values(Path tagFile) throws IOException {
        return read(tagFile).getAsJsonArray("values").asList().stream().map(value -> value.getAsString()).toList();
    }
}
