package com.work.mine.otc;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.work.mine.AppTest;
import com.work.mine.R;
import com.work.mine.home.OtcActivity;
import com.work.mine.home.PaySettingActivity;
import com.work.mine.home.SelfBuyFragment;
import com.work.mine.home.SellOrBuyActivity;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;

public class OtcTest extends AppTest {

    @Test
    public void enterMarket() {
        login(newUser(null));
        OtcActivity a = start(OtcActivity.class, null);
        waitUntil(() -> a.tv1.getText().length() > 0);
        assertEquals("¥1.30", a.tv1.getText().toString());
        assertEquals("4.00%", a.tv2.getText().toString());
        click(a, R.id.iv_settings);
        assertEquals(PaySettingActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
