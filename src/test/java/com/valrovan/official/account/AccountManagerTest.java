package com.valrovan.official.account;

import static org.junit.Assert.assertEquals;

import com.valrovan.official.OfficialTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    private OfficialTestSupport env;

    @Before
    public void setUp() throws Exception {
        env = OfficialTestSupport.start();
        env.init();
    }

    @After
    public void tearDown() {
        env.stop();
    }

    @Test
    public void amountsInYuanKeepEveryCent() {
        OrderManager orders = OrderManager.getInstance();
        assertEquals("29", orders.parseAmount("0.29").second);
        assertEquals("113", orders.parseAmount("1.13").second);
        assertEquals(Boolean.FALSE, orders.parseAmount("0.001").first);
    }
}
