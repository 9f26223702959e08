/*
 * Keeps, for each dimension, the set of block positions recorded as placed logs, packed into long
 * coordinates in a hash set and saved in the level's data storage under a fixed name. get loads or
 * creates the instance. add and remove mark it dirty only when the set actually changes, so it is
 * written back only then. load and save turn the set into one long array tag and back.
 */
package net.syrebex.evenmoreenchantments.block;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class PlacedLogData extends SavedData {
    private static final String DATA_NAME = "placed_logs_data";
    private static final String ARRAY_NAME = "POSITIONS";

    private final LongSet placedPositions = new LongOpenHashSet();

    /**
     * computeIfAbsent returns the instance already held for this level, loads it from disk, or
     * builds an empty one when no file exists, so each dimension keeps its own set.
     */
    public static PlacedLogData get(ServerLevel level) {
        DimensionDataStorage storage = level.getDataStorage();
        return storage.computeIfAbsent(new SavedData.Factory<>(
                PlacedLogData::new,
                PlacedLogData::load
        ), DATA_NAME);
    }

    public void add(BlockPos pos) {
        // add returns false for a position that is already present, so adding a duplicate leaves
        // the data clean.
        if (placedPositions.add(pos.asLong())) {
            setDirty();
        }
    }

    public void remove(BlockPos pos) {
        if (placedPositions.remove(pos.asLong())) {
            setDirty();
        }
    }

    public boolean isPlaced(BlockPos pos) {
        return placedPositions.contains(pos.asLong());
    }

    public static PlacedLogData load(CompoundTag tag, HolderLookup.Provider registries) {
        PlacedLogData data = new PlacedLogData();
        // A missing key yields an empty array, so a new or absent tag loads as an empty set.
        long[] array = tag.getLongArray(ARRAY_NAME);
        for (long pos : array) {
            data.placedPositions.add(pos);
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        // The set has no order, so the array order is arbitrary, but the array never holds
        // duplicates.
        tag.putLongArray(ARRAY_NAME, placedPositions.toLongArray());
        return tag;
    }
}
