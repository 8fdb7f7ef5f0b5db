/*
 * Checks PartyLaserTileEntity four ways: the beams func_73660_a builds in the private static map
 * lasers, read here by reflection, on a World built with true; the smoke particles that world
 * counts; settings copied through NBT and the two client update paths; and the ComputerCraft
 * methods with their range checks. Numbers go in as Double, as Lua sends them, and come back as
 * int or double depending on the setting.
 */
package com.velnodex.tileentity;

import static dan200.computercraft.api.ComputerCraftAPI.call;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.velnodex.VelnoDex;
import com.velnodex.utils.BlockList;

import dan200.computercraft.api.ComputerCraftAPI;
import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.peripheral.IPeripheral;

import game.Game;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PartyLaserTileEntityTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void load() throws Exception {
        Game.loadMod(VelnoDex.class, Side.CLIENT);
    }

    /**
     * Returns the tile entity the world made at POS; the cast fails if the world holds some other
     * kind there.
     */
    private static PartyLaserTileEntity place(World world) {
        world.func_180501_a(POS, BlockList.PARTY_LASER_BLOCK.func_176223_P(), 3);
        return (PartyLaserTileEntity) world.func_175625_s(POS);
    }

    /** The beams that the drawing reads. */
    @SuppressWarnings("unchecked")
    private static Map<PartyLaserTileEntity, PartyLaserTileEntity.LaserInfo[]> beams() throws Exception {
        Field lasers = PartyLaserTileEntity.class.getDeclaredField("lasers");
        lasers.setAccessible(true);
        return (Map<PartyLaserTileEntity, PartyLaserTileEntity.LaserInfo[]>) lasers.get(null);
    }

    private static void assertVec(double x, double y, double z, Vec3d v) {
        // Compares within 1e-4, enough for the sine term expected below.
        assertArrayEquals(new double[]{x, y, z}, new double[]{v.field_72450_a, v.field_72448_b, v.field_72449_c}, 1e-4);
    }

    @Test
    void placingCreatesTheTileEntityAndReplacingOrUnloadingDropsItsBeams() throws Exception {
        World world = new World(true);
        PartyLaserTileEntity te = place(world);
        assertEquals(POS, te.func_174877_v());
        // One func_73660_a on this world builds the default five beams.
        te.func_73660_a();
        assertEquals(5, beams().get(te).length);
        te.onChunkUnload();
        assertFalse(beams().containsKey(te));
        // This tick comes before stone replaces the block, so the check below covers removal on
        // replacement and not just on unload.
        te.func_73660_a();

        world.func_180501_a(POS, Blocks.field_150348_b.func_176223_P(), 3);
        assertFalse(beams().containsKey(te));
        assertNull(world.func_175625_s(POS));
    }

    @Test
    void clientTickBuildsTheFanOrOverrideBeamsAndSmoke() throws Exception {
        World world = new World(true);
        PartyLaserTileEntity te = place(world);
        te.func_73660_a();
        PartyLaserTileEntity.LaserInfo[] fan = beams().get(te);
        // Beams start at the block's centre in x and z and 0.375 above its base: (0.5, 64.375,
        // 0.5) for POS (0,64,0).
        assertVec(0.5, 64.375, 0.5, fan[0].p1);
        // On this first tick, beam 0 ends 40 toward negative x and 75 up, and beam 2 ends 99
        // straight up.
        assertVec(-39.5, 64.375 + 75, 0.5, fan[0].p2);
        assertVec(0.5, 64.375 + 99, 0.5, fan[2].p2);
        assertEquals(0, world.particles);

        te.smokeOn = true;
        te.func_73660_a();
        // On the second tick, beam 3 ends 20 toward positive x and 95 up, swayed in z by
        // sin(1/13)*35; smoke adds 50 particles per tick.
        assertVec(20.5, 64.375 + 95, 0.5 + Math.sin(1 / 13.0) * 35, beams().get(te)[3].p2);
        assertEquals(50, world.particles);

        call(te, "setOverride", true);
        // Lua indices start at 1: point 1 sets beam 0 and point 2 sets beam 1, and with override
        // on each ends 100 along its given direction.
        call(te, "setLaserPoint", 1.0, 1.0, 0.0, 0.0);
        call(te, "setLaserPoint", 2.0, 0.0, 1.0, 0.0);
        te.func_73660_a();
        assertVec(100.5, 64.375, 0.5, beams().get(te)[0].p2);
        assertVec(0.5, 64.375 + 100, 0.5, beams().get(te)[1].p2);
        call(te, "setLaserCount", 2.0);
        te.func_73660_a();
        assertEquals(2, beams().get(te).length);

        call(te, "setOn", false);
        Field drawn = PartyLaserTileEntity.class.getDeclaredField("clearRendering");
        drawn.setAccessible(true);
        drawn.set(null, true); // as after a drawn frame
        // With the laser off and clearRendering true, this tick takes te's beams out; the laser on
        // a World built with false adds none, so the map ends empty.
        te.func_73660_a();
        place(new World(false)).func_73660_a();
        assertEquals(0, beams().size());
        // Three ticks ran with smoke on at 50 particles each, and none once the laser was off:
        // 150.
        assertEquals(150, world.particles);
    }

    @Test
    void settingsAndLaserPointsSurviveSavingAndReachClients() throws Exception {
        PartyLaserTileEntity te = place(new World(false));
        call(te, "setRGB", 1.0, 2.0, 3.0);
        call(te, "setLaserCount", 3.0);
        call(te, "setLaserLength", 50.0);
        call(te, "setSwaySpeed", 2.0);
        call(te, "setSwayAmount", 10.0);
        call(te, "setOn", false);
        call(te, "setOverride", true);
        call(te, "setSmokeOn", true);
        call(te, "setLaserRotation", 2.0, 30.0, 60.0);

        PartyLaserTileEntity saved = new PartyLaserTileEntity();
        // Three copies of te, one from its saved compound, one from onDataPacket and one from
        // handleUpdateTag; each must carry every setting and POS, though never placed.
        saved.func_145839_a(te.func_189515_b(new NBTTagCompound()));
        PartyLaserTileEntity packet = new PartyLaserTileEntity();
        packet.onDataPacket(null, te.func_189518_D_());
        PartyLaserTileEntity tag = new PartyLaserTileEntity();
        tag.handleUpdateTag(te.func_189517_E_());
        for (PartyLaserTileEntity copy : new PartyLaserTileEntity[]{saved, packet, tag}) {
            assertArrayEquals(new Object[]{1, 2, 3, 3, 50.0, 2.0, 10.0, false, true, true, POS},
                    new Object[]{copy.r, copy.g, copy.b, copy.laserCount, copy.length, copy.speed, copy.sway, copy.on, copy.override,
                            copy.smokeOn, copy.func_174877_v()});
            NBTTagCompound points = copy.func_189515_b(new NBTTagCompound()).func_74775_l("LASER_POINTS");
            assertEquals(3, points.func_150296_c().size());
            // setLaserRotation(2, 30, 60) lands under key "1", and a count of 3 gives three
            // entries.
            assertArrayEquals(new double[]{30, 60}, new double[]{points.func_74775_l("1").func_74769_h("PITCH"), points.func_74775_l("1").func_74769_h("YAW")});
        }
    }

    @Test
    void computerFindsThePeripheralAndItsGettersAnswerWhatTheSettersSet() throws Exception {
        World world = new World(false);
        PartyLaserTileEntity te = place(world);
        assertNull(ComputerCraftAPI.getPeripheral(world, POS.func_177984_a(), EnumFacing.UP));
        IPeripheral laser = ComputerCraftAPI.getPeripheral(world, POS, EnumFacing.UP);
        assertSame(te, laser);
        assertEquals("partylaser", laser.getType());

        // setRGB clamps to [0, 255] and drops the fraction, so 300.7 gives 255, -4.0 gives 0 and
        // 10.9 gives 10; it returns the stored values.
        assertArrayEquals(new Object[]{255, 0, 10}, call(laser, "setRGB", 300.7, -4.0, 10.9));
        assertArrayEquals(new Object[]{255, 0, 10}, call(laser, "getRGB"));
        // 3.9 is cut down to 3, not rounded.
        call(laser, "setLaserCount", 3.9);
        call(laser, "setLaserLength", 20.0);
        call(laser, "setSwaySpeed", 2.5);
        // getSwayAmount answers 20.0 with no setSwayAmount call, matching the new length.
        assertArrayEquals(new Object[]{3, 20.0, 2.5, 20.0}, new Object[]{call(laser, "getLaserCount")[0], call(laser, "getLaserLength")[0],
                call(laser, "getSwaySpeed")[0], call(laser, "getSwayAmount")[0]});
        call(laser, "setSwayAmount", 15.0);
        call(laser, "setOn", false);
        call(laser, "setOverride", true);
        call(laser, "setSmokeOn", true);
        assertArrayEquals(new Object[]{15.0, false, true, true}, new Object[]{call(laser, "getSwayAmount")[0], call(laser, "isOn")[0],
                call(laser, "getOverride")[0], call(laser, "getSmokeOn")[0]});
        assertArrayEquals(new Object[]{0, 64, 0}, call(laser, "getPos"));
        // Method number 19 with no arguments answers an empty array rather than failing.
        assertArrayEquals(new Object[0], laser.callMethod(null, null, 19, new Object[0]));
    }

    @Test
    void settersRefuseWrongArgumentsAsLuaErrors() {
        PartyLaserTileEntity te = place(new World(false));
        // Each row holds the expected message, the method and its Lua arguments; out-of-range
        // values fail here instead of being clamped as setRGB does.
        String index = "Index provided must be within the range of [1, Laser Count]";
        for (Object[] c : new Object[][]{
                {"Method requires 3 arguments: R, G, B - each in the range [0, 255]", "setRGB", 1.0},
                {"Count must be a value in the range [1, 10]", "setLaserCount", 0.0},
                {"Count must be a value in the range [1, 10]", "setLaserCount", 11.0},
                {"Length must be a value in the range [0, 100]", "setLaserLength", 100.5},
                {"Speed must be a value in the range [0, 10]", "setSwaySpeed", -1.0},
                {"Sway Amount must be a value in the range of [0, Length]", "setSwayAmount", 100.5},
                {"Method requires 1 argument: (boolean) on", "setOn"},
                {index, "setLaserPoint", 6.0, 1.0, 0.0, 0.0},
                {index, "setLaserRotation", 0.0, 1.0, 0.0}}) {
            LuaException e = assertThrows(LuaException.class, () -> call(te, (String) c[1], Arrays.copyOfRange(c, 2, c.length)));
            assertEquals(c[0], e.getMessage());
        }
        // A String where a boolean belongs fails too; its message is not checked.
        assertThrows(LuaException.class, () -> call(te, "setOverride", "yes"));
    }
}
