/*
 * Callbacks a view holder implements to hear when a touch gesture starts and ends.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery.touch;

public interface SelectableTouchHolder {

  void onItemSelected();

  void onItemCleared();

}
