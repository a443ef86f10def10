/*
 * Empty class with no fields or methods.
 */
package com.melvitra.base.networkManager;

public class MopubRewardManager {
}
