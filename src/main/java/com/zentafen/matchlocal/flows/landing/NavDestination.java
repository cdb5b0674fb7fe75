/*
 * Carries a destination string, posted on the EventBus by RoutingHelper, and converts it into tab
 * positions. getBottomTabIndex picks the landing tab, while getDiscoverTabIndex and
 * getNotificationTabIndex pick the page inside that tab. Any getter returns -1 for strings outside
 * its set. For example, "NOTIFICATIONS_LIKES" gives bottom tab 3, notification tab 2 and discover
 * tab -1.
 */
package com.zentafen.matchlocal.flows.landing;

/**
 * Used to send short cut actions to the home screen.
 */

public class NavDestination {

    private String destination;

    public NavDestination(String destination) {
        this.destination = destination;
    }

    public String getDestination() {
        return destination;
    }

    public int getDiscoverTabIndex() {
        int index;
        // A switch on a String throws NullPointerException when the value is null, so the
        // destination must be non-null for all three getters. The numbers follow the tab order in
        // DiscoverPagerAdapter.
        switch (destination) {
            case "DISCOVER_SEARCH":
                index = 0;
                break;
            case "DISCOVER_MATCHES":
                index = 1;
                break;
            case "DISCOVER_VIEWEDME":
                index = 2;
                break;
            case "DISCOVER_MISSED_COMMUNICATION":
                index = 3;
                break;
            default:
                index = -1;
                break;
        }
        return index;
    }

    public int getNotificationTabIndex() {
        int index;
        // These indexes must match the page order of the notifications pager. Every
        // "NOTIFICATIONS_" string listed here also appears under bottom tab 3 below.
        switch (destination) {
            case "NOTIFICATIONS_ALL":
                index = 0;
                break;
            case "NOTIFICATIONS_WINKS":
                index = 1;
                break;
            case "NOTIFICATIONS_LIKES":
                index = 2;
                break;
            case "NOTIFICATIONS_FAVORITES":
                index = 3;
                break;
            case "NOTIFICATIONS_INTERESTED":
                index = 4;
                break;
            default:
                index = -1;
                break;
        }
        return index;
    }

    public int getBottomTabIndex() {
        int index;
        // Every discover string maps to 1 and every notification string to 3, so one event selects
        // both the bottom tab and its page. "HOME", "MESSAGES" and "ME" have no sub-tab and get -1
        // from the other two getters.
        switch (destination) {
            case "HOME":
                index = 0;
                break;
            case "DISCOVER_SEARCH":
            case "DISCOVER_MATCHES":
            case "DISCOVER_VIEWEDME":
            case "DISCOVER_MISSED_COMMUNICATION":
                index = 1;
                break;
            case "MESSAGES":
                index = 2;
                break;
            case "NOTIFICATIONS_ALL":
            case "NOTIFICATIONS_INTERESTED":
            case "NOTIFICATIONS_WINKS":
            case "NOTIFICATIONS_LIKES":
            case "NOTIFICATIONS_FAVORITES":
                index = 3;
                break;
            case "ME":
                index = 4;
                break;
            default:
                index = -1;
                break;
        }
        return index;
    }
}
