// Stand-in for NeoForge 21.1: the stand-in game has no creative tabs, so it is never posted.
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {}
