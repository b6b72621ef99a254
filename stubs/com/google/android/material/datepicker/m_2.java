// Stand-in for the date picker's calendar fragment: records the refresh call.
package com.google.android.material.datepicker;

public class m_2 {
    public boolean refreshed;

    public void G() {
        refreshed = true;
    }
}
