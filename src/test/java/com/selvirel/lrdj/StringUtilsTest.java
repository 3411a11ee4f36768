package com.selvirel.lrdj;

import static org.junit.Assert.assertEquals;

import com.selvirel.lrdj.core.util.StringUtils;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void generateTimeShowsHoursFromOneHour() {
        assertEquals("59:59", StringUtils.generateTime(3599999));
        assertEquals("01:00:05", StringUtils.generateTime(3605000));
    }
}
