// Stand-in for ComputerCraft 1.80's IPeripheral: a block that computers call by method number.
package dan200.computercraft.api.peripheral;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import dan200.computercraft.api.lua.ILuaContext;
import dan200.computercraft.api.lua.LuaException;

public interface IPeripheral {
    @Nonnull
    String getType();

    @Nonnull
    String[] getMethodNames();

    @Nullable
    Object[] callMethod(@Nonnull IComputerAccess computer, @Nonnull ILuaContext context, int method, @Nonnull Object[] arguments)
            throws LuaException, InterruptedException;

    void attach(@Nonnull IComputerAccess computer);

    void detach(@Nonnull IComputerAccess computer);

    boolean equals(@Nullable IPeripheral other);
}
