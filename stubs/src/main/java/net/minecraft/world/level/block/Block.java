// Stand-in for net.minecraft.world.level.block.Block, not the real class.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour {
    private static final VoxelShape FULL = m_49796_(0, 0, 0, 16, 16, 16);
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    public Properties properties() { return properties; }

    /** A box in pixels, 0 to 16 on each axis. */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(List.of(new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16)));
    }

    /** Whether the block at pos reaches its face on the given side and covers the face's 7-9 pixel centre square. */
    public static boolean m_49863_(LevelReader level, BlockPos pos, Direction side) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return false;
        Vec3i normal = side.m_122436_();
        // Reads the collision shape with a null context. The game tests the block's support shape
        // instead, and a block tagged as having an unstable bottom centre never supports from
        // below.
        return state.m_60734_().m_5939_(state, level, pos, null).boxes().stream().anyMatch(box -> covers(normal.m_123341_(), box.minX(), box.maxX())
                && covers(normal.m_123342_(), box.minY(), box.maxY()) && covers(normal.m_123343_(), box.minZ(), box.maxZ()));
    }

    /** Along the face's axis the box reaches the face; along the other two it spans 7 to 9 pixels. */
    private static boolean covers(int normal, double min, double max) {
        return normal > 0 ? max >= 1 : normal < 0 ? min <= 0 : min <= 7.0 / 16 && max >= 9.0 / 16;
    }

    protected final void m_49959_(BlockState state) { defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) { }
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos sourcePos, boolean notify) { }
    public BlockState m_7417_(BlockState state, Direction dir, BlockState other, LevelAccessor level, BlockPos pos, BlockPos otherPos) { return state; }
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) { }
    public void m_7592_(Level level, BlockPos pos, Explosion explosion) { }
    public boolean m_6903_(Explosion explosion) { return true; }
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return FULL; }
    /**
     * Always returns the outline shape. The game's block gives an empty collision shape when it
     * was built without collision.
     */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_5940_(state, level, pos, context); }
}
