package com.zentafen.matchlocal.flows.dailymatches;

/**
 * Simple Pojo object with the current position
 */

public class DailyMatchPosition {
   /**
    * Set only in the constructor; there is no setter.
    */
   private int position;

   public DailyMatchPosition(int position){
      this.position = position;
   }

   public int getPosition(){
      return position;
   }
}
