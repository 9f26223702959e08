// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.serialization.Codec;

public record DamageType(String msgId, float exhaustion) {
    public static final Codec<DamageType> DIRECT_CODEC = Codec.of(type -> {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("exhaustion", type.exhaustion);
        json.put("message_id", type.msgId);
        json.put("scaling", "when_caused_by_living_non_player");
        return json;
    }, data -> {
        throw new UnsupportedOperationException("damage types are only written, by data generation");
    });
}
