// Stand-in for Minecraft (stubs/): one side's world, its blocks, block entities, entities and the sounds played.
// The server's level passes each block change on to the client's (its mirror), as the game's chunk updates do.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    public Level mirror;
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }
    public boolean m_5776_() { return f_46443_; }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void m_46747_(BlockPos pos) { blockEntities.remove(pos); }

    /** Sets the block, telling the old one that it was removed, and makes the new one's block entity. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock block && m_7702_(pos) == null) {
            BlockEntity entity = block.m_142194_(pos, state);
            entity.m_142339_(this);
            blockEntities.put(pos, entity);
        }
        if (mirror != null) mirror.m_7731_(pos, state, flags);
        return true;
    }

    /** Block entities that send no update data (none here override it) have nothing to pass to the client. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }
}
