package com.zentafen.matchlocal.widget;

/**
 * The shrunk name under which TopSpotLive uses CircleTransformation (TopSpotPostPurchase uses the
 * real name for the same top spot avatars).
 */
public class a_2 extends CircleTransformation {
}
