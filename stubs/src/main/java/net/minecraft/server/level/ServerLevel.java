// Stand-in for Minecraft 1.21.1: blocks by position, entities, recipes, saved data and particles.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final List<SentParticles> sentParticles = new ArrayList<>();
	private final RecipeManager recipeManager = new RecipeManager();
	private final DimensionDataStorage dataStorage;

	public ServerLevel(MinecraftServer server, Path worldFolder) {
		super(false, server.registryAccess());
		this.server = server;
		this.dataStorage = new DimensionDataStorage(worldFolder.resolve("data"), server.registryAccess());
	}

	public MinecraftServer getServer() { return server; }

	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

	/**
	 * Ignores flags, sends no updates and always returns true here; Minecraft notifies per the
	 * flags and returns false when nothing changes.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		return true;
	}

	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	/**
	 * Always null in this stub, unlike Minecraft.
	 */
	public BlockEntity getBlockEntity(BlockPos pos) { return null; }

	@Override
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

	public List<Entity> getAllEntities() { return entities; }

	public RecipeManager getRecipeManager() { return recipeManager; }

	public DimensionDataStorage getDataStorage() { return dataStorage; }

	public void tick() {
		for (Entity entity : new ArrayList<>(entities)) {
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity));
			entity.tick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
		}
		if (Minecraft.getInstance() != null) Minecraft.getInstance().particleEngine.tick();
	}

	public void save() { dataStorage.save(); }

	/**
	 * Spawns on the local client and returns count here, unlike Minecraft, which sends packets and
	 * returns how many players received them.
	 */
	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		sentParticles.add(new SentParticles(type, x, y, z));
		Minecraft client = Minecraft.getInstance();
		if (client != null) {
			RandomSource random = client.level.random;
			for (int i = 0; i < count; i++) {
				client.particleEngine.createParticle(type, x + random.nextGaussian() * xDist, y + random.nextGaussian() * yDist,
						z + random.nextGaussian() * zDist, random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
			}
		}
		return count;
	}

	public List<SentParticles> getSentParticles() { return sentParticles; }

	public record SentParticles(ParticleOptions type, double x, double y, double z) {}
}
