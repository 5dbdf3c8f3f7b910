package com.evravik.huoyuanbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evravik.huoyuanbao.ui.login.LoginActivity;
import com.evravik.huoyuanbao.ui.login.SplashActivity;
import com.evravik.huoyuanbao.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J1-J8: launch and account. */
public class LaunchAndAccountTest extends AppTest {

    @Test
    public void j1FirstLaunchConsentGuideThenLogin() {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = c.get();
        Dialog consent = latestDialog();
        assertTrue(consent.isShowing());
        String shown = texts(consent.getWindow().getDecorView());
        assertTrue(shown, shown.contains("同意"));

        consent.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = nextStarted(splash);
        assertTrue(privacy.getComponent().getClassName().endsWith("WebViewActivity"));

        consent.findViewById(R.id.tv_ok).performClick();
        assertEquals(1, (int) (Integer) SPUtils.get(splash, SplashActivity.tagKey, 0));
        ViewPager pager = splash.findViewById(R.id.vp_welcome);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2, false);
        waitFor(() -> true);
        ((View) pager.getAdapter().instantiateItem(pager, 2)).performClick();
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
