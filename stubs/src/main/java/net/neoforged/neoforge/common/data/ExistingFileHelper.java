// Stand-in for NeoForge 21.1: plain, nothing here checks existing files.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {}
