package com.zaltemex.starhealthpremiumcalculator;

import static org.junit.Assert.assertEquals;

import com.zaltemex.starhealthpremiumcalculator.auth.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashScreenTest extends AppTestBase {

    @Test
    public void withNobodySignedInTheSplashOpensLogin() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserWithSavedDetailsGoesHome() throws Exception {
        signInAs(RAVI_PHONE);
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
