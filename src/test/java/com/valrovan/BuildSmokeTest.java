package com.valrovan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void appNameResolves() {
        assertEquals("H5游戏", RuntimeEnvironment.getApplication().getString(com.valrovan.h5app.R.string.app_name));
    }
}
