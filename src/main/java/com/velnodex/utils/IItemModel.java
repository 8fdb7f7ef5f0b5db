/*
 * Declares a one-method contract: implementers supply a no-argument, result-free registerModels
 * call.
 */
package com.velnodex.utils;

public interface IItemModel {
    public void registerModels();
}
