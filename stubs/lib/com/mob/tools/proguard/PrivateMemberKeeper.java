// Stand-in for the share SDK (MobSDK tools), which no served package provides; only what cn.sharesdk.loopshare calls.
package com.mob.tools.proguard;

/** Marks classes whose private members are read by name (kept from shrinking). */
public interface PrivateMemberKeeper {
}
