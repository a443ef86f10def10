/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.melvitra.player;

public class DataBindingTriggerClass {
}
