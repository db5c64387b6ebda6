/*
 * Holds one static callback whose body is empty, so calling it changes no state.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

/**
 * GameSdkConfig.setUniqueId calls onUniqueIdSet() right after a new non-empty unique id is
 * stored; nothing in this library says more of what it does, so it does nothing here.
 */
public class UniqueIdHook {

    public static void onUniqueIdSet() {
    }
}
