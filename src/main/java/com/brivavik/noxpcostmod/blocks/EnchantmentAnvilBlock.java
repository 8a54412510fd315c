/*
 * Defines a directional block that owns an EnchantmentAnvilBlockEntity and opens that entity's
 * menu when a player interacts with it. Placement picks a FACING value from the placement context,
 * and FACING then chooses one of two shapes. When the block is replaced by a different block, the
 * block entity drops its inputs before the default removal runs.
 */
package com.brivavik.noxpcostmod.blocks;

import com.brivavik.noxpcostmod.entity.EnchantmentAnvilBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class EnchantmentAnvilBlock extends Block implements EntityBlock {
    /**
     * FACING is the only state property, so a state here is fully described by one direction.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public EnchantmentAnvilBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Every state must carry FACING, so the default is set to NORTH; this depends on m_7926_
        // having added FACING to the state definition.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The placed state is the default state with FACING taken from the context, through
        // m_8125_ and then m_122424_.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }
    /**
     * Both boxes are 15 of 16 units tall. X_AXIS is inset 2 on each x side, 12 wide, and spans the
     * full z depth; Z_AXIS is the same box turned 90 degrees.
     */
    private static final VoxelShape X_AXIS = Block.m_49796_(2, 0, 0, 14, 15, 16);
    private static final VoxelShape Z_AXIS = Block.m_49796_(0, 0, 2, 16, 15, 14);

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Direction dir = state.m_61143_(FACING);
        // Only directions on the X axis get X_AXIS; every other direction, including a vertical
        // one if it were ever set, falls to Z_AXIS.
        return dir.m_122434_() == Direction.Axis.X ? X_AXIS : Z_AXIS;
    }
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The screen is opened only where f_46443_ is false, the same branch where the player is
        // cast to ServerPlayer; pos goes along with the open request.
        if (!level.f_46443_) {
            var be = level.m_7702_(pos);
            if (be instanceof EnchantmentAnvilBlockEntity anvil) {
                NetworkHooks.openScreen((ServerPlayer) player, anvil, pos);
            }
        }
        // The result depends only on f_46443_, not on whether an anvil entity was found at pos.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Replaced by another block: the inputs drop while the block entity still has its level.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof EnchantmentAnvilBlockEntity anvil) {
            anvil.drops();
        }
        // The default removal runs in every case, including same-block changes such as a new
        // FACING value, which skip the drop above.
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed block gets its own block entity, which m_6227_ and m_6810_ later look up at
        // pos.
        return new EnchantmentAnvilBlockEntity(pos, state);
    }
}
