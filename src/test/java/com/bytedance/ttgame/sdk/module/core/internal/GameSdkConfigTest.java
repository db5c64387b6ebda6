/*
 * Robolectric tests of GameSdkConfig's session state. They cover what setUniqueId returns, which
 * values resetUserInfo clears or keeps, and how the last unique id, adid and login id read back
 * once their static caches are cleared. Each test first gives SdkCoreData the Robolectric
 * application as its context. It then uses reflection to set the private static caches back to
 * their starting values, so each test begins as if the process had just started.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Robolectric runner supplies an Android Context and SharedPreferences without needing a
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigTest {

    @Before
    public void startAsAGame() throws Exception {
        // Runs before every test so that code reading SdkCoreData's context gets the test
        // application rather than null.
        SdkCoreData.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        // Storage is new for each test; the in-memory fields start as after a process start.
        forget("uniqueIdLast", null);
        // The starting values differ by field: null for uniqueIdLast, but an empty string for adid
        // and loginId.
        forget("adid", "");
        forget("loginId", "");
    }

    /** Sets a private static field back to its initial value, as a process restart would. */
    private static void forget(String field, Object initial) throws Exception {
        // getDeclaredField throws if a field is renamed, which makes setup fail for every test.
        Field f = GameSdkConfig.class.getDeclaredField(field);
        f.setAccessible(true);
        // The target object is null because the field is static.
        f.set(null, initial);
    }

    @Test
    public void nonEmptyUniqueIdBecomesCurrentAndLast() {
        // setUniqueId returns true only for a non-empty id; the next test shows that null and ""
        // return false.
        assertTrue(GameSdkConfig.setUniqueId("u1"));
        assertEquals("u1", GameSdkConfig.getUniqueId());
        assertEquals("u1", GameSdkConfig.getsUniqueIdLast());
    }

    @Test
    public void nullOrEmptyUniqueIdOverwritesCurrentButKeepsLast() {
        GameSdkConfig.setUniqueId("u1");
        // A null or empty id still replaces the current id, but the last id stays "u1".
        assertFalse(GameSdkConfig.setUniqueId(null));
        assertNull(GameSdkConfig.getUniqueId());
        assertFalse(GameSdkConfig.setUniqueId(""));
        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals("u1", GameSdkConfig.getsUniqueIdLast());
    }

    @Test
    public void resetUserInfoClearsOnlyTheSession() {
        GameSdkConfig.setUniqueId("u1");
        GameSdkConfig.setAccessToken("token");
        GameSdkConfig.setsUserId(42L);
        GameSdkConfig.setLoginWay("phone");
        GameSdkConfig.setsIsVerify(true);
        GameSdkConfig.setAdid("ad1");
        GameSdkConfig.roleId = "r1";
        GameSdkConfig.serverID = "s1";
        // setLoginId makes its own id; it is saved here to show that the reset does not touch it.
        GameSdkConfig.setLoginId();
        String loginId = GameSdkConfig.getLoginId();

        // Expected to clear the unique id, token, user id, login way and verify flag, and to keep
        // the last id, adid, role, server and login id.
        GameSdkConfig.resetUserInfo();

        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals("", GameSdkConfig.getAccessToken());
        assertEquals(0L, GameSdkConfig.getsUserId());
        assertNull(GameSdkConfig.getLoginWay());
        assertFalse(GameSdkConfig.getsIsVerify());
        assertEquals("u1", GameSdkConfig.getsUniqueIdLast());
        assertEquals("ad1", GameSdkConfig.getAdid());
        assertEquals("r1", GameSdkConfig.roleId);
        assertEquals("s1", GameSdkConfig.serverID);
        assertEquals(loginId, GameSdkConfig.getLoginId());
    }

    @Test
    public void lastUniqueIdSurvivesRestart() throws Exception {
        // With the cache null and storage new, the getter returns "" rather than null.
        assertEquals("", GameSdkConfig.getsUniqueIdLast());
        GameSdkConfig.setUniqueId("u1");
        // Clearing the cache acts like a restart, so "u1" must come back from what setUniqueId
        // stored.
        forget("uniqueIdLast", null);
        assertEquals("u1", GameSdkConfig.getsUniqueIdLast());
    }

    @Test
    public void adidIsKeptInMemoryAndStorage() throws Exception {
        assertEquals("", GameSdkConfig.getAdid());
        GameSdkConfig.setAdid("ad1");
        assertEquals("ad1", GameSdkConfig.getAdid());
        // The same restart check, this time for adid.
        forget("adid", "");
        assertEquals("ad1", GameSdkConfig.getAdid());
    }

    @Test
    public void eachSetLoginIdMakesANewUuid() {
        assertEquals("", GameSdkConfig.getLoginId());
        GameSdkConfig.setLoginId();
        String first = GameSdkConfig.getLoginId();
        // UUID.fromString throws on a malformed string, which fails the test; this call is the
        // format check.
        UUID.fromString(first);
        GameSdkConfig.setLoginId();
        // A second call must give a different id, so each login gets a new one.
        assertNotEquals(first, GameSdkConfig.getLoginId());
    }
}
