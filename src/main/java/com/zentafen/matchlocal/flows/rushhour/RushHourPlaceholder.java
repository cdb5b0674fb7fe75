/*
 * Declares an empty class in the rush hour package, with no members.
 */
package com.zentafen.matchlocal.flows.rushhour;

public class RushHourPlaceholder {
}
