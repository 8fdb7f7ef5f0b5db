// Stand-in for ComputerCraft 1.80's ILuaContext: the Lua state of a call.
package dan200.computercraft.api.lua;

/**
 * Empty here, unlike ComputerCraft's, which declares event and task methods.
 */
public interface ILuaContext {
}
