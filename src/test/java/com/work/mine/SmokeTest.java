package com.work.mine;

import android.content.Intent;
import com.work.mine.login.SplashActivity;
import org.junit.Test;
import static org.junit.Assert.*;

public class SmokeTest extends AppTest {
    @Test
    public void splashStarts() {
        SplashActivity a = start(SplashActivity.class, new Intent());
        assertNotNull(a.tv1);
    }
}
