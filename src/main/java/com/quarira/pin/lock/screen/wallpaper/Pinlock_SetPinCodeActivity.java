/*
 * Hosts the PIN-setup pages. It sets the layout and navigation-bar colour, sets
 * Pinlock_Constant.lockScreenMode to false (the lock screen sets it true), and shows a
 * SetPinPagerAdapter in a ViewPager opened at item 1.
 */
package com.quarira.pin.lock.screen.wallpaper;

import pager.SetPinPagerAdapter;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

public class Pinlock_SetPinCodeActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_password);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        Pinlock_Constant.lockScreenMode = false;

        final SetPinPagerAdapter adapter = new SetPinPagerAdapter(this);
        final ViewPager pager = findViewById(R.id.viewPager);
        pager.setAdapter(adapter);
        pager.setCurrentItem(1);
    }
}
