package com.zentafen.matchlocal.util;

/**
 * The prompt helpers of MatchPromptUtils under their shorter name: its static members (including
 * the flagEnabled flag) are reached through this class too.
 */
public class PromptUtils extends MatchPromptUtils {
}
