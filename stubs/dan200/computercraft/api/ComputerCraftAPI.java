// Stand-in for ComputerCraft 1.80's ComputerCraftAPI: keeps the peripheral providers, and does a
// computer's part: finds the peripheral beside it and calls its methods by name, as Lua does.
package dan200.computercraft.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import dan200.computercraft.api.lua.ILuaContext;
import dan200.computercraft.api.lua.LuaException;
import dan200.computercraft.api.peripheral.IComputerAccess;
import dan200.computercraft.api.peripheral.IPeripheral;
import dan200.computercraft.api.peripheral.IPeripheralProvider;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class ComputerCraftAPI {
    private static final List<IPeripheralProvider> providers = new ArrayList<>();
    private static final IComputerAccess computer = new IComputerAccess() {
    };
    private static final ILuaContext context = new ILuaContext() {
    };

    public static void registerPeripheralProvider(@Nonnull IPeripheralProvider provider) {
        providers.add(provider);
    }

    @Nullable
    public static IPeripheral getPeripheral(World world, BlockPos pos, EnumFacing side) {
        for (IPeripheralProvider provider : providers) {
            IPeripheral peripheral = provider.getPeripheral(world, pos, side);
            if (peripheral != null) {
                return peripheral;
            }
        }
        return null;
    }

    /** Numbers are passed as Double and booleans as Boolean, as Lua hands them over. */
    public static Object[] call(IPeripheral peripheral, String method, Object... arguments) throws LuaException, InterruptedException {
        return peripheral.callMethod(computer, context, Arrays.asList(peripheral.getMethodNames()).indexOf(method), arguments);
    }
}
