/*
 * Party laser block entity that ComputerCraft computers drive through a Lua peripheral and that
 * draws colored beams on the client. Lua calls in callMethod change the public settings and set
 * dirty, and the next tick pushes the whole state to clients, which apply it through the data
 * packet and the NBT read method. Each client tick rebuilds this block's beam segments in the
 * static lasers map. The render-world-last handler draws every entry as GL lines and then sets
 * clearRendering, so the next tick empties the map and only lasers that keep ticking are drawn
 * again. The NBT write and read methods share one key layout, which also carries the per-beam
 * pitch and yaw used in override mode.
 */
package com.velnodex.tileentity;

import com.velnodex.VelnoDex;
import com.velnodex.utils.BlockList;

import dan200.computercraft.api.lua.ILuaContext;
import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.api.peripheral.IPeripheral;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@Mod.EventBusSubscriber
public class PartyLaserTileEntity extends TileEntity implements ITickable, IPeripheral {

    public static ResourceLocation ID = new ResourceLocation("velnodex", "party_laser_tile_entity");
    /**
     * Beam segments per block entity, filled by the client tick and read by the render handler.
     */
    private static ConcurrentHashMap<PartyLaserTileEntity, LaserInfo[]> lasers = new ConcurrentHashMap<>();
    /**
     * Set after each render pass; the first party laser to tick afterwards clears the whole map.
     */
    private static boolean clearRendering = false;

    /**
     * A name's index in this array is the method number callMethod switches on, so reordering it
     * changes which case each Lua name runs.
     */
    private static final String[] methods = new String[]{"setRGB", "getRGB", "getLaserCount", "setLaserCount", "getLaserLength", "setLaserLength", "getSwaySpeed", "setSwaySpeed", "getSwayAmount", "setSwayAmount", "isOn", "setOn", "getPos", "getOverride", "setOverride", "setLaserPoint", "getSmokeOn", "setSmokeOn", "setLaserRotation"};

    /**
     * Color components; setRGB clamps each to 0–255.
     */
    public int r = 255;
    public int g = 0;
    public int b = 0;
    /**
     * setLaserCount accepts 1 to 10 and resizes laserPoints to match; the default of 5 matches the
     * constructor's point count.
     */
    public int laserCount = 5;
    /**
     * Beam reach in blocks; setLaserLength accepts 0 to 100 and caps sway to it.
     */
    public double length = 100.0D;
    /**
     * Multiplies the rate of the sine sway in the fan pattern.
     */
    public double speed = 1.0D;
    /**
     * Peak z offset of the fan pattern's beam ends.
     */
    public double sway = 35.0D;
    public boolean on = true;
    /**
     * When true, each beam follows its own pitch and yaw from laserPoints instead of the fan
     * pattern.
     */
    public boolean override = false;
    public boolean smokeOn = false;

    /**
     * Set by every Lua setter; the tick checks it to push the state to clients.
     */
    private boolean dirty = false;

    /**
     * Per-beam pitch (x) and yaw (y) in degrees, indexed by beam; copy-on-write because Lua calls
     * change it while the tick reads it.
     */
    private CopyOnWriteArrayList<Vector2> laserPoints;

    /**
     * Drives the sway phase; it advances only on client ticks while the laser is on.
     */
    private long ticks = 0L;


    /**
     * Fills one zero pitch/yaw point per default beam so indexing laserPoints by beam works before
     * any NBT is read.
     */
    public PartyLaserTileEntity() {
        laserPoints = new CopyOnWriteArrayList<>();
        for (int i = 0; i < laserCount; i++) {
            laserPoints.add(new Vector2(0, 0));
        }
    }

