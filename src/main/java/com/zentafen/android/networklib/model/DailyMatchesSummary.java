/*
 * Serializable type with no fields, so instances carry no data.
 */
package com.zentafen.android.networklib.model;

import java.io.Serializable;

public class DailyMatchesSummary implements Serializable
{
}
