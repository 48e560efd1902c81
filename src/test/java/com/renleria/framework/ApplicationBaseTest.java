package com.renleria.framework;

import static org.junit.Assert.assertEquals;

import app.window.WindowUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** At start the app publishes the display's pixels per dp to WindowUtils, which divides by them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationBase.class, qualifiers = "xhdpi")
public class ApplicationBaseTest {
    @Test
    public void startSetsDensityAndScaleFromDisplay() {
        assertEquals(2f, WindowUtils.INSTANCE.getDensity(), 0f);
        assertEquals(2f, WindowUtils.INSTANCE.getFontScale(), 0f);
    }
}
