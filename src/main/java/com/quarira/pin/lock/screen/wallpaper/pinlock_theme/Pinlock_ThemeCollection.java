/*
 * Full-screen picker of lock-screen backgrounds built without a layout file: a RecyclerView in a
 * two-column grid, fed by ImageGridAdapter with this activity as its listener. A pick is stored
 * under "bg_image", and the activity finishes with RESULT_OK and an empty Intent.
 */
package com.quarira.pin.lock.screen.wallpaper.pinlock_theme;

import adapter.ImageGridAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Theme picker: a grid of the lock-screen backgrounds; a pick is stored and returned to settings.
 */
public class Pinlock_ThemeCollection extends AppCompatActivity implements ImageGridAdapter.Listener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView grid = new RecyclerView(this);
        setContentView(grid);
        // Two columns of half-screen cells, as in the lock screen's wallpaper panel.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        // Each cell is half the display's width and half its height, so two rows of two fill the
        // screen at once.
        grid.setAdapter(new ImageGridAdapter(metrics.widthPixels / 2, metrics.heightPixels / 2, this));
    }

    @Override
    public final void onItemSelected(int position) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("bg_image", position).apply();
        // The Intent is what makes the settings screen show its "theme changed" toast.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
