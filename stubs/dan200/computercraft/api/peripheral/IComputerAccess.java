// Stand-in for ComputerCraft 1.80's IComputerAccess: the computer a peripheral is attached to.
package dan200.computercraft.api.peripheral;

/**
 * Empty here, unlike ComputerCraft's, which declares mounting, events and an ID.
 */
public interface IComputerAccess {
}
