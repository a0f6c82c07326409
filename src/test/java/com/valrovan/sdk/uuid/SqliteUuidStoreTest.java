package com.valrovan.sdk.uuid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The shared uuid database on external storage, one uuid at a time. */
@RunWith(RobolectricTestRunner.class)
public class SqliteUuidStoreTest {

    @Before
    public void setUp() {
        // getInstance keeps one store in a static field; clearing it gives each test its own.
        ReflectionHelpers.setStaticField(SqliteUuidStore.class, "instance", null);
    }

    @Test
    public void deletingTheSavedUuidEmptiesTheStoreAndReportsSuccess() {
        UuidStore store = SqliteUuidStore.getInstance(RuntimeEnvironment.getApplication());
        store.saveUuid("first");
        // The store holds one uuid, so this save replaces "first".
        store.saveUuid("second");
        assertEquals("second", store.getUuid());
        assertTrue(store.deleteUuid("second"));
        assertEquals("", store.getUuid());
    }
}
