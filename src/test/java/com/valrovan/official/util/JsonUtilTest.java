package com.valrovan.official.util;

import static org.junit.Assert.assertEquals;

import com.valrovan.official.vo.FloatMenu;

import java.util.List;

import org.junit.Test;

public class JsonUtilTest {

    @Test
    public void aListHoldsTheGivenClass() throws Exception {
        // The second object has no url, so a missing field must not break parsing. Reading sign
        // would throw if an element came back as anything but a FloatMenu.
        List<FloatMenu> menus = JsonUtil.getInstance().parseJsonList(FloatMenu.class,
                "[{\"sign\":\"user\",\"url\":\"http://127.0.0.1/user\"},{\"sign\":\"bbs\"}]");

        assertEquals("user", menus.get(0).sign);
        assertEquals("bbs", menus.get(1).sign);
    }
}
