// Stand-in for NeoForge 21.1: the files that a model provider registers, written under assets/<modid>/.
package net.neoforged.neoforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class ModelProvider implements DataProvider {
    protected final String modid;
    private final PackOutput output;
    private final Map<String, Object> files = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerAll();

    protected void add(String path, Object json) {
        files.put(path, json);
    }

    @Override
    public void run() throws IOException {
        registerAll();
        for (Map.Entry<String, Object> file : files.entrySet()) {
            DataProvider.saveStable(file.getValue(), output.getOutputFolder().resolve("assets").resolve(modid).resolve(file.getKey() + ".json"));
        }
    }
}
