// Stand-in for ComputerCraft 1.80's LuaException: an error a Lua call fails with.
package dan200.computercraft.api.lua;

public class LuaException extends Exception {
    /**
     * Only this constructor here; ComputerCraft's also takes an error level.
     */
    public LuaException(String message) {
        super(message);
    }
}