    /**
     * Runs each tick: pushes pending changes, then on the client emits smoke and rebuilds this
     * block's beam segments.
     */
    @Override
    public void func_73660_a() {

        if (dirty) {
            sendUpdate();
        }

        // Everything below is client-only visual work.
        if (!field_145850_b.field_72995_K)
            return;

        // Clearing here drops entries of blocks that stopped ticking since the last frame; lasers
        // that tick after this re-add themselves.
        if (clearRendering) {
            lasers.clear();
            clearRendering = false;
        }

        // A switched-off laser is not re-added after the clear, so it stops being drawn.
        if (!on)
            return;


        // Fifty cloud particles per tick start between one and two blocks above the base, drifting
        // horizontally within ±0.2 with vertical speed between -0.425 and 0.075.
        if (smokeOn) {
            for (int i = 0; i < 50; i++) {
                double dX = (VelnoDex.rand.nextDouble() - 0.5D) * 2.0D * 0.2D;
                double dZ = (VelnoDex.rand.nextDouble() - 0.5D) * 2.0D * 0.2D;
                field_145850_b.func_175688_a(EnumParticleTypes.CLOUD, field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 1.0D + VelnoDex.rand.nextDouble(), field_174879_c.func_177952_p() + 0.5D, dX, 0.075D - VelnoDex.rand.nextDouble() / 2.0D, dZ, 3);
            }
        }

        // Reuses the cached array while its length still matches laserCount.
        LaserInfo[] info = lasers.containsKey(this) && lasers.get(this).length == laserCount ? lasers.get(this) : new LaserInfo[laserCount];

        // Every beam starts at the block's horizontal center, 0.375 above its base.
        Vec3d root = new Vec3d(func_174877_v()).func_72441_c(0.5D, 0.375D, 0.5D);
        // Middle beam index; with 5 beams it is 2, so offsets run from -2 to 2.
        int center = info.length / 2;

        for (int i = 0; i < info.length; i++) {

            Vec3d p2;

            if (override) {
                // fromPitchYaw yields a unit direction, so scaling by length puts the end exactly
                // length blocks from root.
                Vec3d dir = Vec3d.func_189986_a(laserPoints.get(i).x, laserPoints.get(i).y);
                p2 = root.func_178787_e(new Vec3d(dir.field_72450_a * length, dir.field_72448_b * length, dir.field_72449_c * length));
            } else {
                // Fan pattern: ends step along x by length/laserCount, rise length minus
                // 5^|offset|, and all swing together along z by sway·sin(ticks·speed/13). With 5
                // beams and length 100, x offsets are -40, -20, 0, 20, 40 and heights 75, 95, 99,
                // 95, 75.
                p2 = root.func_72441_c((i - center) * (length / laserCount), length - Math.pow(5.0D, Math.abs(i - center)), Math.sin(ticks / 13.0F * speed) * sway);
            }

            info[i] = new LaserInfo((byte) r, (byte) g, (byte) b, root, p2);
        }

        // Replaces this block's previous segments.
        lasers.put(this, info);

        ++ticks;
    }

    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // A different block at this position means the laser is gone, so its beams are removed
        // from drawing; the refresh decision itself stays with the default.
        if (newState.func_177230_c() != BlockList.PARTY_LASER_BLOCK) {
            lasers.remove(this);
        }
        return super.shouldRefresh(world, pos, oldState, newState);
    }

    @Override
    public void onChunkUnload() {
        // An unloaded block no longer ticks, so its cached beams are dropped here.
        lasers.remove(this);
    }

    /**
     * Draws every cached laser as GL lines in world coordinates, with GlStateManager state
     * switched off and back on around each batch.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void renderWorldLastEvent(RenderWorldLastEvent event) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        // The player position is interpolated between last and current tick by the partial tick,
        // matching where the camera is this frame, so translating by its negation turns
        // world-space beam points into view-relative ones.
        double xPos = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * event.getPartialTicks();
        double yPos = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * event.getPartialTicks();
        double zPos = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * event.getPartialTicks();

        for (PartyLaserTileEntity te : lasers.keySet()) {

            GlStateManager.func_179090_x();
            GL11.glPushMatrix();
            GL11.glTranslated(-xPos, -yPos, -zPos);
            // Color comes from the block entity's own r, g, b fields, so all beams of one laser
            // share one color.
            GL11.glColor3ub((byte) te.r, (byte) te.g, (byte) te.b);
            GL11.glLineWidth(1.0F);
            // Each pair of vertices becomes one separate beam segment.
            GL11.glBegin(GL11.GL_LINES);

            for (LaserInfo info : lasers.get(te)) {
                GL11.glVertex3d(info.p1.field_72450_a, info.p1.field_72448_b, info.p1.field_72449_c);
                GL11.glVertex3d(info.p2.field_72450_a, info.p2.field_72448_b, info.p2.field_72449_c);
            }

            GL11.glEnd();
            GL11.glPopMatrix();
            GlStateManager.func_179098_w();
        }

        clearRendering = true;
    }

    /**
     * Restores the settings saved by the write method below; keys that are missing read back as
     * zero or false.
     */
    @Override
    public void func_145839_a(NBTTagCompound compound) {
        r = compound.func_74762_e("R");
        g = compound.func_74762_e("G");
        b = compound.func_74762_e("B");
        laserCount = compound.func_74762_e("LASER_COUNT");
        length = compound.func_74769_h("LASER_LENGTH");
        speed = compound.func_74769_h("LASER_SPEED");
        sway = compound.func_74769_h("LASER_SWAY_DISTANCE");
        on = compound.func_74767_n("ON");
        override = compound.func_74767_n("OVERRIDE");
        smokeOn = compound.func_74767_n("SMOKE_ON");

        NBTTagCompound points = compound.func_74775_l("LASER_POINTS");
        // laserPoints is rebuilt with LASER_COUNT zero points before stored points overwrite
        // slots, so every stored index must be below that count.
        laserPoints = new CopyOnWriteArrayList<>();


        for (int i = 0; i < laserCount; i++) {
            laserPoints.add(new Vector2(0, 0));
        }

        for (String key : points.func_150296_c()) {
            // Keys are decimal beam indices; key "3" fills beam slot 3.
            int i = Integer.parseInt(key);
            NBTTagCompound p = points.func_74775_l(key);
            laserPoints.set(i, new Vector2(p.func_74760_g("PITCH"), p.func_74760_g("YAW")));
        }

        super.func_145839_a(compound);
    }

    /**
     * Writes every setting plus one sub-compound per beam keyed by its index, e.g. beam 0 under
     * "0" with PITCH and YAW; the same compound is the client update tag.
     */
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74768_a("R", r);
        compound.func_74768_a("G", g);
        compound.func_74768_a("B", b);
        compound.func_74768_a("LASER_COUNT", laserCount);
        compound.func_74780_a("LASER_LENGTH", length);
        compound.func_74780_a("LASER_SPEED", speed);
        compound.func_74780_a("LASER_SWAY_DISTANCE", sway);
        compound.func_74757_a("ON", on);
        compound.func_74757_a("OVERRIDE", override);
        compound.func_74757_a("SMOKE_ON", smokeOn);

        NBTTagCompound points = new NBTTagCompound();

        for (int i = 0; i < laserPoints.size(); i++) {
            Vector2 p = laserPoints.get(i);
            NBTTagCompound point = new NBTTagCompound();
            point.func_74780_a("PITCH", p.x);
            point.func_74780_a("YAW", p.y);
            points.func_74782_a(Integer.toString(i), point);
        }
        compound.func_74782_a("LASER_POINTS", points);

        return super.func_189515_b(compound);
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // Carries the full saved state to clients in a single update packet.
        return new SPacketUpdateTileEntity(this.field_174879_c, 3, this.func_189517_E_());
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        super.onDataPacket(net, pkt);
        // handleUpdateTag runs the NBT read method, so clients take over every setting and point.
        this.handleUpdateTag(pkt.func_148857_g());
    }

    /**
     * Asks the world to re-render and re-notify this position, using the current state as both old
     * and new, then marks the block entity changed.
     */
    private void sendUpdate() {
        this.field_145850_b.func_175704_b(this.field_174879_c, this.field_174879_c);
        this.field_145850_b.func_184138_a(this.field_174879_c, this.field_145850_b.func_180495_p(this.field_174879_c), this.field_145850_b.func_180495_p(this.field_174879_c), 3);
        this.field_145850_b.func_180497_b(this.field_174879_c, this.func_145838_q(), 0, 0);
        this.func_70296_d();
    }

    @Override
    public void attach(@Nonnull IComputerAccess computer) {
    }

    @Override
    public void detach(@Nonnull IComputerAccess computer) {
    }

    @Override
    public boolean equals(@Nullable IPeripheral other) {
        if (other instanceof PartyLaserTileEntity) {
            PartyLaserTileEntity te = (PartyLaserTileEntity) other;
            if (te.func_174877_v().equals(this.func_174877_v())) {
                return true;
            }
        }
        return false;
    }

    @Nonnull
    @Override
    public String getType() {
        // Peripheral type name that Lua sees.
        return "partylaser";
    }

    @Nonnull
    @Override
    public String[] getMethodNames() {
        return methods;
    }

    @Nullable
    @Override
    public Object[] callMethod(@Nonnull IComputerAccess computer, @Nonnull ILuaContext context, int method, @Nonnull Object[] arguments) throws LuaException, InterruptedException {


        // An index past the array is only logged and gets an empty result.
        if (method < methods.length) {
            try {
                switch (method) {
                    case 0:
                        if (arguments.length != 3)
                            throw new Exception("Method requires 3 arguments: R, G, B - each in the range [0, 255]");

                        // Lua numbers arrive as Double; e.g. 300 clamps to 255, -4 to 0, and 12.7
                        // truncates to 12.
                        r = (int) Math.max(0.0D, Math.min(255.0D, (double) arguments[0]));
                        g = (int) Math.max(0.0D, Math.min(255.0D, (double) arguments[1]));
                        b = (int) Math.max(0.0D, Math.min(255.0D, (double) arguments[2]));

                        // Sent on the next server tick through dirty, since this runs on the
                        // computer's thread.
                        dirty = true;

                        // Returns the clamped values, which can differ from the ones passed.
                        return new Object[]{r, g, b};
                    case 1:
                        return new Object[]{r, g, b};
                    case 2:
                        return new Object[]{laserCount};
                    case 3:

                        if (arguments.length != 1)
                            throw new Exception("Method requires 1 argument: (integer) count");

                        // Truncated toward zero, so 3.9 becomes 3 and then passes the range check.
                        int c = (int) (double) arguments[0];

                        if (c > 10 || c <= 0)
                            throw new Exception("Count must be a value in the range [1, 10]");

                        laserCount = c;

                        // Shrinking drops the highest-indexed points; growing appends zero
                        // pitch/yaw points, keeping one point per beam.
                        while (laserPoints.size() > laserCount)
                            laserPoints.remove(laserCount);
                        while (laserPoints.size() < laserCount)
                            laserPoints.add(new Vector2(0, 0));

                        dirty = true;
                        break;
                    case 4:
                        return new Object[]{length};
                    case 5:
                        if (arguments.length != 1)
                            throw new Exception("Method requires 1 argument: (double) length");

                        double l = (double) arguments[0];

                        if (l > 100 || l < 0)
                            throw new Exception("Length must be a value in the range [0, 100]");

                        length = l;
                        // Lowers sway with the length so it never exceeds it; length 20 with sway
                        // 35 leaves sway 20.
                        sway = Math.min(l, sway);
                        dirty = true;
                        break;
                    case 6:
                        return new Object[]{speed};
                    case 7:
                        if (arguments.length != 1)
                            throw new Exception("Method requires 1 argument: (double) speed");

                        double s = (double) arguments[0];

                        if (s < 0 || s > 10)
                            throw new Exception("Speed must be a value in the range [0, 10]");

                        speed = s;
                        dirty = true;
                        break;
                    case 8:
                        return new Object[]{sway};
                    case 9:
                        if (arguments.length != 1)
                            throw new Exception("Method requires 1 argument: (double) swayAmount");

                        double amount = (double) arguments[0];

                        // The upper bound is the current length, the same cap setLaserLength
                        // keeps.
                        if (amount < 0 || amount > length)
                            throw new Exception("Sway Amount must be a value in the range of [0, Length]");

                        sway = amount;
                        dirty = true;
                        break;
                    case 10:
                        return new Object[]{on};
                    case 11:
                        if (arguments.length != 1)
                            throw new Exception("Method requires 1 argument: (boolean) on");

                        // A Lua boolean arrives as Boolean; any other type fails the cast.
                        on = (boolean) arguments[0];
                        dirty = true;
                        break;
                    case 12:
                        // Returns the block's x, y and z coordinates.
                        return new Object[]{field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p()};
                    case 13:
                        return new Object[]{override};
                    case 14:

                        if (arguments.length != 1)
                            throw new Exception("Method requires 1 argument: (boolean) override");

                        override = (boolean) arguments[0];

                        dirty = true;

                        break;
                    case 15:
                        if (arguments.length != 4)
                            throw new Exception("Method requires 4 arguments: (int) index, (double) x, (double) y, (double) z");

                        // Lua indices start at 1; index 1 maps to laserPoints slot 0.
                        int index = (int) (double) arguments[0] - 1;

                        if (index < 0 || index >= laserCount)
                            throw new Exception("Index provided must be within the range of [1, Laser Count]");

                        float x = (float) (double) arguments[1];
                        float y = (float) (double) arguments[2];
                        float z = (float) (double) arguments[3];

                        // The direction is stored as pitch and yaw, which only take effect while
                        // override is on.
                        this.laserPoints.set(index, getPitchYaw(x, y, z));

                        dirty = true;
                        break;
                    case 16:
                        return new Object[]{smokeOn};
                    case 17:
                        if (arguments.length != 1)
                            throw new Exception("Method requires 1 argument: (boolean) on");

                        smokeOn = (boolean) arguments[0];

                        dirty = true;

                        break;
                    case 18:
                        if (arguments.length != 3)
                            throw new Exception("Method requires 3 arguments: (int) index, (double) pitch, (double) yaw");

                        int iIndex = (int) (double) arguments[0] - 1;

                        if (iIndex < 0 || iIndex >= laserCount)
                            throw new Exception("Index provided must be within the range of [1, Laser Count]");

                        float pitch = (float) (double) arguments[1];
                        float yaw = (float) (double) arguments[2];

                        // Angles are stored as given, in the degrees fromPitchYaw uses.
                        this.laserPoints.set(iIndex, new Vector2(pitch, yaw));

                        dirty = true;
                        break;
                }
            } catch (Exception e) {
                throw new LuaException(e.getMessage());
            }
        } else
            VelnoDex.logger.info("Attempted to call invalid method with index: " + method);

        return new Object[]{};
    }

    /**
     * Converts a direction into pitch from its height against horizontal length, and yaw from z
     * against x. Straight up (0, 1, 0) gives pitch -90, and (1, 0, 0) gives pitch 0 and yaw -90,
     * which fromPitchYaw turns back into (1, 0, 0).
     */
    private static Vector2 getPitchYaw(double x, double y, double z) {
        Vector2 rotation = new Vector2(0, 0);
        rotation.x = (float) atan360(Math.sqrt(x * x + z * z), y);
        rotation.y = (float) atan360(z, x);
        return rotation;
    }

    private static double atan360(double x, double y) {
        // Adds 180 degrees when x is negative to extend atan beyond its half-circle range; x equal
        // to 0 divides by zero, giving -90 or 90 degrees, and 0 for y equal to 0 as well.
        return ((x < 0 ? Math.PI : 0) + Math.atan(x == 0 && y == 0 ? 0 : -y / x)) * 180.0D / Math.PI % 360.0D;
    }

    /**
     * Mutable float pair; in laserPoints x holds pitch and y holds yaw.
     */
    public static class Vector2 {
        public float x;
        public float y;

        public Vector2(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * One beam segment from p1 to p2 with a color; the renderer reads only p1 and p2, taking color
     * from the block entity.
     */
    public class LaserInfo {
        public byte r;
        public byte g;
        public byte b;
        public Vec3d p1;
        public Vec3d p2;

        public LaserInfo(byte r, byte g, byte b, Vec3d p1, Vec3d p2) {
            this.r = r;
            this.g = g;
            this.b = b;
            this.p1 = p1;
            this.p2 = p2;
        }
    }
}
