// Stand-in for Minecraft's Structure: its settings and the generation-point search; pieces are not built.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.RandomState;

import java.util.Optional;

public abstract class Structure {
    // settings
    protected final StructureSettings f_226555_;

    protected Structure(StructureSettings settings) {
        this.f_226555_ = settings;
    }

    // settingsCodec
    public static <S extends Structure> RecordCodecBuilder<S, StructureSettings> m_226567_(RecordCodecBuilder.Instance<S> instance) {
        return StructureSettings.CODEC.forGetter(s -> s.f_226555_);
    }

    // type
    public abstract StructureType<?> m_213658_();

    // findGenerationPoint
    protected abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    // the host's entry; whether the biome at the point suits the structure is not checked (biomes are not rebuilt)
    public Optional<GenerationStub> findValidGenerationPoint(GenerationContext context) {
        return m_214086_(context);
    }

    // Biome selection ("biomes") and spawn overrides are left to the engine, which is not rebuilt.
    public record StructureSettings(GenerationStep.Decoration step, TerrainAdjustment terrainAdaptation) {
        public static final MapCodec<StructureSettings> CODEC = obj -> new StructureSettings(GenerationStep.Decoration.CODEC.fieldOf("step").read(obj),
                TerrainAdjustment.CODEC.optionalFieldOf("terrain_adaptation").read(obj).orElse(TerrainAdjustment.NONE));
    }

    /**
     * Fewer fields than Minecraft's, which also carries registry access, biome source, template
     * manager, seed and a biome test.
     */
    public record GenerationContext(ChunkGenerator f_226622_, RandomState f_226624_, RandomSource f_226626_, ChunkPos f_226628_, LevelHeightAccessor f_226629_) {
    }

    public record GenerationStub(BlockPos position) {
    }
}
