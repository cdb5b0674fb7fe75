/*
 * A mutable on/off switch that starts off and changes only through enable and disable.
 */
package com.zentafen.android.networklib.util;

class BooleanFlag {
   private boolean enabled = false;

   void enable() {
      enabled = true;
   }

   void disable() {
      enabled = false;
   }

   boolean isEnabled() {
      return enabled;
   }
}
