// Stand-in for the game and Forge's mod loader: loads a mod as Forge would, delivers a player's
// clicks as the game does, and (main) plays a short session with VelnoDex.
package game;

import com.velnodex.VelnoDex;
import com.velnodex.utils.BlockList;
import com.velnodex.utils.ItemList;

import dan200.computercraft.api.ComputerCraftAPI;
import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.peripheral.IPeripheral;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;

public final class Game {
    private static final Set<Class<?>> loaded = new HashSet<>();

    /**
     * Loads a mod as Forge would, once: its lang file, its @Mod class, the @SidedProxy fields set to
     * the side's class, its @Mod.EventBusSubscriber classes on the event bus, then preInit, init and
     * postInit.
     */
    public static synchronized void loadMod(Class<?> modClass, Side side) throws Exception {
        if (!loaded.add(modClass)) {
            return;
        }
        // The game logs through log4j's core; here log4j's simple logger stands in for it.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO");
        Blocks.field_150350_a.func_176223_P(); // the game's own blocks and items come before any mod's
        String modid = modClass.getAnnotation(Mod.class).modid();
        I18n.inject(modClass.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang"));
        Object mod = modClass.getConstructor().newInstance();
        for (Field field : modClass.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(mod, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getConstructor().newInstance());
            }
        }
        // Forge finds the subscribers in the mod's classes; here they are read from its class folder.
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackage().getName().replace('.', '/')))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                Class<?> candidate = Class.forName(name, false, modClass.getClassLoader());
                if (candidate.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    MinecraftForge.EVENT_BUS.register(candidate);
                }
            }
        }
        // Only these three events are sent, unlike Forge, which also sends construction and
        // load-complete events.
        for (Object event : new Object[]{new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(mod, event);
                }
            }
        }
    }

    /** A left click on a block: the game posts the event. */
    public static void leftClick(EntityPlayer player, BlockPos pos) {
        // Only the event is posted: no block breaking follows, as it would in the game, and
        // cancelling the event changes nothing.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos));
    }

    /** A right click on a block's face: the event, then the held item's use unless the event denies it. */
    public static EnumActionResult rightClick(EntityPlayer player, BlockPos pos, EnumFacing face) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, pos);
        MinecraftForge.EVENT_BUS.post(event);
        // Unlike the game, a cancelled event does not stop the item use, and the clicked block's
        // own activation is never called, whatever getUseBlock says.
        if (event.getUseItem() == Event.Result.DENY) {
            return EnumActionResult.PASS;
        }
        // The hit point is fixed at 0.5, 1.0, 0.5 inside the block, where the game passes the
        // point the player's aim hit.
        return player.func_184614_ca().func_77973_b().func_180614_a(player, player.field_70170_p, pos, EnumHand.MAIN_HAND, face, 0.5F, 1.0F, 0.5F);
    }

    public static void main(String[] args) throws Exception {
        loadMod(VelnoDex.class, Side.CLIENT);
        World world = new World(false);
        EntityPlayer player = new EntityPlayer(world);
        List<ItemStack> inventory = player.field_71071_by.field_70462_a;
        inventory.set(0, new ItemStack(ItemList.COPY_WAND));
        inventory.set(1, new ItemStack(Blocks.field_150346_d, 5, 0));
        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(0, 64, 0), new BlockPos(1, 64, 0))) {
            world.func_180501_a(pos, Blocks.field_150348_b.func_176223_P(), 3);
        }
        world.func_180501_a(new BlockPos(0, 65, 0), Blocks.field_150346_d.func_176223_P(), 3);

        leftClick(player, new BlockPos(0, 64, 0));
        rightClick(player, new BlockPos(1, 65, 0), EnumFacing.UP);
        player.func_70095_a(true);
        rightClick(player, new BlockPos(10, 63, 0), EnumFacing.UP);
        inventory.set(2, new ItemStack(Blocks.field_150348_b, 5, 0));
        rightClick(player, new BlockPos(10, 63, 0), EnumFacing.UP);
        player.messages.forEach(m -> System.out.println("wand> " + m.func_150260_c().replaceAll("\u00a7.", "")));
        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(10, 64, 0), new BlockPos(11, 65, 0))) {
            System.out.println("  pasted " + pos + ": " + world.func_180495_p(pos).func_177230_c().func_149732_F());
        }

        BlockPos laser = new BlockPos(5, 64, 5);
        world.func_180501_a(laser, BlockList.PARTY_LASER_BLOCK.func_176223_P(), 3);
        IPeripheral peripheral = ComputerCraftAPI.getPeripheral(world, laser, EnumFacing.UP);
        System.out.println("computer> found peripheral " + peripheral.getType());
        computer(peripheral, "setRGB", 0.0, 128.0, 300.0);
        computer(peripheral, "setLaserCount", 8.0);
        computer(peripheral, "getLaserCount");
        computer(peripheral, "setLaserLength", 150.0);
    }

    private static void computer(IPeripheral peripheral, String method, Object... arguments) throws InterruptedException {
        String call = "computer> " + method + Arrays.toString(arguments);
        try {
            System.out.println(call + " = " + Arrays.toString(ComputerCraftAPI.call(peripheral, method, arguments)));
        } catch (LuaException e) {
            System.out.println(call + " failed: " + e.getMessage());
        }
    }
}
